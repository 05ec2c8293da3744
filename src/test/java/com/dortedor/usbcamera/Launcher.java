package com.dortedor.usbcamera;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dortedor.usbcamera.devices.UserDevice;
import com.jalnoza.Interface.FStreamCallBack;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, which stands in for the phone: it grants the permissions,
 * gives the phone (a 411x891 dp screen) a back and a front camera, starts MainActivity, plugs the simulated USB thermal
 * camera in, runs the main loop for some seconds, prints what the home screen shows and writes
 * screenshots to target/screenshot-disconnected.png and target/screenshot.png. Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Launcher {
    public static void main(String[] args) {
        // The work runs as a test so the Robolectric runner sets up the Android environment first.
        // A plain main could not touch Android classes.
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit code tells a calling script whether the run failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Granted before the activity starts, so it does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        Host.addPhoneCameras();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        pump(1);
        System.out.println("Before the camera is plugged in: " + homeState());
        screenshot(activity, "target/screenshot-disconnected.png");

        // Count the frames that reach the app's stream callback.
        AtomicInteger frames = new AtomicInteger();
        // The wrapper must be in place before the camera is plugged in, because the stream is
        // started with whatever callback the preview holds then. It runs on the stream thread,
        // hence the atomic counter.
        FStreamCallBack appCallBack = activity.m_objPreview.m_fnStreamCallBack;
        activity.m_objPreview.m_fnStreamCallBack = (handle, frame) -> {
            frames.incrementAndGet();
            appCallBack.invoke(handle, frame);
        };
        Host.plugCamera();
        pump(6);
        System.out.println("After the camera is plugged in: " + homeState());
        System.out.println("SDK version: " + UserDevice.getInstance().sdkVersion);
        System.out.println("Frames received: " + frames.get());

        screenshot(activity, "target/screenshot.png");
        controller.pause().stop().destroy();
    }

    private static void screenshot(MainActivity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must already be laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static String homeState() {
        UserDevice device = UserDevice.getInstance();
        return device.m_bPreview && device.linearLayoutHandBtns.getVisibility() == View.VISIBLE
                ? "connected" : "disconnected (" + device.text_home.getText() + ")";
    }

    /** Runs the main loop for the given seconds of wall time, as the app's timer runs on it. */
    private static void pump(int seconds) throws InterruptedException {
        // Wall time rather than looper time. The sleep lets the stream threads post frames between
        // passes.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
