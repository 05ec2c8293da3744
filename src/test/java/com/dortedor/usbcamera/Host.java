/*
 * Provides the phone-side fixtures that the tests use under Robolectric. These are resetting the
 * app's process-wide singletons, adding or removing a USB device in the shadow UsbManager,
 * registering two cameras with the shadow CameraManager, and draining the main looper. Every
 * helper is static and reaches the system services through the application from
 * RuntimeEnvironment, so it changes state shared by whatever activity the current test runs.
 */
package com.dortedor.usbcamera;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.Looper;
import android.util.Range;
import android.util.Size;

import com.dortedor.usbcamera.devices.UserDevice;
import com.jalnoza.Interface.JavaInterface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Plays the phone's part under Robolectric: its USB port and its own cameras. */
public final class Host {
    private Host() {
    }

    /** A new app process: the singletons start empty. */
    public static void freshProcess() {
        // The last test's stream threads stop with its SDK, so no frame reaches the next test.
        JavaInterface last = ReflectionHelpers.getStaticField(JavaInterface.class, "instance");
        // Reading the static field directly, rather than calling getInstance, never creates an
        // instance, so a process that had no SDK yet is left as it is.
        if (last != null) {
            last.USB_Cleanup();
        }
        // Cleanup must run on the old instance before its field is cleared, or nothing would be
        // left to stop its stream threads.
        ReflectionHelpers.setStaticField(UserDevice.class, "instance", null);
        ReflectionHelpers.setStaticField(JavaInterface.class, "instance", null);
    }

    /** Plugs the simulated thermal camera into the phone's USB port. */
    public static UsbDevice plugCamera() {
        // UsbDevice asks this reader for its serial; it gives the same string for every package
        // name.
        IUsbSerialReader serial = new IUsbSerialReader() {
            @Override
            public String getSerial(String packageName) {
                return "SN20240117";
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        // The constructor is not part of the public SDK, so reflection calls it. Its arguments are
        // the device name and the vendor and product ids, then class 0xef, subclass 2, protocol 1,
        // manufacturer, product and version "3.5". These are followed by an empty configuration
        // array, the serial reader, and five boolean flags. With no configurations, the device has
        // no interfaces either.
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/002"),
                ClassParameter.from(int.class, 0x2bdf), ClassParameter.from(int.class, 0x0102),
                ClassParameter.from(int.class, 0xef), ClassParameter.from(int.class, 2),
                ClassParameter.from(int.class, 1),
                ClassParameter.from(String.class, "Simulated"), ClassParameter.from(String.class, "Thermal Camera"),
                ClassParameter.from(String.class, "3.5"), ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[0]),
                ClassParameter.from(IUsbSerialReader.class, serial),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, true));
        // The second argument grants the app permission to the device, so no permission request is
        // needed before opening it.
        shadowOf(usbManager()).addOrUpdateUsbDevice(device, true);
        return device;
    }

    public static void unplug(UsbDevice device) {
        // The device is dropped from the list that getDeviceList returns, which is where the
        // connected device is looked up.
        shadowOf(usbManager()).removeUsbDevice(device);
    }

    private static UsbManager usbManager() {
        return RuntimeEnvironment.getApplication().getSystemService(UsbManager.class);
    }

    /** Gives the phone a back camera ("0") and a front camera ("1"). */
    public static void addPhoneCameras() {
        addPhoneCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        addPhoneCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
    }

    private static void addPhoneCamera(String id, int facing) {
        // CameraCharacteristics has no public constructor, so the shadow builds an empty one whose
        // keys are then set one by one.
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(cc);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[] {new Range<>(15, 30)});
        // A flash has to be listed for the torch to be switched on, which PhoneCameraTest relies
        // on.
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        // Every size is offered in all three formats, so any pairing of format and size from this
        // list is available.
        for (Size size : new Size[] {new Size(1920, 1080), new Size(1280, 720), new Size(640, 480), new Size(320, 240)}) {
            // internal HAL formats: 0x22 PRIVATE, 0x23 YUV_420_888, 0x21 BLOB (JPEG)
            map.addOutputSize(0x22, size).addOutputSize(0x23, size).addOutputSize(0x21, size);
        }
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        // The camera is registered under the given id, here "0" for back or "1" for front.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera(id, cc);
    }

    /** Runs what the main thread has queued, as the phone's main loop would. */
    public static void idle() {
        // idle runs every task due now on the main looper, including those the tasks post, but
        // leaves delayed ones queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
