package com.obdato.speedX;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Prefixed with the app package name, as cloud-to-device messaging permissions require.
         */
        public static final String C2D_MESSAGE="com.obdato.speedX.permission.C2D_MESSAGE";
    }
}
