package com.dortedor.usbcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.usb.UsbDevice;

import org.junit.Test;

/**
 * Drives the connection cycle through the hand-run timer and checks each stage. A present camera
 * leads to login and preview, and the connection stays up while frames arrive. After an unplug,
 * the session drops once enough checks have passed, and a replug reconnects. Both a missing camera
 * and a refused preview start end in the disconnected state.
 */
public class ConnectionTest extends AppTestBase {

    @Test
    public void timerConnectsToThePluggedCamera() {
        startConnected();
        // Checks that the device is both initialised and logged in after a single tick.
        assertTrue(device.m_bInit);
        assertTrue(device.m_bLogin);
        assertTrue(activity.m_objPreview.GetPreviewStatus());
        assertTrue(device.fab.isShown());
        assertTrue(device.fabPixel.isShown());
        // The sliders take the camera's own brightness and contrast.
        assertEquals(50, device.seekBarBrightNess.getProgress());
        assertEquals(50, device.seekBarContrast.getProgress());
        assertEquals("01000203", device.sdkVersion);
    }

    @Test
    public void framesKeepTheConnectionAlive() throws Exception {
        startConnected();
        // Waits until DeviceExitTimeOutFlag reads 0, the sign that a frame has come in, before any
        // further ticks.
        waitFor("a frame", () -> device.DeviceExitTimeOutFlag == 0);
        // Six ticks, 150 ms apart, while frames keep arriving; the flag must not climb above 1
        // over this span.
        for (int i = 0; i < 6; i++) {
            tick();
            Thread.sleep(150);
        }
        assertTrue(homeConnected());
        assertTrue(device.DeviceExitTimeOutFlag <= 1);
    }

    @Test
    public void unplugDisconnectsAndReplugReconnects() throws Exception {
        UsbDevice camera = startConnected();
        waitFor("a frame", () -> device.DeviceExitTimeOutFlag == 0);
        Host.unplug(camera);
        // The pause gives the unplug time to take effect before ticking starts.
        Thread.sleep(300);
        // The first four ticks after the unplug still report preview on; the fifth tick is the one
        // that drops the connection.
        for (int i = 0; i < 4; i++) {
            tick();
            assertTrue(device.m_bPreview);
        }
        tick();
        assertTrue(homeDisconnected());
        assertFalse(device.m_bLogin);
        // A user ID of -1 marks that no session is logged in.
        assertEquals(-1, device.m_dwCurUserID);
        // A further tick with no camera must keep the disconnected state rather than flip back.
        tick();
        assertTrue(homeDisconnected());

        Host.plugCamera();
        // One tick after the replug is enough to reconnect, just as on a first start.
        tick();
        assertTrue(homeConnected());
        waitFor("a frame after replug", () -> device.DeviceExitTimeOutFlag == 0);
    }

    @Test
    public void staysDisconnectedWithoutACamera() {
        start();
        tick();
        tick();
        assertTrue(homeDisconnected());
        assertTrue(device.m_bInit);
        assertFalse(device.m_bLogin);
    }

    @Test
    public void failedPreviewStartResetsTheConnection() {
        start();
        tick();
        // A stream size that the camera refuses makes USB_SetVideoParam fail.
        activity.m_objPreview.SetStreamResolution(0, 0);
        // The camera is plugged in only after the size is set, so the next tick's connection
        // attempt uses the refused size.
        Host.plugCamera();
        tick();
        // The failed preview start must leave the same state as an unplug: logged out, user ID -1
        // and preview off.
        assertTrue(homeDisconnected());
        assertFalse(device.m_bLogin);
        assertEquals(-1, device.m_dwCurUserID);
        assertFalse(activity.m_objPreview.GetPreviewStatus());
    }
}
