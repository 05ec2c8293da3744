/*
 * STAND-IN for the camera maker's SDK bridge (JavaInterface). The real class talks to a native
 * library and through it to the USB thermal camera; neither can be had here. This one holds only
 * the members that the app calls and simulates the camera behind them: the cameras are the USB
 * devices that the Context's UsbManager lists (under Robolectric, what ShadowUsbManager holds),
 * each keeps what is set on it, and a stream thread delivers JPEG frames of a synthetic heat
 * picture to the stream callback.
 */
package com.jalnoza.Interface;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

public class JavaInterface {
    private static final int SDK_VERSION = 0x01000203;
    // Error codes returned by USB_GetLastError
    private static final int USB_ERR_NOT_INIT = 1;
    private static final int USB_ERR_NO_DEVICE = 2;
    private static final int USB_ERR_LOGIN_MISMATCH = 3;
    private static final int USB_ERR_NOT_LOGIN = 4;
    private static final int USB_ERR_PARAM = 5;
    private static final int USB_ERR_HANDLE = 6;

    private static JavaInterface instance;

    private boolean m_bInit = false;
    private volatile int m_dwLastError = 0;
    private Context m_context;
    private int m_dwLogLevel;
    private String m_szLogDir;
    private int m_dwLogAutoDel;
    private int m_dwNextUserID = 0;
    private int m_dwNextHandle = 0;
    private final Map<String, Camera> m_cameras = new HashMap<>();
    private final Map<Integer, Camera> m_sessions = new HashMap<>();
    private final Map<Integer, Stream> m_streams = new HashMap<>();

    /** What one simulated camera keeps across sessions. */
    private static class Camera {
        final UsbDevice device;
        final USB_IMAGE_BRIGHTNESS brightness = new USB_IMAGE_BRIGHTNESS();
        final USB_IMAGE_CONTRAST contrast = new USB_IMAGE_CONTRAST();
        final USB_IMAGE_ENHANCEMENT enhancement = new USB_IMAGE_ENHANCEMENT();
        final USB_IMAGE_VIDEO_ADJUST videoAdjust = new USB_IMAGE_VIDEO_ADJUST();
        final USB_THERMOMETRY_BASIC_PARAM thermometry = new USB_THERMOMETRY_BASIC_PARAM();
        final USB_THERMAL_STREAM_PARAM streamParam = new USB_THERMAL_STREAM_PARAM();
        int width = 240, height = 320, framerate = 25;
        long clockOffset;

        Camera(UsbDevice device) {
            this.device = device;
            reset();
        }

        void reset() {
            copy(new USB_IMAGE_ENHANCEMENT(), enhancement);
            copy(new USB_IMAGE_VIDEO_ADJUST(), videoAdjust);
            copy(new USB_THERMOMETRY_BASIC_PARAM(), thermometry);
            copy(new USB_THERMAL_STREAM_PARAM(), streamParam);
            brightness.dwBrightness = 50;
            contrast.dwContrast = 50;
            enhancement.byPaletteMode = 1;
            thermometry.byEnabled = 1;
            // The camera clock starts at 2000-01-01 00:00:00 until it is set.
            Calendar clock = Calendar.getInstance();
            clock.clear();
            clock.set(2000, Calendar.JANUARY, 1);
            clockOffset = clock.getTimeInMillis() - System.currentTimeMillis();
        }
    }

    /** One stream channel: a thread that renders and delivers frames. */
    private class Stream extends Thread {
        final int handle;
        final int userID;
        final Camera camera;
        final FStreamCallBack callBack;
        volatile boolean running = true;

        Stream(int handle, int userID, Camera camera, FStreamCallBack callBack) {
            super("USB_Stream-" + handle);
            setDaemon(true);
            this.handle = handle;
            this.userID = userID;
            this.camera = camera;
            this.callBack = callBack;
        }

