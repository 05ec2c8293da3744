/*
 * Checks the home screen as the app first shows it with no camera, and the permission requests
 * made at start. The permission test repeats once per permission in a fresh process, each time
 * denying that one and granting the other two. It then starts the activity, checks the permission
 * requested first and the request code, and destroys the activity by hand.
 */
package com.dortedor.usbcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnHomeDisconnected() {
        start();
        assertTrue(homeDisconnected());
        assertEquals("请连接USB热成像设备", device.text_home.getText().toString());
        assertEquals(View.VISIBLE, device.imgButtonColorsGroup.getVisibility());
        assertFalse(device.fab.isShown());
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Settings", device.binding.appBarMain.toolbar.getMenu().findItem(R.id.action_settings).getTitle());
    }

    @Test
    public void asksForStorageInternetAndCamera() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                Manifest.permission.CAMERA};
        // Each permission is asked for when the other two are already granted.
        for (String asked : permissions) {
            // A fresh process each round keeps the previous round's singletons and SDK out of the
            // next start.
            Host.freshProcess();
            for (String other : permissions) {
                if (other.equals(asked)) {
                    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(other);
                } else {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(other);
                }
            }
            start();
            // With the other two granted, the first permission in the latest request must be the
            // denied one.
            assertEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
            controller.pause().stop().destroy();
        }
        // The controller of the last round was already destroyed above, so it is cleared here.
        controller = null;
    }
}
