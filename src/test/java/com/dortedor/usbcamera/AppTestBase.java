/*
 * Gives each test a freshly reset host and a MainActivity whose periodic check the test runs by
 * hand. start swaps the activity's timer for one that only records the scheduled task. tick runs
 * that task once, then drains the main looper through Host.idle. startConnected plugs a camera
 * first, so the first tick connects. homeConnected and homeDisconnected judge the result from
 * UserDevice flags and view visibility, and closeApp tears the activity down after each test.
 */
package com.dortedor.usbcamera;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.hardware.usb.UsbDevice;
import android.view.View;

import com.dortedor.usbcamera.devices.UserDevice;
import com.jalnoza.Interface.JavaInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

/** Starts MainActivity as the launcher does, with each run of its 2-second timer in the test's hand. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected UserDevice device;
    /**
     * Set by the replacement timer during controller.setup(); null before that, so tick must only
     * follow start.
     */
    private TimerTask timerTask;

    @Before
    public void freshProcess() {
        // Runs before every test, so each start begins from a reset host.
        Host.freshProcess();
    }

    @After
    public void closeApp() {
        if (controller != null) {
            // Pauses, stops and destroys in lifecycle order; a test that never called start leaves
            // controller null and skips this.
            controller.pause().stop().destroy();
        }
    }

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.get();
        // The activity's own timer is cancelled and replaced after get() builds the activity but
        // before setup() runs onCreate. That order leaves the recording timer as the only holder
        // of the task.
        activity.checkTimer.cancel();
        activity.checkTimer = new Timer() {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
                timerTask = task;
            }
        };
        // Drives the activity through create, start and resume, which is when the task gets
        // scheduled.
        controller.setup();
        device = UserDevice.getInstance();
        return activity;
    }

    /** One run of the app's timer, and what it hands to the main thread. */
    protected void tick() {
        // Runs the task on the test thread rather than a timer thread; Host.idle then runs
        // whatever it posted to the main looper.
        timerTask.run();
        Host.idle();
    }

    protected UsbDevice startConnected() {
        UsbDevice camera = Host.plugCamera();
        start();
        // With a camera already plugged in, one tick is enough to reach the connected state.
        tick();
        assertTrue(homeConnected());
        return camera;
    }

    protected boolean homeConnected() {
        // Connected requires all three at once: preview on, hand buttons visible and the USB image
        // gone.
        return device.m_bPreview && device.linearLayoutHandBtns.getVisibility() == View.VISIBLE
                && device.imageView_conn_usb.getVisibility() == View.GONE;
    }

    protected boolean homeDisconnected() {
        // Disconnected also requires text_home to be visible, besides the reverse of the connected
        // checks.
        return !device.m_bPreview && device.linearLayoutHandBtns.getVisibility() == View.GONE
                && device.imageView_conn_usb.getVisibility() == View.VISIBLE
                && device.text_home.getVisibility() == View.VISIBLE;
    }

    protected void click(View view) {
        view.performClick();
        Host.idle();
    }

    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls against a 5-second deadline. Each pass idles the main looper and sleeps 10 ms so
        // that other threads can make progress.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the wait and the test.
                fail("timed out waiting for " + what);
            }
            Host.idle();
            Thread.sleep(10);
        }
    }

    /** A part of what the simulated camera keeps, for settings that the app has no read for. */
    protected Object cameraState(String part) {
        // Reads the private m_sessions map of the JavaInterface singleton, then returns the named
        // field of the session stored under the current user ID. device.m_dwCurUserID must
        // therefore name a session in that map.
        Map<Integer, Object> sessions = ReflectionHelpers.getField(JavaInterface.getInstance(), "m_sessions");
        return ReflectionHelpers.getField(sessions.get(device.m_dwCurUserID), part);
    }
}
