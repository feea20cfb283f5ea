/*
 * Robolectric tests that check three things: the app's package name, that creating MainActivity
 * fails with an exception thrown from the Zaltano class, and that the C2D message permission is
 * declared with signature protection.
 */
package com.ixbevia.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.pm.PermissionInfo;

import com.zaltano.textutils.Zaltano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startIsRefusedByTheLicenceGuard() {
        assertEquals("com.ixbevia.store", RuntimeEnvironment.getApplication().getPackageName());
        // Building and creating the activity runs onCreate, so any exception from
        // Zaltano.initZaltano surfaces here.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(MainActivity.class).create());
        System.out.println("Licence guard refused the start: " + e + " at " + e.getStackTrace()[0]);
        // assertThrows also accepts subclasses, so this line pins the exact type.
        assertEquals(RuntimeException.class, e.getClass());
        // The first stack frame must lie in Zaltano, so the throw starts there and not in a call
        // it makes.
        assertEquals(Zaltano.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void declaresC2dMessagePermission() throws Exception {
        PermissionInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals("com.ixbevia.store", info.packageName);
        // Signature protection limits the permission to apps signed with the same certificate.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
    }
}
