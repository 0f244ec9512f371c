/*
 * Robolectric tests check the app's packaging: the launcher activity starts with the expected
 * title, theme, icon and banner, every resource ID in the game's and the ads library's R classes
 * resolves to a name under this package, and the C2D_MESSAGE permission is both declared by and
 * requested by this package. All tests query one PackageManager taken from the Robolectric
 * application.
 */
package com.obdato.speedX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String PACKAGE = "com.obdato.speedX";
    private final PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();

    @Test
    public void start() throws Exception {
        var launch = packages.getLaunchIntentForPackage(PACKAGE);
        // The activity class comes from the manifest's launcher entry, not a hard-coded class, so
        // the test follows whichever activity is marked as the launcher.
        String name = packages.resolveActivity(launch, 0).activityInfo.name;
        // setup() runs the activity through create, start and resume, so the title and theme are
        // read from a running activity.
        Activity game = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        assertEquals(game.getString(R.string.app_name), game.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, (int) shadowOf(game).callGetThemeResId());
        assertEquals(R.drawable.app_icon, game.getApplicationInfo().icon);
        assertEquals(R.drawable.app_banner, game.getApplicationInfo().banner);
    }

    @Test
    public void gameIdsResolve() throws Exception {
        assertIdsResolve(R.class);
    }

    @Test
    public void adsIdsResolve() throws Exception {
        assertIdsResolve(com.unity3d.ads.R.class);
    }

    private static void assertIdsResolve(Class<?> r) throws Exception {
        for (Class<?> type : r.getClasses()) {
            for (Field field : type.getFields()) {
                // Each field is read as a static int ID; for example, R.string.app_name must
                // resolve to "com.obdato.speedX:string/app_name", and the ads library's IDs must
                // report this package too.
                assertEquals(PACKAGE + ":" + type.getSimpleName() + "/" + field.getName(),
                        RuntimeEnvironment.getApplication().getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void pushPermissionIsDeclaredAndRequested() throws Exception {
        PermissionInfo permission = packages.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PACKAGE, permission.packageName);
        // Signature protection means only apps signed with the same certificate can be granted
        // this permission.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        assertTrue(Arrays.asList(packages.getPackageInfo(PACKAGE, PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }
}
