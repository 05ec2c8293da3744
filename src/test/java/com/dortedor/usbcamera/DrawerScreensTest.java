/*
 * Opens each screen reached from the navigation drawer and checks what it shows and what its
 * buttons do to the camera. It also checks that leaving home stops the preview and that coming
 * back restarts it. Tests start the app with the inherited start or startConnected and switch
 * screens with open, which fires the drawer menu item, idles the main looper and asserts the nav
 * controller's current destination. Settings checks pair a button's toast with a read-back through
 * the device's USB_Get calls where the setting can be read.
 */
package com.dortedor.usbcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

public class DrawerScreensTest extends AppTestBase {

    private void open(int destination) {
        // performIdentifierAction gives false when no menu item has this id, so a wrong id fails
        // here rather than at the destination check below.
        assertTrue(device.binding.navView.getMenu().performIdentifierAction(destination, 0));
        // Idling first lets any navigation work posted to the main thread finish before the
        // current destination is read.
        Host.idle();
        assertEquals(destination, Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
    }

    private String text(int id) {
        // A view id that is not a TextView on the current screen fails here with a
        // ClassCastException or NullPointerException rather than a wrong-text assertion.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void clickAndToast(int button, String toast) {
        click(activity.findViewById(button));
        // Only the latest toast is compared, whichever click raised it.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryShowsItsText() {
        start();
        open(R.id.nav_gallery);
        assertEquals("没有设备保存的图片", text(R.id.text_gallery));
        assertEquals("Gallery", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void settingsButtonsReachTheCamera() {
        startConnected();
        open(R.id.nav_settings);
        clickAndToast(R.id.buttonBackGroundCorrect, "设置成功!");
        clickAndToast(R.id.buttonManualCorrect, "设置成功!");

        // Moving brightness off 50 first makes the reset visible, because afterwards the camera
        // must read 50 again.
        device.USB_SetImageBrightNess(80);
        clickAndToast(R.id.buttonDeviceReset, "设置成功!");
        assertTrue(device.USB_GetImageBrightNess());
        assertEquals(50, device.struImageBrightNess.dwBrightness);

        // The synced clock reads back as the phone's: 24-hour hour and 1-based month. The phone
        // is put in a zone where it is 13:00, where a 12-hour clock would differ.
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Worked example: at 09:xx UTC the offset is 13 - 9 = 4 and %+03d gives GMT+04:00; at
        // 20:xx UTC it gives GMT-07:00. Either way the local hour becomes 13.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 13 - utcHour)));
        try {
            clickAndToast(R.id.buttonUpdateTime, "设置成功!");
            Calendar now = Calendar.getInstance();
            assertTrue(device.USB_GetSystemLocalTime());
            assertEquals(now.get(Calendar.YEAR), device.struLocalTime.wYear);
            // Calendar.MONTH counts from 0, so the camera's month is one more than the phone's
            // field.
            assertEquals(now.get(Calendar.MONTH) + 1, device.struLocalTime.byMonth);
            assertEquals(now.get(Calendar.DAY_OF_MONTH), device.struLocalTime.byDay);
            assertEquals(now.get(Calendar.HOUR_OF_DAY), device.struLocalTime.byHour);
        } finally {
            // The zone is restored in finally so the shifted zone does not reach later tests when
            // an assertion fails.
            TimeZone.setDefault(zone);
        }

        // A reboot ends the session: the next command is refused.
        clickAndToast(R.id.buttonDeviceRestart, "设置成功!");
        clickAndToast(R.id.buttonManualCorrect, "设置失败!");
    }

    @Test
    public void settingsFailWhileDisconnected() {
        start();
        open(R.id.nav_settings);
        for (int button : new int[] {R.id.buttonDeviceRestart, R.id.buttonDeviceReset, R.id.buttonUpdateTime,
                R.id.buttonBackGroundCorrect, R.id.buttonManualCorrect}) {
            clickAndToast(button, "设置失败!");
        }
    }

    @Test
    public void aboutShowsTheDeviceTheSdkAndTheClock() {
        startConnected();
        open(R.id.nav_about);
        // With the descriptor Host.plugCamera builds, 3 and 5 are the two parts of version "3.5",
        // and 239 is class 0xef. 2 and 1 are the subclass and protocol, and 0 is the number of
        // configurations. 17 comes from the serial's digits 20240117 modulo 100, and module 2 from
        // product id 0x0102 cut to one byte.
        assertEquals("01000203", text(R.id.textSdkVersion));
        assertEquals("3", text(R.id.textViewByFirmwareVersion));
        assertEquals("5", text(R.id.textViewByEncoderVersion));
        assertEquals("239", text(R.id.textViewByHardwareVersion));
        assertEquals("2", text(R.id.textViewBySecondHardwareVersion));
        assertEquals("1", text(R.id.textViewByProtocolVersion));
        assertEquals("0", text(R.id.textViewByDeviceType));
        assertEquals("17", text(R.id.textViewBySerialNumber));
        assertEquals("2", text(R.id.textViewByModuleID));
        assertEquals("0", text(R.id.textViewByDeviceID)); // the host has no USB bus numbers
        // The camera clock was never set in this test, so it shows its starting value. The seconds
        // are left open because the screen is read some time after the app starts.
        assertTrue(text(R.id.textViewSystemTime).startsWith("2000-01-01 00:00:"));
    }

    @Test
    public void aboutStaysEmptyWhileDisconnected() {
        start();
        tick();
        open(R.id.nav_about);
        // Without a device, only the SDK version is filled in, since it needs no session; the
        // device and clock fields stay empty.
        assertEquals("01000203", text(R.id.textSdkVersion));
        assertEquals("", text(R.id.textViewByDeviceID));
        assertEquals("", text(R.id.textViewSystemTime));
    }

    @Test
    public void leavingHomeStopsThePreviewAndComingBackReconnects() {
        startConnected();
        open(R.id.nav_gallery);
        tick();
        assertFalse(activity.m_objPreview.GetPreviewStatus());
        open(R.id.nav_home);
        // Right after returning, home shows disconnected; the reconnection and the restarted
        // preview only appear after the next tick.
        assertTrue(homeDisconnected());
        tick();
        assertTrue(homeConnected());
        assertTrue(activity.m_objPreview.GetPreviewStatus());
    }
}
