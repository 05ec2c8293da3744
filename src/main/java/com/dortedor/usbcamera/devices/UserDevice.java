/*
 * Holds, in one shared instance, the state an Android screen uses to drive a USB thermal camera
 * through the JavaInterface SDK, plus references to that screen's views and CameraX objects. The
 * intended call order is InitUsbSdk, then GetDeviceInfo to fill the device list, then
 * LoginDeviceWithFd to obtain a user ID, then the get and set wrappers, and finally LogoutDevice
 * and CleanupUsbSdk. Each device call made after login passes m_dwCurUserID to the SDK, logs the
 * outcome, and returns a boolean, reading the SDK's last error when the call fails. Some parameter
 * structures are kept as fields so that a later set call can send back what an earlier get filled
 * in. updateConnStatus switches the home views between their connected and disconnected layouts
 * and reads brightness and contrast from the device on the way.
 */
package com.dortedor.usbcamera.devices;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalnoza.Interface.JavaInterface;
import com.jalnoza.Interface.USB_DEVICE_INFO;
import com.jalnoza.Interface.USB_DEVICE_REG_RES;
import com.jalnoza.Interface.USB_IMAGE_BRIGHTNESS;
import com.jalnoza.Interface.USB_IMAGE_CONTRAST;
import com.jalnoza.Interface.USB_IMAGE_ENHANCEMENT;
import com.jalnoza.Interface.USB_IMAGE_VIDEO_ADJUST;
import com.jalnoza.Interface.USB_JPEGPIC_WITH_APPENDDATA;
import com.jalnoza.Interface.USB_SYSTEM_DEVICE_INFO;
import com.jalnoza.Interface.USB_SYSTEM_LOCALTIME;
import com.jalnoza.Interface.USB_THERMAL_STREAM_PARAM;
import com.jalnoza.Interface.USB_THERMOMETRY_BASIC_PARAM;
import com.jalnoza.Interface.USB_USER_LOGIN_INFO;
import com.dortedor.usbcamera.common.PermissionManager;
import com.dortedor.usbcamera.databinding.ActivityMainBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Other code reads and writes the public fields directly. Only getInstance uses a lock, and only
 * instance, showRect and rectType are volatile, so no other member is guarded against concurrent
 * access.
 */
public class UserDevice {
    private static final String[] m_arrResolutionType = new String[]{"选择预览分辨率", "240 * 320(热成像)", "640 * 480(前端)", "640 * 360(传显)"};
    private static final String[] m_arrCameraType = new String[]{"选择前端配置功能", "设置视频参数"};
    /**
     * Declared volatile because getInstance uses double-checked locking. Without volatile, a
     * thread could see a non-null reference to an object whose constructor had not finished
     * writing its fields.
     */
    private static volatile UserDevice instance;

    // Home页面中的连接状态
    public ImageView imageView_conn_usb = null;

    // Home页面中的视频背景
    public ImageView imageView_show_camera = null;

    // Home页面中的文字
    public TextView text_home = null;

    // Home页面是否已经加载
    public boolean isLoadHome = false;

    // 是否开启led灯
    public boolean isOpenLight = false;

    // Nav按钮group
    public LinearLayout linearLayoutHandBtns;
    public ImageButton imgButtonTempContrast;
    public ImageButton imgButtonColorsGroup;
    public ImageButton imgButtonOnOffCamera;
    public HorizontalScrollView colorScrollView;
    public LinearLayout linearLayoutContrast;
    public LinearLayout linearLayoutBrightNess;
    public LinearLayout linearLayoutTemp;
    public SeekBar seekBarContrast;
    public SeekBar seekBarBrightNess;

    // temp显示命令控制按钮
    public boolean isShowColorsGroup = false;
    /**
     * Within this class, isShowColorsGroup, isShowTempContrast and isStartPhoneCamera are read
     * only by updateConnStatus. While connected, the contrast, brightness and temperature panels
     * follow isShowTempContrast, and each matching button gets a faint white background when its
     * flag is true.
     */
    public boolean isShowTempContrast = false;

    // 是否开启手机摄像头
    public boolean isStartPhoneCamera = false;

    // phone是否为前置
    public boolean isPhoneCameraFront = false;

    // 是否正在录制视频标志位
    public boolean isRecording = false;

    /**
     * Either button may still be null when updateConnStatus runs, so that method checks both
     * before calling show or hide.
     */
    public FloatingActionButton fab;
    public FloatingActionButton fabPixel;
    public ImageButton imageButtonTake;
    public ImageButton imageButtonPhoto;
    public ImageButton imageButtonRecord;
    public ImageButton imgButtonLight;

    public Button button1;
    public Button button2;
    public Button button10;
    public Button button11;
    public Button button12;
    public Button button13;
    public Button button14;
    public Button button15;
    public Button button16;
    public Button button17;
    public Button button18;
    public Button button19;
    public Button button20;
    public Button button21;
    public Button button22;

    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public CheckBox checkBox3;

    /**
     * Nothing in this class assigns the CameraX provider, selector, use cases or camera. They are
     * held here so other code can reach them through the shared instance.
     */
    public ProcessCameraProvider cameraProvider;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public CameraSelector cameraSelector;
    public ImageAnalysis imageAnalyzer;
    public ImageCapture imageCapture;
    public Camera phoneCamera;
    public Preview preview;

    public int DeviceExitTimeOutFlag = 0;

    /**
     * The array starts with 128 null slots. GetDeviceInfo passes it to USB_EnumDevices and then
     * dereferences the first m_dwDevCount entries, so that call has to fill those slots.
     * LoginDeviceWithFd reads the entry at m_dwLoginDevIndex.
     */
    public USB_DEVICE_INFO[] m_struDevInfoList = new USB_DEVICE_INFO[128];
    /**
     * Set by GetDeviceInfo. A positive value is the number of devices, zero means none were found,
     * and a negative value takes the failure branch, which logs the SDK's last error.
     */
    public int m_dwDevCount = 0;

    /**
     * Becomes true only when both USB_Init and the log-file setup succeed in InitUsbSdk.
     * CleanupUsbSdk sets it back to false.
     */
    public boolean m_bInit = false;

    /**
     * Selects which enumerated device LoginDeviceWithFd uses. The default of 0 picks the first
     * entry, so it is only valid after GetDeviceInfo has returned true with at least one device.
     */
    public int m_dwLoginDevIndex = 0;
    /**
     * A value of -1 means no session. LoginDeviceWithFd stores the SDK's return value here, which
     * is -1 on failure, and LogoutDevice resets it to -1 only after a successful logout. The
     * wrappers pass it to the SDK without checking it first.
     */
    public int m_dwCurUserID = -1;
    public boolean m_bLogin = false;

    public boolean m_bPreview = false;
    public boolean m_bUpgrade = false;

    /**
     * Two patterns are mixed here. The system info, local time and thermal stream getters replace
     * their field with a new object on every call. The brightness, contrast and video-adjust
     * methods reuse the same object, so a set sends back the values the last get filled in.
     */
    public USB_SYSTEM_DEVICE_INFO struSysDevInfo = new USB_SYSTEM_DEVICE_INFO();
    public USB_SYSTEM_LOCALTIME struLocalTime = new USB_SYSTEM_LOCALTIME();
    public USB_IMAGE_BRIGHTNESS struImageBrightNess = new USB_IMAGE_BRIGHTNESS();
    public USB_IMAGE_CONTRAST struImageContrast = new USB_IMAGE_CONTRAST();
    public USB_THERMAL_STREAM_PARAM struThermalStreamParam = new USB_THERMAL_STREAM_PARAM();
    public USB_IMAGE_VIDEO_ADJUST struImageVideoAdjust = new USB_IMAGE_VIDEO_ADJUST();

