/*
 * Covers the home-screen controls that drive the phone's own camera through CameraX: on and off,
 * lens switching, the torch and photo capture. Before each test the camera permission is granted
 * and Host gives the phone a back and a front camera. After each test the process-wide CameraX
 * provider is shut down. startPhoneCamera clicks the on/off button and then waits until
 * isStartPhoneCamera turns true, because starting completes only after the click returns.
 */
package com.dortedor.usbcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class PhoneCameraTest extends AppTestBase {

    @Before
    public void phoneWithCameras() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host.addPhoneCameras();
    }

    @After
    public void shutDownCameraX() throws Exception {
        // CameraX is a process-wide singleton that outlives each test's activity.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync();
        Host.idle();
    }

    private void startPhoneCamera() throws Exception {
        click(device.imgButtonOnOffCamera);
        waitFor("the phone camera", () -> device.isStartPhoneCamera);
    }

    @Test
    public void cameraButtonNeedsTheUsbPreview() {
        start();
        click(device.imgButtonOnOffCamera);
        assertEquals("请先连接设备!", ShadowToast.getTextOfLatestToast());
        // Without a USB preview the phone camera is not started at all.
        assertFalse(device.isStartPhoneCamera);
    }

    @Test
    public void cameraButtonStartsAndStopsThePhoneCamera() throws Exception {
        startConnected();
        startPhoneCamera();
        // Both the preview and the capture use cases are bound to the provider, and the first
        // camera chosen faces back.
        assertTrue(device.cameraProvider.isBound(device.preview));
        assertTrue(device.cameraProvider.isBound(device.imageCapture));
        assertEquals(CameraSelector.LENS_FACING_BACK, (int) device.phoneCamera.getCameraInfo().getLensFacing());
        assertEquals(View.VISIBLE, device.imageCameraChangeButton.getVisibility());

        click(device.imgButtonOnOffCamera);
        assertFalse(device.isStartPhoneCamera);
        assertFalse(device.cameraProvider.isBound(device.preview));
        assertNull(device.phoneCamera);
        assertEquals(View.GONE, device.imageCameraChangeButton.getVisibility());
    }

    @Test
    public void switchButtonFlipsFrontAndBack() throws Exception {
        startConnected();
        startPhoneCamera();
        click(device.imageCameraChangeButton);
        // Switching replaces phoneCamera, so the wait checks for a non-null camera that faces
        // front.
        waitFor("the front camera", () -> device.phoneCamera != null
                && device.phoneCamera.getCameraInfo().getLensFacing() == CameraSelector.LENS_FACING_FRONT);
        assertTrue(device.isPhoneCameraFront);
    }

    @Test
    public void lightButtonTogglesTheTorch() throws Exception {
        startConnected();
        click(device.imgButtonLight);
        // With the phone camera off, the light button only toasts that it is not on.
        assertEquals("手机相机未开启!", ShadowToast.getTextOfLatestToast());
        startPhoneCamera();
        click(device.imgButtonLight);
        assertTrue(device.isOpenLight);
        // TorchState.ON is 1; the torch change reaches CameraInfo later, so it is waited for.
        waitFor("the torch", () -> device.phoneCamera.getCameraInfo().getTorchState().getValue() == 1);
        click(device.imgButtonLight);
        assertFalse(device.isOpenLight);
    }

    @Test
    public void takePhotoCapturesFromTheBoundCamera() throws Exception {
        startConnected();
        activity.takePhoto();
        Host.idle();
        // takePhoto with no camera bound raises no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        startPhoneCamera();
        // The host's camera delivers no image, so the capture only ends when the camera stops;
        // the app then reports the failed save.
        activity.takePhoto();
        // Turning the camera off here is what ends the pending capture.
        click(device.imgButtonOnOffCamera);
        waitFor("the photo result", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存失败!"));
        assertTrue(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).isDirectory());
    }
}