        @Override
        public void run() {
            while (running && isAttached(camera.device)) {
                USB_FRAME_INFO frame = new USB_FRAME_INFO();
                frame.pBuf = render(camera, null);
                frame.dwBufSize = frame.pBuf.length;
                if (running) {
                    callBack.invoke(handle, frame);
                }
                try {
                    Thread.sleep(1000 / Math.max(1, camera.framerate));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public static synchronized JavaInterface getInstance() {
        if (instance == null) {
            instance = new JavaInterface();
        }
        return instance;
    }

    private boolean fail(int error) {
        m_dwLastError = error;
        return false;
    }

    /** The camera behind a logged-in user id, or null with the last error set. */
    private Camera session(int userID) {
        Camera camera = m_sessions.get(userID);
        if (camera == null) {
            m_dwLastError = m_bInit ? USB_ERR_NOT_LOGIN : USB_ERR_NOT_INIT;
        }
        return camera;
    }

    private List<UsbDevice> attachedDevices() {
        if (m_context == null) {
            return new ArrayList<>();
        }
        UsbManager manager = (UsbManager) m_context.getSystemService(Context.USB_SERVICE);
        return new ArrayList<>(new TreeMap<>(manager.getDeviceList()).values());
    }

    private boolean isAttached(UsbDevice device) {
        return attachedDevices().contains(device);
    }

    private static void copy(Object from, Object to) {
        try {
            for (Field field : from.getClass().getFields()) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized boolean USB_Init() {
        m_bInit = true;
        return true;
    }

    public synchronized boolean USB_Cleanup() {
        if (!m_bInit) {
            return fail(USB_ERR_NOT_INIT);
        }
        for (Stream stream : m_streams.values()) {
            stream.running = false;
        }
        m_streams.clear();
        m_sessions.clear();
        m_bInit = false;
        return true;
    }

    public int USB_GetSDKVersion() {
        return SDK_VERSION;
    }

    /** Keeps the log settings; the stand-in has nothing to log to a file. */
    public synchronized boolean USB_SetLogToFile(int dwLogLevel, String szLogDir, int dwAutoDel) {
        if (!m_bInit) {
            return fail(USB_ERR_NOT_INIT);
        }
        m_dwLogLevel = dwLogLevel;
        m_szLogDir = szLogDir;
        m_dwLogAutoDel = dwAutoDel;
        return true;
    }

    public int USB_GetLastError() {
        return m_dwLastError;
    }

    public synchronized int USB_GetDeviceCount(Context context) {
        if (!m_bInit) {
            fail(USB_ERR_NOT_INIT);
            return -1;
        }
        m_context = context.getApplicationContext();
        return attachedDevices().size();
    }

    public synchronized boolean USB_EnumDevices(int dwCount, USB_DEVICE_INFO[] struDevInfoList) {
        if (!m_bInit) {
            return fail(USB_ERR_NOT_INIT);
        }
        List<UsbDevice> devices = attachedDevices();
        if (dwCount < 0 || dwCount > devices.size() || dwCount > struDevInfoList.length) {
            return fail(USB_ERR_PARAM);
        }
        for (int i = 0; i < dwCount; i++) {
            UsbDevice device = devices.get(i);
            USB_DEVICE_INFO info = struDevInfoList[i];
            info.dwIndex = i;
            info.dwVID = device.getVendorId();
            info.dwPID = device.getProductId();
            info.dwFd = device.getDeviceId();
            info.szManufacturer = device.getManufacturerName();
            info.szDeviceName = device.getProductName();
            info.szSerialNumber = device.getSerialNumber();
            info.byHaveAudio = 0;
            for (int j = 0; j < device.getInterfaceCount(); j++) {
                if (device.getInterface(j).getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {
                    info.byHaveAudio = 1;
                }
            }
        }
        return true;
    }

    public synchronized int USB_Login(USB_USER_LOGIN_INFO struLoginInfo, USB_DEVICE_REG_RES struRegRes) {
        if (!m_bInit) {
            fail(USB_ERR_NOT_INIT);
            return -1;
        }
        List<UsbDevice> devices = attachedDevices();
        if (struLoginInfo.dwDevIndex < 0 || struLoginInfo.dwDevIndex >= devices.size()) {
            fail(USB_ERR_NO_DEVICE);
            return -1;
        }
        UsbDevice device = devices.get(struLoginInfo.dwDevIndex);
        if (device.getVendorId() != struLoginInfo.dwVID || device.getProductId() != struLoginInfo.dwPID
                || device.getDeviceId() != struLoginInfo.dwFd) {
            fail(USB_ERR_LOGIN_MISMATCH);
            return -1;
        }
        Camera camera = m_cameras.get(device.getDeviceName());
        if (camera == null) {
            camera = new Camera(device);
            m_cameras.put(device.getDeviceName(), camera);
        }
        int userID = m_dwNextUserID++;
        m_sessions.put(userID, camera);
        return userID;
    }

    public synchronized boolean USB_Logout(int dwUserID) {
        if (session(dwUserID) == null) {
            return false;
        }
        m_sessions.remove(dwUserID);
        stopStreams(stream -> stream.userID == dwUserID);
        return true;
    }

    private void stopStreams(Predicate<Stream> which) {
        for (Iterator<Stream> it = m_streams.values().iterator(); it.hasNext(); ) {
            Stream stream = it.next();
            if (which.test(stream)) {
                stream.running = false;
                it.remove();
            }
        }
    }

    public synchronized boolean USB_SetVideoParam(int dwUserID, USB_VIDEO_PARAM struVideoParam) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return false;
        }
        if (struVideoParam.dwWidth <= 0 || struVideoParam.dwHeight <= 0 || struVideoParam.dwFramerate <= 0) {
            return fail(USB_ERR_PARAM);
        }
        camera.width = struVideoParam.dwWidth;
        camera.height = struVideoParam.dwHeight;
        camera.framerate = struVideoParam.dwFramerate;
        return true;
    }

    public synchronized int USB_StartStreamCallback(int dwUserID, USB_STREAM_CALLBACK_PARAM struCallBackParam) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return -1;
        }
        if (struCallBackParam.fnStreamCallBack == null) {
            fail(USB_ERR_PARAM);
            return -1;
        }
        int handle = m_dwNextHandle++;
        Stream stream = new Stream(handle, dwUserID, camera, struCallBackParam.fnStreamCallBack);
        m_streams.put(handle, stream);
        stream.start();
        return handle;
    }

    public synchronized boolean USB_StopChannel(int dwUserID, int dwHandle) {
        if (session(dwUserID) == null) {
            return false;
        }
        Stream stream = m_streams.get(dwHandle);
        if (stream == null || stream.userID != dwUserID) {
            return fail(USB_ERR_HANDLE);
        }
        stream.running = false;
        m_streams.remove(dwHandle);
        return true;
    }

    public synchronized boolean USB_GetImageBrightNess(int dwUserID, USB_IMAGE_BRIGHTNESS struBrightness) {
        return get(dwUserID, c -> c.brightness, struBrightness);
    }

    public synchronized boolean USB_SetImageBrightNess(int dwUserID, USB_IMAGE_BRIGHTNESS struBrightness) {
        return struBrightness.dwBrightness >= 0 && struBrightness.dwBrightness <= 100
                ? set(dwUserID, c -> c.brightness, struBrightness) : fail(USB_ERR_PARAM);
    }

    public synchronized boolean USB_GetImageContrast(int dwUserID, USB_IMAGE_CONTRAST struContrast) {
        return get(dwUserID, c -> c.contrast, struContrast);
    }

    public synchronized boolean USB_SetImageContrast(int dwUserID, USB_IMAGE_CONTRAST struContrast) {
        return struContrast.dwContrast >= 0 && struContrast.dwContrast <= 100
                ? set(dwUserID, c -> c.contrast, struContrast) : fail(USB_ERR_PARAM);
    }

    public synchronized boolean USB_SetImageEnhancement(int dwUserID, USB_IMAGE_ENHANCEMENT struEnhancement) {
        return set(dwUserID, c -> c.enhancement, struEnhancement);
    }

    public synchronized boolean USB_GetImageVideoAdjust(int dwUserID, USB_IMAGE_VIDEO_ADJUST struVideoAdjust) {
        return get(dwUserID, c -> c.videoAdjust, struVideoAdjust);
    }

    public synchronized boolean USB_SetImageVideoAdjust(int dwUserID, USB_IMAGE_VIDEO_ADJUST struVideoAdjust) {
        return struVideoAdjust.byImageFlipStyle >= 0 && struVideoAdjust.byImageFlipStyle <= 3
                ? set(dwUserID, c -> c.videoAdjust, struVideoAdjust) : fail(USB_ERR_PARAM);
    }

    public synchronized boolean USB_GetThermometryBasicParam(int dwUserID, USB_THERMOMETRY_BASIC_PARAM struThermometry) {
        return get(dwUserID, c -> c.thermometry, struThermometry);
    }

    public synchronized boolean USB_SetThermometryBasicParam(int dwUserID, USB_THERMOMETRY_BASIC_PARAM struThermometry) {
        return set(dwUserID, c -> c.thermometry, struThermometry);
    }

    public synchronized boolean USB_GetThermalStreamParam(int dwUserID, USB_THERMAL_STREAM_PARAM struStreamParam) {
        return get(dwUserID, c -> c.streamParam, struStreamParam);
    }

    public synchronized boolean USB_SetThermalStreamParam(int dwUserID, USB_THERMAL_STREAM_PARAM struStreamParam) {
        return set(dwUserID, c -> c.streamParam, struStreamParam);
    }

    private boolean get(int dwUserID, Function<Camera, Object> part, Object out) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return false;
        }
        copy(part.apply(camera), out);
        return true;
    }