    private long m_dwCmdCamera = 0;

    /**
     * The first null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both passed the first check from each creating an object.
     */
    public static UserDevice getInstance() {
        if (instance == null) {
            synchronized (UserDevice.class) {
                if (instance == null) {
                    instance = new UserDevice();
                }
            }
        }

        return instance;
    }

    public ImageButton imageCameraChangeButton = null;

    public FrameLayout camerasFrameLayout = null;

    public PreviewView cameraPreviewView = null;


    public SurfaceView m_pSurfaceView = null;
    public SurfaceHolder m_pHolder = null;

    public ActivityMainBinding binding;

    /**
     * Volatile, so a rectangle assigned on one thread is visible to readers on another. It starts
     * empty at (0, 0, 0, 0), and no method in this class changes it.
     */
    public volatile Rect showRect = new Rect(0, 0, 0, 0);

    /**
     * Also volatile and starts at 3. No method in this class reads or changes it.
     */
    public volatile int rectType = 3;

    /**
     * Starts the SDK for the given activity and returns true only if every step succeeds. The
     * permission check runs first and its outcome is not used here. USB_Init comes next, then the
     * version read and the log-file setup.
     */
    public boolean InitUsbSdk(Activity mainActivity) {

        // 提醒打开摄像头权限
        PermissionManager.CheckPermission(Manifest.permission.CAMERA, mainActivity);

        if (JavaInterface.getInstance().USB_Init()) {
            Log.i("[USBDemo]", "USB_Init Success!");

            // %08x prints the version as eight lowercase hex digits padded with zeros. For
            // example, 0x1020304 becomes "01020304". The field is declared further down, which
            // Java allows for instance fields.
            sdkVersion = String.format("%08x", JavaInterface.getInstance().USB_GetSDKVersion());
            Log.i("[USBDemo]", "USB_GetSDKVersion :" + sdkVersion);
            // The level, folder and flag arguments go straight to the SDK. If this call fails, the
            // method returns false even though USB_Init has already succeeded, and m_bInit keeps
            // its previous value.
            if (JavaInterface.getInstance().USB_SetLogToFile(3, "/mnt/sdcard/sdklog/", 1)) {
                Log.i("[USBDemo]", "USB_SetLogToFile Success!");
            } else {
                Log.e("[USBDemo]", "USB_SetLogToFile failed! error:" + JavaInterface.getInstance().USB_GetLastError());
                return false;
            }
            m_bInit = true;
        } else {
            Log.e("[USBDemo]", "USB_Init Failed!");
            // The toast appears only when USB_Init itself fails. A log-setup failure returns false
            // without telling the user.
            Toast.makeText(mainActivity, "驱动加载失败,请重新启动APP!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void CleanupUsbSdk(Activity mainActivity) {
        // m_bInit is cleared whatever USB_Cleanup returns, so a failed cleanup still marks the SDK
        // as not initialised.
        if (JavaInterface.getInstance().USB_Cleanup()) {
            Log.i("[USBDemo]", "USB_Cleanup Success!");
        } else {
            Log.e("[USBDemo]", "USB_Cleanup Failed!");
        }
        m_bInit = false;
    }

    /**
     * Refreshes m_dwDevCount and m_struDevInfoList. It returns true only when the count is
     * positive and enumeration succeeds. For example, a count of 2 enumerates and logs entries 0
     * and 1, while a count of 0 logs and returns false without enumerating.
     */
    public boolean GetDeviceInfo(Activity mainActivity) {
        m_dwDevCount = JavaInterface.getInstance().USB_GetDeviceCount(mainActivity);
        // The assignment inside the condition asks the SDK for the count again. This second result
        // overwrites the one stored just above and decides the branch.
        if ((m_dwDevCount = JavaInterface.getInstance().USB_GetDeviceCount(mainActivity)) > 0) {
            Log.i("[USBDemo]", "USB_GetDeviceCount Device count is :" + m_dwDevCount);

            // The count and the shared array go to the SDK together. On success, the loop below
            // logs each filled entry's index, IDs, strings and audio flag.
            if (JavaInterface.getInstance().USB_EnumDevices(m_dwDevCount, m_struDevInfoList)) {
                for (int dwIndex = 0; dwIndex < m_dwDevCount; dwIndex++) {
                    Log.i("[USBDemo]", "USB_EnumDevices Device info is " +
                            "dwIndex:" + m_struDevInfoList[dwIndex].dwIndex +
                            " dwVID:" + m_struDevInfoList[dwIndex].dwVID +
                            " dwPID:" + m_struDevInfoList[dwIndex].dwPID +
                            " szManufacturer:" + m_struDevInfoList[dwIndex].szManufacturer +
                            " szDeviceName:" + m_struDevInfoList[dwIndex].szDeviceName +
                            " szSerialNumber:" + m_struDevInfoList[dwIndex].szSerialNumber +
                            " byHaveAudio:" + m_struDevInfoList[dwIndex].byHaveAudio);
                }
            } else {
                Log.e("[USBDemo]", "USB_EnumDevices failed! error:" + JavaInterface.getInstance().USB_GetLastError());
                return false;
            }
        } else if (m_dwDevCount == 0) {
            Log.i("[USBDemo]", "USB_GetDeviceCount Device count is :" + m_dwDevCount);
            return false;
        } else {
            Log.e("[USBDemo]", "USB_GetDeviceCount failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
        return true;
    }

    /**
     * Logs in to the device selected by m_dwLoginDevIndex. Its index, VID, PID and fd are copied
     * from the enumeration result, and a timeout of 5000, login mode 1 and fixed account strings
     * are added. The returned user ID is stored in m_dwCurUserID, and the method fails when that
     * ID is -1. GetDeviceInfo must have filled the selected entry first, or reading it here hits a
     * null slot.
     */
    public boolean LoginDeviceWithFd(Activity mainActivity) {
        USB_USER_LOGIN_INFO struUsbLoginInfo = new USB_USER_LOGIN_INFO();

        struUsbLoginInfo.dwTimeout = 5000;
        struUsbLoginInfo.dwDevIndex = m_struDevInfoList[m_dwLoginDevIndex].dwIndex;
        struUsbLoginInfo.dwVID = m_struDevInfoList[m_dwLoginDevIndex].dwVID;
        struUsbLoginInfo.dwPID = m_struDevInfoList[m_dwLoginDevIndex].dwPID;
        struUsbLoginInfo.dwFd = m_struDevInfoList[m_dwLoginDevIndex].dwFd;
        struUsbLoginInfo.byLoginMode = 1;
        struUsbLoginInfo.szUserName = "admin";
        struUsbLoginInfo.szPassword = "12345";

        USB_DEVICE_REG_RES struRegRes = new USB_DEVICE_REG_RES();
        // Any ID other than -1 counts as success. Every later wrapper uses the stored value.
        m_dwCurUserID = JavaInterface.getInstance().USB_Login(struUsbLoginInfo, struRegRes);
        if (m_dwCurUserID != -1) {
            Log.i("[USBDemo]", "LoginDeviceWithFd Success! iUserID:" + m_dwCurUserID + " dwDevIndex:" + struUsbLoginInfo.dwDevIndex + " dwVID:" + struUsbLoginInfo.dwVID + " dwPID:" + struUsbLoginInfo.dwPID + " dwFd:" + struUsbLoginInfo.dwFd);
        } else {
            Log.e("[USBDemo]", "LoginDeviceWithFd failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " dwDevIndex:" + struUsbLoginInfo.dwDevIndex + " dwVID:" + struUsbLoginInfo.dwVID + " dwPID:" + struUsbLoginInfo.dwPID + " dwFd:" + struUsbLoginInfo.dwFd);
            return false;
        }
        return true;
    }

    /**
     * Ends the session for m_dwCurUserID. The ID is reset to -1 only on success. After a failure
     * it is kept, so a retry sends the same ID.
     */
    public boolean LogoutDevice(Activity mainActivity) {
        if (JavaInterface.getInstance().USB_Logout(m_dwCurUserID)) {
            Log.i("[USBDemo]", "USB_Logout Success! iUserID:" + m_dwCurUserID);
            m_dwCurUserID = -1;
        } else {
            Log.e("[USBDemo]", "USB_Logout failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
        return true;
    }

    /**
     * Sends a new enhancement structure in which only byPaletteMode is set from the argument.
     * Every other field is left as the structure's constructor sets it. Unlike
     * USB_SetShowHideTemp, this method does not read the device's current values first. The log
     * lines print all fields of the structure after the call.
     */
    public boolean USB_SetImageEnhancement(byte byPaletteMode) {
        USB_IMAGE_ENHANCEMENT struImageEnhancementParam = new USB_IMAGE_ENHANCEMENT();

        struImageEnhancementParam.byPaletteMode = byPaletteMode;

        if (JavaInterface.getInstance().USB_SetImageEnhancement(m_dwCurUserID, struImageEnhancementParam)) {
            Log.i("[USBDemo1]", "USB_SetImageEnhancement Success!  byNoiseReduceMode:" + struImageEnhancementParam.byNoiseReduceMode + " dwGeneralLevel:" + struImageEnhancementParam.dwGeneralLevel + " dwFrameNoiseReduceLevel:" + struImageEnhancementParam.dwFrameNoiseReduceLevel + " dwInterFrameNoiseReduceLevel:" + struImageEnhancementParam.dwInterFrameNoiseReduceLevel + " byPaletteMode:" + struImageEnhancementParam.byPaletteMode + " byLSEDetailEnabled:" + struImageEnhancementParam.byLSEDetailEnabled + " dwLSEDetailLevel:" + struImageEnhancementParam.dwLSEDetailLevel + " byBirdWatchingMode:" + struImageEnhancementParam.byBirdWatchingMode + " byHighLightMode:" + struImageEnhancementParam.byHighLightMode + " byHighLightLevel:" + struImageEnhancementParam.byHighLightLevel + " byHookEdgeMode:" + struImageEnhancementParam.byHookEdgeMode + " byHookEdgeLevel:" + struImageEnhancementParam.byHookEdgeLevel + " byWideTemperatureMode:" + struImageEnhancementParam.byWideTemperatureMode + " dwWideTemperatureUpThreshold:" + struImageEnhancementParam.dwWideTemperatureUpThreshold + " dwWideTemperatureDownThreshold:" + struImageEnhancementParam.dwWideTemperatureDownThreshold + " byWideTemperatureWork:" + struImageEnhancementParam.byWideTemperatureWork + " byIspAgcMode:" + struImageEnhancementParam.byIspAgcMode);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetImageEnhancement failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byNoiseReduceMode:" + struImageEnhancementParam.byNoiseReduceMode + " dwGeneralLevel:" + struImageEnhancementParam.dwGeneralLevel + " dwFrameNoiseReduceLevel:" + struImageEnhancementParam.dwFrameNoiseReduceLevel + " dwInterFrameNoiseReduceLevel:" + struImageEnhancementParam.dwInterFrameNoiseReduceLevel + " byPaletteMode:" + struImageEnhancementParam.byPaletteMode + " byLSEDetailEnabled:" + struImageEnhancementParam.byLSEDetailEnabled + " dwLSEDetailLevel:" + struImageEnhancementParam.dwLSEDetailLevel + " byBirdWatchingMode:" + struImageEnhancementParam.byBirdWatchingMode + " byHighLightMode:" + struImageEnhancementParam.byHighLightMode + " byHighLightLevel:" + struImageEnhancementParam.byHighLightLevel + " byHookEdgeMode:" + struImageEnhancementParam.byHookEdgeMode + " byHookEdgeLevel:" + struImageEnhancementParam.byHookEdgeLevel + " byWideTemperatureMode:" + struImageEnhancementParam.byWideTemperatureMode + " dwWideTemperatureUpThreshold:" + struImageEnhancementParam.dwWideTemperatureUpThreshold + " dwWideTemperatureDownThreshold:" + struImageEnhancementParam.dwWideTemperatureDownThreshold + " byWideTemperatureWork:" + struImageEnhancementParam.byWideTemperatureWork + " byIspAgcMode:" + struImageEnhancementParam.byIspAgcMode);
            return false;
        }
    }


    /**
     * Stays empty until InitUsbSdk succeeds, then holds the SDK version as eight hex digits.
     */
    public String sdkVersion = "";
    /**
     * Shared by USB_GetThermometryBasicParam, which fills it, and USB_SetShowHideTemp, which
     * changes three flags and sends it back.
     */
    public USB_THERMOMETRY_BASIC_PARAM struThermometryBasic = new USB_THERMOMETRY_BASIC_PARAM();

    /**
     * byFirst goes to the centre-temperature display flag, bySecond to the maximum and byThird to
     * the minimum. The return value reflects only the set call, not the read done before it.
     */
    public boolean USB_SetShowHideTemp(byte byFirst, byte bySecond, byte byThird) {
        // The current parameters are read first, so the set below writes back the device's own
        // values with only the three display flags changed. If the read fails, the previously
        // held values are sent instead.
        USB_GetThermometryBasicParam();
        struThermometryBasic.byDisplayCenTempEnabled = byFirst;
        struThermometryBasic.byDisplayMaxTemperatureEnabled = bySecond;
        struThermometryBasic.byDisplayMinTemperatureEnabled = byThird;

        // The whole structure is sent, so every field other than the three flags goes out as the
        // device last reported it, or as it was held before.
        if (JavaInterface.getInstance().USB_SetThermometryBasicParam(m_dwCurUserID, struThermometryBasic)) {
            Log.i("[USBDemo1]", "USB_SetThermometryBasicParam Success!  byEnabled:" + struThermometryBasic.byEnabled + " byDisplayMaxTemperatureEnabled:" + struThermometryBasic.byDisplayMaxTemperatureEnabled + " byDisplayMinTemperatureEnabled:" + struThermometryBasic.byDisplayMinTemperatureEnabled + " byDisplayAverageTemperatureEnabled:" + struThermometryBasic.byDisplayAverageTemperatureEnabled + " byTemperatureUnit:" + struThermometryBasic.byTemperatureUnit + " byTemperatureRange:" + struThermometryBasic.byTemperatureRange + " byCalibrationCoefficientEnabled:" + struThermometryBasic.byCalibrationCoefficientEnabled + " dwCalibrationCoefficient:" + struThermometryBasic.dwCalibrationCoefficient + " dwExternalOpticsWindowCorrection:" + struThermometryBasic.dwExternalOpticsWindowCorrection + " dwEmissivity:" + struThermometryBasic.dwEmissivity + " byDistanceUnit:" + struThermometryBasic.byDistanceUnit + " dwDistance:" + struThermometryBasic.dwDistance + " byReflectiveEnable:" + struThermometryBasic.byReflectiveEnable + " dwReflectiveTemperature:" + struThermometryBasic.dwReflectiveTemperature + " byThermomrtryInfoDisplayPosition:" + struThermometryBasic.byThermomrtryInfoDisplayPosition + " byThermometryStreamOverlay:" + struThermometryBasic.byThermometryStreamOverlay + " dwAlert:" + struThermometryBasic.dwAlert + " dwAlarm:" + struThermometryBasic.dwAlarm + " dwExternalOpticsTransmit:" + struThermometryBasic.dwExternalOpticsTransmit + " byDisplayCenTempEnabled:" + struThermometryBasic.byDisplayCenTempEnabled + " byBackcolorEnabled:" + struThermometryBasic.byBackcolorEnabled + " byShowAlarmColorEnabled:" + struThermometryBasic.byShowAlarmColorEnabled);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetThermometryBasicParam failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byEnabled:" + struThermometryBasic.byEnabled + " byDisplayMaxTemperatureEnabled:" + struThermometryBasic.byDisplayMaxTemperatureEnabled + " byDisplayMinTemperatureEnabled:" + struThermometryBasic.byDisplayMinTemperatureEnabled + " byDisplayAverageTemperatureEnabled:" + struThermometryBasic.byDisplayAverageTemperatureEnabled + " byTemperatureUnit:" + struThermometryBasic.byTemperatureUnit + " byTemperatureRange:" + struThermometryBasic.byTemperatureRange + " byCalibrationCoefficientEnabled:" + struThermometryBasic.byCalibrationCoefficientEnabled + " dwCalibrationCoefficient:" + struThermometryBasic.dwCalibrationCoefficient + " dwExternalOpticsWindowCorrection:" + struThermometryBasic.dwExternalOpticsWindowCorrection + " dwEmissivity:" + struThermometryBasic.dwEmissivity + " byDistanceUnit:" + struThermometryBasic.byDistanceUnit + " dwDistance:" + struThermometryBasic.dwDistance + " byReflectiveEnable:" + struThermometryBasic.byReflectiveEnable + " dwReflectiveTemperature:" + struThermometryBasic.dwReflectiveTemperature + " byThermomrtryInfoDisplayPosition:" + struThermometryBasic.byThermomrtryInfoDisplayPosition + " byThermometryStreamOverlay:" + struThermometryBasic.byThermometryStreamOverlay + " dwAlert:" + struThermometryBasic.dwAlert + " dwAlarm:" + struThermometryBasic.dwAlarm + " dwExternalOpticsTransmit:" + struThermometryBasic.dwExternalOpticsTransmit + " dwAlert:" + struThermometryBasic.dwAlert + " dwAlarm:" + struThermometryBasic.dwAlarm + " dwExternalOpticsTransmit:" + struThermometryBasic.dwExternalOpticsTransmit + " byDisplayCenTempEnabled:" + struThermometryBasic.byDisplayCenTempEnabled + " byBackcolorEnabled:" + struThermometryBasic.byBackcolorEnabled + " byShowAlarmColorEnabled:" + struThermometryBasic.byShowAlarmColorEnabled);
            return false;
        }
    }

    /**
     * Reads the thermometry parameters into a new object. If the read fails, it puts the previous
     * object back, so struThermometryBasic only ever changes to a fully successful read.
     */
    public boolean USB_GetThermometryBasicParam() {
        USB_THERMOMETRY_BASIC_PARAM struThermometry = struThermometryBasic;
        // The old reference is saved first, so the failure branch can restore it. Without this, a
        // failed read would leave the field pointing at the new, unfilled object.
        struThermometryBasic = new USB_THERMOMETRY_BASIC_PARAM();

        if (JavaInterface.getInstance().USB_GetThermometryBasicParam(m_dwCurUserID, struThermometryBasic)) {
            Log.i("[USBDemo1]", "USB_GetThermometryBasicParam Success!  byEnabled:" + struThermometryBasic.byEnabled + " byDisplayMaxTemperatureEnabled:" + struThermometryBasic.byDisplayMaxTemperatureEnabled + " byDisplayMinTemperatureEnabled:" + struThermometryBasic.byDisplayMinTemperatureEnabled + " byDisplayAverageTemperatureEnabled:" + struThermometryBasic.byDisplayAverageTemperatureEnabled + " byTemperatureUnit:" + struThermometryBasic.byTemperatureUnit + " byTemperatureRange:" + struThermometryBasic.byTemperatureRange + " byCalibrationCoefficientEnabled:" + struThermometryBasic.byCalibrationCoefficientEnabled + " dwCalibrationCoefficient:" + struThermometryBasic.dwCalibrationCoefficient + " dwExternalOpticsWindowCorrection:" + struThermometryBasic.dwExternalOpticsWindowCorrection + " dwEmissivity:" + struThermometryBasic.dwEmissivity + " byDistanceUnit:" + struThermometryBasic.byDistanceUnit + " dwDistance:" + struThermometryBasic.dwDistance + " byReflectiveEnable:" + struThermometryBasic.byReflectiveEnable + " dwReflectiveTemperature:" + struThermometryBasic.dwReflectiveTemperature + " byThermomrtryInfoDisplayPosition:" + struThermometryBasic.byThermomrtryInfoDisplayPosition + " byThermometryStreamOverlay:" + struThermometryBasic.byThermometryStreamOverlay + " dwAlert:" + struThermometryBasic.dwAlert + " dwAlarm:" + struThermometryBasic.dwAlarm + " dwExternalOpticsTransmit:" + struThermometryBasic.dwExternalOpticsTransmit + " byDisplayCenTempEnabled:" + struThermometryBasic.byDisplayCenTempEnabled + " byBackcolorEnabled:" + struThermometryBasic.byBackcolorEnabled + " byShowAlarmColorEnabled:" + struThermometryBasic.byShowAlarmColorEnabled);
            return true;
        } else {
            // Restoring before logging means the error line prints the values still held, not the
            // empty new object.
            struThermometryBasic = struThermometry;
            Log.e("[USBDemo1]", "USB_GetThermometryBasicParam failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byEnabled:" + struThermometryBasic.byEnabled + " byDisplayMaxTemperatureEnabled:" + struThermometryBasic.byDisplayMaxTemperatureEnabled + " byDisplayMinTemperatureEnabled:" + struThermometryBasic.byDisplayMinTemperatureEnabled + " byDisplayAverageTemperatureEnabled:" + struThermometryBasic.byDisplayAverageTemperatureEnabled + " byTemperatureUnit:" + struThermometryBasic.byTemperatureUnit + " byTemperatureRange:" + struThermometryBasic.byTemperatureRange + " byCalibrationCoefficientEnabled:" + struThermometryBasic.byCalibrationCoefficientEnabled + " dwCalibrationCoefficient:" + struThermometryBasic.dwCalibrationCoefficient + " dwExternalOpticsWindowCorrection:" + struThermometryBasic.dwExternalOpticsWindowCorrection + " dwEmissivity:" + struThermometryBasic.dwEmissivity + " byDistanceUnit:" + struThermometryBasic.byDistanceUnit + " dwDistance:" + struThermometryBasic.dwDistance + " byReflectiveEnable:" + struThermometryBasic.byReflectiveEnable + " dwReflectiveTemperature:" + struThermometryBasic.dwReflectiveTemperature + " byThermomrtryInfoDisplayPosition:" + struThermometryBasic.byThermomrtryInfoDisplayPosition + " byThermometryStreamOverlay:" + struThermometryBasic.byThermometryStreamOverlay + " dwAlert:" + struThermometryBasic.dwAlert + " dwAlarm:" + struThermometryBasic.dwAlarm + " dwExternalOpticsTransmit:" + struThermometryBasic.dwExternalOpticsTransmit + " byDisplayCenTempEnabled:" + struThermometryBasic.byDisplayCenTempEnabled + " byBackcolorEnabled:" + struThermometryBasic.byBackcolorEnabled + " byShowAlarmColorEnabled:" + struThermometryBasic.byShowAlarmColorEnabled);
            return false;
        }
    }

    /**
     * The field is replaced before the call and is not restored on failure. After a failed read,
     * struSysDevInfo holds the new object as the SDK left it, unlike the thermometry getter.
     */
    public boolean USB_GetSysTemDeviceInfo() {
        struSysDevInfo = new USB_SYSTEM_DEVICE_INFO();

        if (JavaInterface.getInstance().USB_GetSysTemDeviceInfo(m_dwCurUserID, struSysDevInfo)) {
            Log.i("[USBDemo1]", "USB_GetSysTemDeviceInfo Success!  byFirmwareVersion:" + struSysDevInfo.byFirmwareVersion + " byEncoderVersion:" + struSysDevInfo.byEncoderVersion + " byHardwareVersion:" + struSysDevInfo.byHardwareVersion + " byDeviceType:" + struSysDevInfo.byDeviceType + " byProtocolVersion:" + struSysDevInfo.byProtocolVersion + " bySerialNumber:" + struSysDevInfo.bySerialNumber + " bySecondHardwareVersion:" + struSysDevInfo.bySecondHardwareVersion + " byModuleID:" + struSysDevInfo.byModuleID + " byDeviceID:" + struSysDevInfo.byDeviceID);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_GetSysTemDeviceInfo failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byFirmwareVersion:" + struSysDevInfo.byFirmwareVersion + " byEncoderVersion:" + struSysDevInfo.byEncoderVersion + " byHardwareVersion:" + struSysDevInfo.byHardwareVersion + " byDeviceType:" + struSysDevInfo.byDeviceType + " byProtocolVersion:" + struSysDevInfo.byProtocolVersion + " bySerialNumber:" + struSysDevInfo.bySerialNumber + " bySecondHardwareVersion:" + struSysDevInfo.bySecondHardwareVersion + " byModuleID:" + struSysDevInfo.byModuleID + " byDeviceID:" + struSysDevInfo.byDeviceID);
            return false;
        }
    }

    /**
     * Sends only the user ID. The session ID is left as it is after the command.
     */
    public boolean USB_SetSystemReboot() {
        if (JavaInterface.getInstance().USB_SetSystemReboot(m_dwCurUserID)) {
            Log.i("[USBDemo1]", "USB_SetSystemReboot Success!");
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetSystemReboot failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
    }

    /**
     * Like the reboot call, this takes no parameters beyond the user ID and changes no local
     * state.
     */
    public boolean USB_SetSystemReset() {
        if (JavaInterface.getInstance().USB_SetSystemReset(m_dwCurUserID)) {
            Log.i("[USBDemo1]", "USB_SetSystemReset Success!");
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetSystemReset failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
    }

    /**
     * As with the system info getter, the field is replaced before the call and keeps the new
     * object even when the read fails.
     */
    public boolean USB_GetSystemLocalTime() {
        struLocalTime = new USB_SYSTEM_LOCALTIME();

        if (JavaInterface.getInstance().USB_GetSystemLocalTime(m_dwCurUserID, struLocalTime)) {
            Log.i("[USBDemo1]", "USB_GetSystemLocalTime Success!  wYear:" + struLocalTime.wYear + " byMonth:" + struLocalTime.byMonth + " byDay:" + struLocalTime.byDay + " byHour:" + struLocalTime.byHour + " byMinute:" + struLocalTime.byMinute + " bySecond:" + struLocalTime.bySecond + " wMillisecond:" + struLocalTime.wMillisecond + " byExternalTimeSourceEnabled:" + struLocalTime.byExternalTimeSourceEnabled);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_GetSystemLocalTime failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " wYear:" + struLocalTime.wYear + " byMonth:" + struLocalTime.byMonth + " byDay:" + struLocalTime.byDay + " byHour:" + struLocalTime.byHour + " byMinute:" + struLocalTime.byMinute + " bySecond:" + struLocalTime.bySecond + " wMillisecond:" + struLocalTime.wMillisecond + " byExternalTimeSourceEnabled:" + struLocalTime.byExternalTimeSourceEnabled);
            return false;
        }
    }

    /**
     * Copies the phone's current time, from Calendar's default time zone and locale, into a new
     * structure and sends it. Every value fits its cast: hour 0 to 23, minute 0 to 59, second 0 to
     * 60 and day 1 to 31 all fit a signed byte, and milliseconds 0 to 999 fit a short.
     */
    public boolean USB_SetSystemLocalTime() {
        final Calendar c = Calendar.getInstance();
        struLocalTime = new USB_SYSTEM_LOCALTIME();
        struLocalTime.wMillisecond = (short) c.get(Calendar.MILLISECOND);
        struLocalTime.bySecond = (byte) c.get(Calendar.SECOND);
        struLocalTime.byMinute = (byte) c.get(Calendar.MINUTE);
        struLocalTime.byHour = (byte) c.get(Calendar.HOUR_OF_DAY);
        struLocalTime.byDay = (byte) c.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, so 1 is added. For example, Calendar.MONTH 0 (January)
        // becomes byMonth 1, and 11 (December) becomes 12.
        struLocalTime.byMonth = (byte) (c.get(Calendar.MONTH) + 1);
        struLocalTime.wYear = (short) c.get(Calendar.YEAR);
        // Zero is sent as the external-time-source flag along with the phone's clock values.
        struLocalTime.byExternalTimeSourceEnabled = 0;

        if (JavaInterface.getInstance().USB_SetSystemLocalTime(m_dwCurUserID, struLocalTime)) {
            Log.i("[USBDemo1]", "USB_SetSystemLocalTime Success!  wYear:" + struLocalTime.wYear + " byMonth:" + struLocalTime.byMonth + " byDay:" + struLocalTime.byDay + " byHour:" + struLocalTime.byHour + " byMinute:" + struLocalTime.byMinute + " bySecond:" + struLocalTime.bySecond + " wMillisecond:" + struLocalTime.wMillisecond + " byExternalTimeSourceEnabled:" + struLocalTime.byExternalTimeSourceEnabled);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetSystemLocalTime failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " wYear:" + struLocalTime.wYear + " byMonth:" + struLocalTime.byMonth + " byDay:" + struLocalTime.byDay + " byHour:" + struLocalTime.byHour + " byMinute:" + struLocalTime.byMinute + " bySecond:" + struLocalTime.bySecond + " wMillisecond:" + struLocalTime.wMillisecond + " byExternalTimeSourceEnabled:" + struLocalTime.byExternalTimeSourceEnabled);
            return false;
        }
    }

    public boolean USB_GetImageBrightNess() {
        // Fills the shared struImageBrightNess in place. On failure the object is not reset, so
        // callers such as updateConnStatus only trust it when this method returns true.
        if (JavaInterface.getInstance().USB_GetImageBrightNess(m_dwCurUserID, struImageBrightNess)) {
            Log.i("[USBDemo1]", "USB_GetImageBrightNess Success!  dwBrightness:" + struImageBrightNess.dwBrightness);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_GetImageBrightNess failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " dwBrightness:" + struImageBrightNess.dwBrightness);
            return false;
        }
    }

    public boolean USB_SetImageBrightNess(int dwBrightness) {
        // The requested value is written into the shared structure before the call and stays there
        // even if the set fails. A later read of struImageBrightNess then shows the requested
        // value, not the device's value.
        struImageBrightNess.dwBrightness = dwBrightness;

        if (JavaInterface.getInstance().USB_SetImageBrightNess(m_dwCurUserID, struImageBrightNess)) {
            Log.i("[USBDemo1]", "USB_SetImageBrightNess Success!  dwBrightness:" + struImageBrightNess.dwBrightness);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetImageBrightNess failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " dwBrightness:" + struImageBrightNess.dwBrightness);
            return false;
        }
    }

    public boolean USB_GetImageContrast() {
        // Same in-place pattern as the brightness getter. updateConnStatus moves the contrast seek
        // bar only when this returns true.
        if (JavaInterface.getInstance().USB_GetImageContrast(m_dwCurUserID, struImageContrast)) {
            Log.i("[USBDemo1]", "USB_GetImageContrast Success!  dwContrast:" + struImageContrast.dwContrast);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_GetImageContrast failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " dwContrast:" + struImageContrast.dwContrast);
            return false;
        }
    }

    public boolean USB_SetImageContrast(int dwContrast) {
        // As with brightness, the value stays in struImageContrast whether or not the device
        // accepts it.
        struImageContrast.dwContrast = dwContrast;

        if (JavaInterface.getInstance().USB_SetImageContrast(m_dwCurUserID, struImageContrast)) {
            Log.i("[USBDemo1]", "USB_SetImageContrast Success!  dwContrast:" + struImageContrast.dwContrast);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetImageContrast failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " dwContrast:" + struImageContrast.dwContrast);
            return false;
        }
    }

    public boolean USB_GetThermalStreamParam() {
        // A new object is made on every call. The previous coding type is not kept if the read
        // fails.
        struThermalStreamParam = new USB_THERMAL_STREAM_PARAM();

        if (JavaInterface.getInstance().USB_GetThermalStreamParam(m_dwCurUserID, struThermalStreamParam)) {
            Log.i("[USBDemo1]", "USB_GetThermalStreamParam Success!  byVideoCodingType:" + struThermalStreamParam.byVideoCodingType);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_GetThermalStreamParam failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byVideoCodingType:" + struThermalStreamParam.byVideoCodingType);
            return false;
        }
    }

    public boolean USB_SetThermalStreamParam(byte byVideoCodingType) {
        // Builds a new structure with only the coding type set and stores it in the field before
        // the call. The field then reports the requested type even if the set fails.
        struThermalStreamParam = new USB_THERMAL_STREAM_PARAM();
        struThermalStreamParam.byVideoCodingType = byVideoCodingType;
        Log.i("[USBDemo1]", "码流数据编解码类型! " + byVideoCodingType);

        if (JavaInterface.getInstance().USB_SetThermalStreamParam(m_dwCurUserID, struThermalStreamParam)) {
            Log.i("[USBDemo1]", "USB_SetThermalStreamParam Success!  byVideoCodingType:" + struThermalStreamParam.byVideoCodingType);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetThermalStreamParam failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byVideoCodingType:" + struThermalStreamParam.byVideoCodingType);
            return false;
        }
    }

    public boolean USB_GetImageVideoAdjust() {
        // Fills the shared struImageVideoAdjust in place. USB_SetImageVideoAdjustFlipStyle sends
        // this whole structure back, so this read should come first if the other fields are to
        // keep the device's values.
        if (JavaInterface.getInstance().USB_GetImageVideoAdjust(m_dwCurUserID, struImageVideoAdjust)) {
            Log.i("[USBDemo1]", "USB_GetImageVideoAdjust Success!  byImageFlipStyle:" + struImageVideoAdjust.byImageFlipStyle + " byPowerLineFrequencyMode:" + struImageVideoAdjust.byPowerLineFrequencyMode + " byCorridor:" + struImageVideoAdjust.byCorridor + " byDigitalZoom:" + struImageVideoAdjust.byDigitalZoom + " byCursor:" + struImageVideoAdjust.byCursor + " byBadPointCursor:" + struImageVideoAdjust.byBadPointCursor + " byBadPointCursorShiftMode:" + struImageVideoAdjust.byBadPointCursorShiftMode + " dwCursorPointX:" + struImageVideoAdjust.dwCursorPointX + " dwCursorPointY:" + struImageVideoAdjust.dwCursorPointY + " dwBadCursorPointX:" + struImageVideoAdjust.dwBadCursorPointX + " dwBadCursorPointY:" + struImageVideoAdjust.dwBadCursorPointY + " byPointXShiftLeft:" + struImageVideoAdjust.byPointXShiftLeft + " byPointXShiftRight:" + struImageVideoAdjust.byPointXShiftRight + " byPointYShiftUp:" + struImageVideoAdjust.byPointYShiftUp + " byPointYShiftDown:" + struImageVideoAdjust.byPointYShiftDown + " byDeleteBadPoint:" + struImageVideoAdjust.byDeleteBadPoint);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_GetImageVideoAdjust failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byImageFlipStyle:" + struImageVideoAdjust.byImageFlipStyle + " byPowerLineFrequencyMode:" + struImageVideoAdjust.byPowerLineFrequencyMode + " byCorridor:" + struImageVideoAdjust.byCorridor + " byDigitalZoom:" + struImageVideoAdjust.byDigitalZoom + " byCursor:" + struImageVideoAdjust.byCursor + " byBadPointCursor:" + struImageVideoAdjust.byBadPointCursor + " byBadPointCursorShiftMode:" + struImageVideoAdjust.byBadPointCursorShiftMode + " dwCursorPointX:" + struImageVideoAdjust.dwCursorPointX + " dwCursorPointY:" + struImageVideoAdjust.dwCursorPointY + " dwBadCursorPointX:" + struImageVideoAdjust.dwBadCursorPointX + " dwBadCursorPointY:" + struImageVideoAdjust.dwBadCursorPointY + " byPointXShiftLeft:" + struImageVideoAdjust.byPointXShiftLeft + " byPointXShiftRight:" + struImageVideoAdjust.byPointXShiftRight + " byPointYShiftUp:" + struImageVideoAdjust.byPointYShiftUp + " byPointYShiftDown:" + struImageVideoAdjust.byPointYShiftDown + " byDeleteBadPoint:" + struImageVideoAdjust.byDeleteBadPoint);
            return false;
        }
    }

    /**
     * Cycles byImageFlipStyle through 0, 1, 2, 3 and back to 0. For example, 2 becomes 3 and 3
     * becomes 0, and any value of 3 or more becomes 0. The new style is kept in the field even
     * when the set fails, so the next call moves on from it.
     */
    public boolean USB_SetImageVideoAdjustFlipStyle() {
        if (struImageVideoAdjust.byImageFlipStyle >= 3) {
            struImageVideoAdjust.byImageFlipStyle = 0;
        } else {
            struImageVideoAdjust.byImageFlipStyle += 1;
        }

        // The whole shared structure is sent, not just the flip style. Its other fields go out as
        // the last USB_GetImageVideoAdjust left them, or as the constructor set them if no read
        // has been done.
        if (JavaInterface.getInstance().USB_SetImageVideoAdjust(m_dwCurUserID, struImageVideoAdjust)) {
            Log.i("[USBDemo1]", "USB_SetImageVideoAdjust Success!  byImageFlipStyle:" + struImageVideoAdjust.byImageFlipStyle + " byPowerLineFrequencyMode:" + struImageVideoAdjust.byPowerLineFrequencyMode + " byCorridor:" + struImageVideoAdjust.byCorridor + " byDigitalZoom:" + struImageVideoAdjust.byDigitalZoom + " byCursor:" + struImageVideoAdjust.byCursor + " byBadPointCursor:" + struImageVideoAdjust.byBadPointCursor + " byBadPointCursorShiftMode:" + struImageVideoAdjust.byBadPointCursorShiftMode + " dwCursorPointX:" + struImageVideoAdjust.dwCursorPointX + " dwCursorPointY:" + struImageVideoAdjust.dwCursorPointY + " dwBadCursorPointX:" + struImageVideoAdjust.dwBadCursorPointX + " dwBadCursorPointY:" + struImageVideoAdjust.dwBadCursorPointY + " byPointXShiftLeft:" + struImageVideoAdjust.byPointXShiftLeft + " byPointXShiftRight:" + struImageVideoAdjust.byPointXShiftRight + " byPointYShiftUp:" + struImageVideoAdjust.byPointYShiftUp + " byPointYShiftDown:" + struImageVideoAdjust.byPointYShiftDown + " byDeleteBadPoint:" + struImageVideoAdjust.byDeleteBadPoint);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetImageVideoAdjust failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byImageFlipStyle:" + struImageVideoAdjust.byImageFlipStyle + " byPowerLineFrequencyMode:" + struImageVideoAdjust.byPowerLineFrequencyMode + " byCorridor:" + struImageVideoAdjust.byCorridor + " byDigitalZoom:" + struImageVideoAdjust.byDigitalZoom + " byCursor:" + struImageVideoAdjust.byCursor + " byBadPointCursor:" + struImageVideoAdjust.byBadPointCursor + " byBadPointCursorShiftMode:" + struImageVideoAdjust.byBadPointCursorShiftMode + " dwCursorPointX:" + struImageVideoAdjust.dwCursorPointX + " dwCursorPointY:" + struImageVideoAdjust.dwCursorPointY + " dwBadCursorPointX:" + struImageVideoAdjust.dwBadCursorPointX + " dwBadCursorPointY:" + struImageVideoAdjust.dwBadCursorPointY + " byPointXShiftLeft:" + struImageVideoAdjust.byPointXShiftLeft + " byPointXShiftRight:" + struImageVideoAdjust.byPointXShiftRight + " byPointYShiftUp:" + struImageVideoAdjust.byPointYShiftUp + " byPointYShiftDown:" + struImageVideoAdjust.byPointYShiftDown + " byDeleteBadPoint:" + struImageVideoAdjust.byDeleteBadPoint);
            return false;
        }
    }

    /**
     * Sends the given structure with the current user ID and returns the SDK's result. Nothing in
     * the shown code calls this private method.
     */
    private boolean USB_SetImageVideoAdjust(USB_IMAGE_VIDEO_ADJUST adjust) {
        if (JavaInterface.getInstance().USB_SetImageVideoAdjust(m_dwCurUserID, adjust)) {
            Log.i("[USBDemo1]", "USB_SetImageVideoAdjust Success!  byImageFlipStyle:" + struImageVideoAdjust.byImageFlipStyle + " byPowerLineFrequencyMode:" + struImageVideoAdjust.byPowerLineFrequencyMode + " byCorridor:" + struImageVideoAdjust.byCorridor + " byDigitalZoom:" + struImageVideoAdjust.byDigitalZoom + " byCursor:" + struImageVideoAdjust.byCursor + " byBadPointCursor:" + struImageVideoAdjust.byBadPointCursor + " byBadPointCursorShiftMode:" + struImageVideoAdjust.byBadPointCursorShiftMode + " dwCursorPointX:" + struImageVideoAdjust.dwCursorPointX + " dwCursorPointY:" + struImageVideoAdjust.dwCursorPointY + " dwBadCursorPointX:" + struImageVideoAdjust.dwBadCursorPointX + " dwBadCursorPointY:" + struImageVideoAdjust.dwBadCursorPointY + " byPointXShiftLeft:" + struImageVideoAdjust.byPointXShiftLeft + " byPointXShiftRight:" + struImageVideoAdjust.byPointXShiftRight + " byPointYShiftUp:" + struImageVideoAdjust.byPointYShiftUp + " byPointYShiftDown:" + struImageVideoAdjust.byPointYShiftDown + " byDeleteBadPoint:" + struImageVideoAdjust.byDeleteBadPoint);
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetImageVideoAdjust failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " byImageFlipStyle:" + struImageVideoAdjust.byImageFlipStyle + " byPowerLineFrequencyMode:" + struImageVideoAdjust.byPowerLineFrequencyMode + " byCorridor:" + struImageVideoAdjust.byCorridor + " byDigitalZoom:" + struImageVideoAdjust.byDigitalZoom + " byCursor:" + struImageVideoAdjust.byCursor + " byBadPointCursor:" + struImageVideoAdjust.byBadPointCursor + " byBadPointCursorShiftMode:" + struImageVideoAdjust.byBadPointCursorShiftMode + " dwCursorPointX:" + struImageVideoAdjust.dwCursorPointX + " dwCursorPointY:" + struImageVideoAdjust.dwCursorPointY + " dwBadCursorPointX:" + struImageVideoAdjust.dwBadCursorPointX + " dwBadCursorPointY:" + struImageVideoAdjust.dwBadCursorPointY + " byPointXShiftLeft:" + struImageVideoAdjust.byPointXShiftLeft + " byPointXShiftRight:" + struImageVideoAdjust.byPointXShiftRight + " byPointYShiftUp:" + struImageVideoAdjust.byPointYShiftUp + " byPointYShiftDown:" + struImageVideoAdjust.byPointYShiftDown + " byDeleteBadPoint:" + struImageVideoAdjust.byDeleteBadPoint);
            return false;
        }
    }

    /**
     * A one-shot command that carries only the user ID. No parameter structure is read or kept.
     */
    public boolean USB_SetImageBackGroundCorrect() {
        if (JavaInterface.getInstance().USB_SetImageBackGroundCorrect(m_dwCurUserID)) {
            Log.i("[USBDemo1]", "USB_SetImageBackGroundCorrect Success! ");
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetImageBackGroundCorrect failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
    }

    /**
     * Like the background correction call, this sends only the user ID and changes no local state.
     */
    public boolean USB_SetImageManualCorrect() {
        if (JavaInterface.getInstance().USB_SetImageManualCorrect(m_dwCurUserID)) {
            Log.i("[USBDemo1]", "USB_SetImageManualCorrect Success! ");
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_SetImageManualCorrect failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            return false;
        }
    }

    /**
     * Fetches a JPEG picture together with its appended data. On success it writes two files,
     * named after the current time, into the save folder: the first dwP2pDataLen bytes of
     * byP2pData and the first dwJpegPicLen bytes of byJpegPic. It returns true whenever the SDK
     * call succeeds, even if neither file could be written.
     */
    public boolean USB_GetJpegpicWithAppendData() {
        // The files go into a "dortedor" folder at the root of external storage. mkdir creates
        // only that one level, and its result is not checked. If the folder cannot be made,
        // opening the files below fails and is only printed.
        String savePath = Environment.getExternalStorageDirectory().getPath() + "/dortedor";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }

        USB_JPEGPIC_WITH_APPENDDATA struJpegPicWithAppendData = new USB_JPEGPIC_WITH_APPENDDATA();

        if (JavaInterface.getInstance().USB_GetJpegpicWithAppendData(m_dwCurUserID, struJpegPicWithAppendData)) {
            Log.i("[USBDemo1]", "USB_GetJpegpicWithAppendData Success!  dwJpegPicLen:" + struJpegPicWithAppendData.dwJpegPicLen + " dwJpegPicWidth:" + struJpegPicWithAppendData.dwJpegPicWidth + " dwJpegPicHeight:" + struJpegPicWithAppendData.dwJpegPicHeight + " dwP2pDataLen:" + struJpegPicWithAppendData.dwP2pDataLen + " byIsFreezedata:" + struJpegPicWithAppendData.byIsFreezedata + " byTemperatureDataLength:" + struJpegPicWithAppendData.byTemperatureDataLength + " dwScale:" + struJpegPicWithAppendData.dwScale + " iOffset:" + struJpegPicWithAppendData.iOffset);

            // The pattern gives a four-digit year, month and day joined by hyphens, then a 24-hour
            // time with colons, in the default locale and time zone.
            String timestr_p2p = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date());
            FileOutputStream output_p2p = null;
            try {
                output_p2p = new FileOutputStream(savePath + "/" + timestr_p2p + "_p2p.bin");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // the stream stays null when the file could not be created
                if (output_p2p != null) {
                    try {
                        // The length comes from the SDK's dwP2pDataLen, not from the array's size.
                        // Only that many bytes from offset 0 are written.
                        output_p2p.write(struJpegPicWithAppendData.byP2pData, 0, struJpegPicWithAppendData.dwP2pDataLen);
                    } finally {
                        // Closing in finally releases the file even if write throws. An
                        // IOException from either step reaches the outer catch and is only
                        // printed.
                        output_p2p.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A separate timestamp is taken for the JPEG. If a second boundary passes between the
            // two calls, the two file names carry different times.
            String timestr_jpeg = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date());
            FileOutputStream output_jpeg = null;
            try {
                output_jpeg = new FileOutputStream(savePath + "/" + timestr_jpeg + "_jpeg.jpg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                if (output_jpeg != null) {
                    try {
                        // As with the appended data, the JPEG length comes from dwJpegPicLen
                        // reported by the SDK.
                        output_jpeg.write(struJpegPicWithAppendData.byJpegPic, 0, struJpegPicWithAppendData.dwJpegPicLen);
                    } finally {
                        output_jpeg.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Success here reflects only the SDK call. File errors are printed but never change
            // the return value.
            return true;
        } else {
            Log.e("[USBDemo1]", "USB_GetJpegpicWithAppendData failed! error:" + JavaInterface.getInstance().USB_GetLastError() + " dwJpegPicLen:" + struJpegPicWithAppendData.dwJpegPicLen + " dwJpegPicWidth:" + struJpegPicWithAppendData.dwJpegPicWidth + " dwJpegPicHeight:" + struJpegPicWithAppendData.dwJpegPicHeight + " dwP2pDataLen:" + struJpegPicWithAppendData.dwP2pDataLen + " byIsFreezedata:" + struJpegPicWithAppendData.byIsFreezedata + " byTemperatureDataLength:" + struJpegPicWithAppendData.byTemperatureDataLength + " dwScale:" + struJpegPicWithAppendData.dwScale + " iOffset:" + struJpegPicWithAppendData.iOffset);
            return false;
        }
    }


    /**
     * Switches the home views between the connected and disconnected layouts. Like all Android
     * view changes, it must run on the UI thread. The camera image, USB icon, home text and button
     * bar are used without null checks, so they must be assigned before the first call. The other
     * views are checked. With true, it also reads brightness and contrast from the device, which
     * needs a logged-in user ID.
     */
    public void updateConnStatus(boolean bConnUsb) {
        if (bConnUsb) {
            // Calls through getInstance() reach the same object as this when the method is called
            // on the shared instance.
            getInstance().imageView_show_camera.setVisibility(View.GONE);
            getInstance().imageView_conn_usb.setVisibility(View.GONE);
            getInstance().text_home.setVisibility(View.GONE);
            getInstance().linearLayoutHandBtns.setVisibility(View.VISIBLE);
            if (fab != null) {
                fab.show();
            }
            if (fabPixel != null) {
                fabPixel.show();
            }

            // The seek bar moves only when the read succeeds, and otherwise keeps its position.
            // seekBarBrightNess, like seekBarContrast, is not null-checked inside this branch.
            if (getInstance().USB_GetImageBrightNess()) {
                seekBarBrightNess.setProgress(struImageBrightNess.dwBrightness);
            }

            if (USB_GetImageContrast()) {
                seekBarContrast.setProgress(struImageContrast.dwContrast);
            }

            // The colour list is hidden in both branches, whatever isShowColorsGroup holds. Only
            // the colour button's highlight follows that flag here.
            if (getInstance().colorScrollView != null) {
                getInstance().colorScrollView.setVisibility(View.GONE);
            }

            // The contrast, brightness and temperature panels all follow the single
            // isShowTempContrast flag, so they are shown or hidden together.
            if (getInstance().linearLayoutContrast != null) {
                getInstance().linearLayoutContrast.setVisibility(getInstance().isShowTempContrast ? View.VISIBLE : View.GONE);
            }

            if (getInstance().linearLayoutBrightNess != null) {
                getInstance().linearLayoutBrightNess.setVisibility(getInstance().isShowTempContrast ? View.VISIBLE : View.GONE);
            }

            if (getInstance().linearLayoutTemp != null) {
                getInstance().linearLayoutTemp.setVisibility(getInstance().isShowTempContrast ? View.VISIBLE : View.GONE);
            }

            if (imgButtonTempContrast != null) {
                // "#11FFFFFF" is ARGB: alpha 0x11 is 17 of 255, about 7% opacity, over full white.
                // This gives the faint highlight, and Color.TRANSPARENT removes it.
                imgButtonTempContrast.setBackgroundColor(isShowTempContrast ? Color.parseColor("#11FFFFFF") : Color.TRANSPARENT);
            }

            if (imgButtonColorsGroup != null) {
                imgButtonColorsGroup.setBackgroundColor(isShowColorsGroup ? Color.parseColor("#11FFFFFF") : Color.TRANSPARENT);
            }

            if (imgButtonOnOffCamera != null) {
                imgButtonOnOffCamera.setBackgroundColor(isStartPhoneCamera ? Color.parseColor("#11FFFFFF") : Color.TRANSPARENT);
            }

        } else {
            // The disconnected branch shows the placeholder image, USB icon and text again and
            // hides the button bar and both floating buttons. It makes no SDK calls.
            getInstance().imageView_show_camera.setVisibility(View.VISIBLE);
            getInstance().imageView_conn_usb.setVisibility(View.VISIBLE);
            getInstance().text_home.setVisibility(View.VISIBLE);
            getInstance().linearLayoutHandBtns.setVisibility(View.GONE);
            if (fab != null) {
                fab.hide();
            }
            if (fabPixel != null) {
                fabPixel.hide();
            }

            if (getInstance().colorScrollView != null) {
                getInstance().colorScrollView.setVisibility(View.GONE);
            }

            // All three panels are hidden here regardless of isShowTempContrast, since nothing can
            // be adjusted without a device.
            if (getInstance().linearLayoutContrast != null) {
                getInstance().linearLayoutContrast.setVisibility(View.GONE);
            }

            if (getInstance().linearLayoutBrightNess != null) {
                getInstance().linearLayoutBrightNess.setVisibility(View.GONE);
            }

            if (getInstance().linearLayoutTemp != null) {
                getInstance().linearLayoutTemp.setVisibility(View.GONE);
            }

            // Highlights are cleared, but the flags keep their values. A later call with true
            // restores the earlier panel and highlight state.
            if (imgButtonTempContrast != null) {
                imgButtonTempContrast.setBackgroundColor(Color.TRANSPARENT);
            }

            if (imgButtonColorsGroup != null) {
                imgButtonColorsGroup.setBackgroundColor(Color.TRANSPARENT);
            }

            if (imgButtonOnOffCamera != null) {
                imgButtonOnOffCamera.setBackgroundColor(Color.TRANSPARENT);
            }


        }
    }



}
