/*
 * Presses the home screen's controls and checks their effect on the simulated USB camera. These
 * controls are the panel toggles, palette buttons, brightness and contrast seek bars, temperature
 * check boxes, capture and flip buttons, and display-mode button. Each test starts the app, acts
 * through the inherited click helpers or performClick, and then checks one of four things. These
 * are a setting read back with the device's USB_Get calls, the camera state the base class
 * exposes, the files written to the dortedor folder of external storage, or what a frame drew.
 * BitmapSurfaceView takes the place of the app's surface view so rendered frames land in a bitmap
 * whose pixels and drawn rectangle can be inspected.
 */
package com.dortedor.usbcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.jalnoza.Interface.USB_IMAGE_ENHANCEMENT;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class HomeControlsTest extends AppTestBase {

    @Test
    public void toolbarPanelsNeedAConnection() {
        start();
        click(device.imgButtonColorsGroup);
        // Without a connection both panel buttons only toast; the GONE checks below show that
        // neither panel opened.
        assertEquals("请先连接设备!", ShadowToast.getTextOfLatestToast());
        click(device.imgButtonTempContrast);
        assertEquals("请先连接设备!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, device.colorScrollView.getVisibility());
        assertEquals(View.GONE, device.linearLayoutContrast.getVisibility());
    }

    @Test
    public void colourButtonTogglesThePaletteStrip() {
        startConnected();
        click(device.imgButtonColorsGroup);
        assertEquals(View.VISIBLE, device.colorScrollView.getVisibility());
        click(device.imgButtonColorsGroup);
        assertEquals(View.GONE, device.colorScrollView.getVisibility());
    }

    @Test
    public void eachPaletteButtonSendsItsPalette() {
        startConnected();
        Button[] buttons = {device.button1, device.button2, device.button10, device.button11, device.button12,
                device.button13, device.button14, device.button15, device.button16, device.button17,
                device.button18, device.button19, device.button20, device.button21, device.button22};
        // Palettes 3 to 9 have no button, so the list jumps from 2 to 10; each index pairs a
        // button with the palette it must send.
        int[] palettes = {1, 2, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            // Each click is checked against the enhancement settings the camera holds afterwards,
            // not against anything in the UI.
            assertEquals(palettes[i], ((USB_IMAGE_ENHANCEMENT) cameraState("enhancement")).byPaletteMode);
        }
    }

    @Test
    public void contrastButtonTogglesTheThreePanels() {
        startConnected();
        click(device.imgButtonTempContrast);
        assertEquals(View.VISIBLE, device.linearLayoutContrast.getVisibility());
        assertEquals(View.VISIBLE, device.linearLayoutBrightNess.getVisibility());
        assertEquals(View.VISIBLE, device.linearLayoutTemp.getVisibility());
        click(device.imgButtonTempContrast);
        // On the second click only the temperature panel is checked for being hidden again.
        assertEquals(View.GONE, device.linearLayoutTemp.getVisibility());
    }

    @Test
    public void userDragsSetTheCameraButCodeSetProgressDoesNot() {
        startConnected();
        drag(device.seekBarBrightNess, 70);
        drag(device.seekBarContrast, 30);
        // These plain setProgress calls report fromUser as false, so the camera must still hold 70
        // and 30 rather than 10 and 90.
        device.seekBarBrightNess.setProgress(10);
        device.seekBarContrast.setProgress(90);
        assertTrue(device.USB_GetImageBrightNess());
        assertEquals(70, device.struImageBrightNess.dwBrightness);
        assertTrue(device.USB_GetImageContrast());
        assertEquals(30, device.struImageContrast.dwContrast);
    }

    /**
     * SeekBar.setProgress notifies the listener with fromUser false, so the registered listener is
     * then called directly with true, as a finger drag would. The listener therefore sees two
     * calls, first false and then true.
     */
    private static void drag(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        // The shadow hands back the listener the app registered on this seek bar.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, progress, true);
    }

    @Test
    public void checkBoxesSetTheTemperatureDisplays() {
        startConnected();
        // Clicking only box 2 turns on the maximum display alone, which shows that every box
        // starts unticked.
        click(device.checkBox2);
        assertTrue(device.USB_GetThermometryBasicParam());
        assertEquals(0, device.struThermometryBasic.byDisplayCenTempEnabled);
        assertEquals(1, device.struThermometryBasic.byDisplayMaxTemperatureEnabled);
        assertEquals(0, device.struThermometryBasic.byDisplayMinTemperatureEnabled);
        // From the state above, these clicks tick 1, untick 2 and tick 3, so each flag follows its
        // own box: centre 1, max 0, min 1.
        click(device.checkBox1);
        click(device.checkBox2);
        click(device.checkBox3);
        assertTrue(device.USB_GetThermometryBasicParam());
        assertEquals(1, device.struThermometryBasic.byDisplayCenTempEnabled);
        assertEquals(0, device.struThermometryBasic.byDisplayMaxTemperatureEnabled);
        assertEquals(1, device.struThermometryBasic.byDisplayMinTemperatureEnabled);
    }

    @Test
    public void takeButtonSavesThePictureAndItsTemperatures() throws Exception {
        startConnected();
        click(device.imageButtonTake);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        // listFiles gives null if the folder was never created, which fails here. The count of 2
        // is the one pair of files a single capture writes.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dortedor").listFiles();
        assertEquals(2, saved.length);
        for (File file : saved) {
            if (file.getName().endsWith("_jpeg.jpg")) {
                byte[] jpeg = Files.readAllBytes(file.toPath());
                Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                // 240x320 is the picture size the simulated stream uses unless the app sets
                // another.
                assertEquals(240, picture.getWidth());
                assertEquals(320, picture.getHeight());
            } else {
                assertTrue(file.getName().endsWith("_p2p.bin"));
                // Two bytes per pixel: 240 * 320 * 2 = 153600 bytes of temperatures.
                assertEquals(240 * 320 * 2, Files.size(file.toPath()));
            }
        }
    }

    @Test
    public void handButtonsToastWhatTheyDo() {
        start();
        device.imageButtonTake.performClick();
        // Without a connection the capture reports a failed save; the photo and record buttons
        // only say the feature is still being added.
        assertEquals("保存失败!", ShadowToast.getTextOfLatestToast());
        device.imageButtonPhoto.performClick();
        assertEquals("功能添加中!", ShadowToast.getTextOfLatestToast());
        device.imageButtonRecord.performClick();
        assertEquals("功能添加中!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fabStepsTheFlipStyleAndThePictureFollows() throws Exception {
        startConnected();
        // Each press steps the flip style by one and wraps from 3 to 0, so five presses read 1, 2,
        // 3, 0, 1.
        for (int expected : new int[] {1, 2, 3, 0, 1}) {
            click(device.fab);
            assertTrue(device.USB_GetImageVideoAdjust());
            assertEquals(expected, device.struImageVideoAdjust.byImageFlipStyle);
        }
        // The sixth press moves the style from 1 to 2, the upside-down one.
        click(device.fab);
        // Upside down (style 2) the warm floor of the scene is at the top of the saved temperatures.
        click(device.imageButtonTake);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dortedor")
                .listFiles((dir, name) -> name.endsWith("_p2p.bin"));
        byte[] p2p = Files.readAllBytes(saved[0].toPath());
        // Temperatures are stored low byte first; the low byte is masked so it adds as 0 to 255.
        int topLeft = (p2p[0] & 0xFF) | p2p[1] << 8;
        // 2 * 240 * 319 = 153120 is the byte offset of the first pixel of row 319, the last of 320
        // rows in a 240-wide picture.
        int bottomLeft = (p2p[2 * 240 * 319] & 0xFF) | p2p[2 * 240 * 319 + 1] << 8;
        assertTrue(topLeft > bottomLeft);
    }

    @Test
    public void fabPixelCyclesTheDisplayModes() throws Exception {
        startConnected();
        // The host's SurfaceView gives no canvas; this one draws into a 1080x2000 bitmap.
        device.m_pSurfaceView = new BitmapSurfaceView(1080, 2000);
        // On a 1080x2000 view, mode 1 is 480x640, twice the 240x320 stream, centred at (300, 680).
        // Mode 2 fills the width at 4.5 times, 1080x1440, with the top at (2000 - 1440) / 2 = 280.
        // Mode 3 covers the whole view.
        Rect[] expected = {new Rect(300, 680, 780, 1320), new Rect(0, 280, 1080, 1720), new Rect(0, 0, 1080, 2000)};
        for (int i = 0; i < 3; i++) {
            click(device.fabPixel);
            assertEquals(i + 1, device.rectType);
            // Emptying showRect means the wait below only accepts a rectangle drawn after this
            // click.
            device.showRect = new Rect();
            waitFor("a frame drawn in mode " + (i + 1), () -> !device.showRect.isEmpty());
            assertEquals(expected[i], device.showRect);
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h640dp-mdpi")
    public void framesAsLargeAsTheHalfScreenAreDrawn() throws Exception {
        startConnected();
        // Half of a 480x640 screen is the stream's own 240x320, so the frame needs no scaling.
        BitmapSurfaceView view = new BitmapSurfaceView(480, 640);
        device.m_pSurfaceView = view;
        // A new ARGB_8888 bitmap starts fully transparent, so non-zero alpha at its centre pixel
        // (240, 320) shows a frame was drawn over it.
        waitFor("a frame drawn", () -> Color.alpha(view.bitmap.getPixel(240, 320)) != 0);
    }

    /** A SurfaceView whose holder hands out a canvas over a bitmap of the given size. */
    static class BitmapSurfaceView extends SurfaceView implements SurfaceHolder {
        /**
         * This one bitmap backs every canvas handed out, so drawing persists in it across frames.
         */
        private final Bitmap bitmap;

        BitmapSurfaceView(int width, int height) {
            super(RuntimeEnvironment.getApplication());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public SurfaceHolder getHolder() {
            // Being its own holder routes the app's holder calls to the overrides below instead of
            // a real surface.
            return this;
        }

        @Override
        public Canvas lockCanvas() {
            // A new Canvas each time, but all over the same bitmap, so whatever any of them draws
            // stays in the bitmap.
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored; callers always get a canvas over the whole bitmap.
            return lockCanvas();
        }

        /**
         * Nothing needs posting because the drawing is already in the bitmap.
         */
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            // The surface frame is reported as the bitmap's own size.
            return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        /**
         * Callbacks are dropped, so this view never sends surfaceCreated or surfaceChanged to
         * anyone.
         */
        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public Surface getSurface() {
            // No Surface exists behind the bitmap, so this always returns null.
            return null;
        }
    }
}