    private boolean set(int dwUserID, Function<Camera, Object> part, Object in) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return false;
        }
        copy(in, part.apply(camera));
        return true;
    }

    public synchronized boolean USB_GetSysTemDeviceInfo(int dwUserID, USB_SYSTEM_DEVICE_INFO struDeviceInfo) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return false;
        }
        // The simulated camera reports what its USB descriptor says about it.
        UsbDevice device = camera.device;
        String[] version = device.getVersion().split("\\.");
        String serial = device.getSerialNumber() == null ? "" : device.getSerialNumber().replaceAll("\\D", "");
        struDeviceInfo.byFirmwareVersion = (byte) Integer.parseInt(version[0]);
        struDeviceInfo.byEncoderVersion = (byte) Integer.parseInt(version.length > 1 ? version[1] : "0");
        struDeviceInfo.byHardwareVersion = (byte) device.getDeviceClass();
        struDeviceInfo.bySecondHardwareVersion = (byte) device.getDeviceSubclass();
        struDeviceInfo.byProtocolVersion = (byte) device.getDeviceProtocol();
        struDeviceInfo.byDeviceType = (byte) device.getConfigurationCount();
        struDeviceInfo.bySerialNumber = (byte) (serial.isEmpty() ? 0 : Long.parseLong(serial) % 100);
        struDeviceInfo.byModuleID = (byte) device.getProductId();
        struDeviceInfo.byDeviceID = (byte) (device.getDeviceId() % 1000); // its address on the bus
        return true;
    }

    /** Reboot ends every session and stream of the camera; its settings stay. */
    public synchronized boolean USB_SetSystemReboot(int dwUserID) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return false;
        }
        m_sessions.values().removeIf(c -> c == camera);
        stopStreams(stream -> stream.camera == camera);
        return true;
    }

    public synchronized boolean USB_SetSystemReset(int dwUserID) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return false;
        }
        camera.reset();
        return true;
    }

    public synchronized boolean USB_GetSystemLocalTime(int dwUserID, USB_SYSTEM_LOCALTIME struLocalTime) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + camera.clockOffset);
        struLocalTime.wYear = (short) c.get(Calendar.YEAR);
        struLocalTime.byMonth = (byte) (c.get(Calendar.MONTH) + 1);
        struLocalTime.byDay = (byte) c.get(Calendar.DAY_OF_MONTH);
        struLocalTime.byHour = (byte) c.get(Calendar.HOUR_OF_DAY);
        struLocalTime.byMinute = (byte) c.get(Calendar.MINUTE);
        struLocalTime.bySecond = (byte) c.get(Calendar.SECOND);
        struLocalTime.wMillisecond = (short) c.get(Calendar.MILLISECOND);
        return true;
    }

    public synchronized boolean USB_SetSystemLocalTime(int dwUserID, USB_SYSTEM_LOCALTIME struLocalTime) {
        Camera camera = session(dwUserID);
        if (camera == null) {
            return false;
        }
        if (struLocalTime.byMonth < 1 || struLocalTime.byMonth > 12 || struLocalTime.byHour < 0
                || struLocalTime.byHour > 23) {
            return fail(USB_ERR_PARAM);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(struLocalTime.wYear, struLocalTime.byMonth - 1, struLocalTime.byDay, struLocalTime.byHour,
                struLocalTime.byMinute, struLocalTime.bySecond);
        c.set(Calendar.MILLISECOND, struLocalTime.wMillisecond);
        camera.clockOffset = c.getTimeInMillis() - System.currentTimeMillis();
        return true;
    }

    public synchronized boolean USB_SetImageBackGroundCorrect(int dwUserID) {
        return session(dwUserID) != null;
    }

    public synchronized boolean USB_SetImageManualCorrect(int dwUserID) {
        return session(dwUserID) != null;
    }

    /** The current picture as JPEG, with the temperature of each pixel appended as P2P data. */
    public boolean USB_GetJpegpicWithAppendData(int dwUserID, USB_JPEGPIC_WITH_APPENDDATA struJpegPic) {
        Camera camera;
        synchronized (this) {
            camera = session(dwUserID);
        }
        if (camera == null) {
            return false;
        }
        short[] temperatures = new short[camera.width * camera.height];
        struJpegPic.byJpegPic = render(camera, temperatures);
        struJpegPic.dwJpegPicLen = struJpegPic.byJpegPic.length;
        struJpegPic.dwJpegPicWidth = camera.width;
        struJpegPic.dwJpegPicHeight = camera.height;
        struJpegPic.byTemperatureDataLength = 2;
        struJpegPic.dwScale = 10;
        struJpegPic.iOffset = 0;
        struJpegPic.byIsFreezedata = 0;
        struJpegPic.byP2pData = new byte[temperatures.length * 2];
        for (int i = 0; i < temperatures.length; i++) {
            struJpegPic.byP2pData[2 * i] = (byte) temperatures[i];
            struJpegPic.byP2pData[2 * i + 1] = (byte) (temperatures[i] >> 8);
        }
        struJpegPic.dwP2pDataLen = struJpegPic.byP2pData.length;
        return true;
    }

    /**
     * Renders the synthetic scene: a warm body that drifts over a room-temperature background,
     * coloured by the palette, with brightness, contrast and flip applied, and a marker on the
     * centre, hottest and coldest points where their display is on. Temperatures, in tenths of a
     * degree, go into the given array when it is not null.
     */
    private byte[] render(Camera camera, short[] temperatures) {
        int width, height, brightness, contrast, palette, flip;
        boolean showCentre, showMax, showMin;
        synchronized (this) {
            width = camera.width;
            height = camera.height;
            brightness = camera.brightness.dwBrightness;
            contrast = camera.contrast.dwContrast;
            palette = camera.enhancement.byPaletteMode;
            flip = camera.videoAdjust.byImageFlipStyle;
            showCentre = camera.thermometry.byDisplayCenTempEnabled != 0;
            showMax = camera.thermometry.byDisplayMaxTemperatureEnabled != 0;
            showMin = camera.thermometry.byDisplayMinTemperatureEnabled != 0;
        }
        double phase = (System.currentTimeMillis() % 10000) / 10000.0 * 2 * Math.PI;
        double bodyX = width * (0.5 + 0.2 * Math.cos(phase)), bodyY = height * 0.35;
        int[] pixels = new int[width * height];
        int maxAt = 0, minAt = 0;
        short[] t = new short[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double dx = (x - bodyX) / width, dy = (y - bodyY) / height;
                // 20 °C at the top rising to 26 °C at the bottom, the body up to 36.5 °C
                double celsius = 20 + 6.0 * y / height + 16.5 * Math.exp(-(dx * dx + dy * dy) * 40);
                int i = y * width + x;
                t[i] = (short) Math.round(celsius * 10);
                maxAt = t[i] > t[maxAt] ? i : maxAt;
                minAt = t[i] < t[minAt] ? i : minAt;
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            double level = (t[i] - 200) / 165.0 * 255;
            level = (level - 128) * contrast / 50.0 + 128 + (brightness - 50) * 2.55;
            pixels[i] = colour(palette, (int) Math.max(0, Math.min(255, level)));
        }
        if (showCentre) {
            mark(pixels, width, height, width / 2, height / 2, 0xFFFFFFFF);
        }
        if (showMax) {
            mark(pixels, width, height, maxAt % width, maxAt / width, 0xFFFF0000);
        }
        if (showMin) {
            mark(pixels, width, height, minAt % width, minAt / width, 0xFF0000FF);
        }
        int[] flipped = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = (flip == 1 || flip == 3) ? width - 1 - x : x;
                int sy = (flip == 2 || flip == 3) ? height - 1 - y : y;
                flipped[y * width + x] = pixels[sy * width + sx];
                if (temperatures != null) {
                    temperatures[y * width + x] = t[sy * width + sx];
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(flipped, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, jpeg);
        bitmap.recycle();
        return jpeg.toByteArray();
    }

    /** A cross of the given colour, 9 pixels wide, clipped to the picture. */
    private static void mark(int[] pixels, int width, int height, int cx, int cy, int argb) {
        for (int d = -4; d <= 4; d++) {
            if (cx + d >= 0 && cx + d < width) {
                pixels[cy * width + cx + d] = argb;
            }
            if (cy + d >= 0 && cy + d < height) {
                pixels[(cy + d) * width + cx] = argb;
            }
        }
    }

    /**
     * Palette 1 is white-hot grey and 2 black-hot grey; the others (10 and up) are iron-like
     * ramps whose colour channels are ordered, inverted or softened by the palette number.
     */
    private static int colour(int palette, int level) {
        if (palette == 1) {
            return 0xFF000000 | level * 0x010101;
        }
        if (palette == 2) {
            return 0xFF000000 | (255 - level) * 0x010101;
        }
        int k = Math.max(0, palette - 10);
        int v = k / 6 % 3 == 1 ? 255 - level : k / 6 % 3 == 2 ? level / 2 + 64 : level;
        int[] ramp = {Math.min(255, 3 * v), Math.max(0, Math.min(255, 3 * v - 255)), Math.max(0, 3 * v - 510)};
        int[][] orders = {{0, 1, 2}, {2, 1, 0}, {1, 0, 2}, {0, 2, 1}, {2, 0, 1}, {1, 2, 0}};
        int[] order = orders[k % 6];
        return 0xFF000000 | ramp[order[0]] << 16 | ramp[order[1]] << 8 | ramp[order[2]];
    }
}
