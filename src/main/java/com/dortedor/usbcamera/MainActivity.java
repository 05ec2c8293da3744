/*
 * Drives a USB camera device and the phone's own camera through CameraX, keeping most shared state
 * and views in the UserDevice singleton. onCreate wires toolbar buttons whose handlers read and
 * flip singleton flags, then starts a Timer that posts one pass of a connection sequence to the
 * main thread every 2000 ms: SDK init, device enumeration, login, then USB preview. Each pass
 * skips steps already done and returns at the first failure, so later passes retry. reLoadConfigs
 * rolls the sequence back to enumeration when the device stops answering or preview fails. The
 * phone camera is bound by startCamera and bindPreview and torn down by mStopCamera or
 * homeStopCamera.
 */
package com.dortedor.usbcamera;

import android.Manifest;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.jalnoza.Interface.JavaInterface;
import com.jalnoza.Interface.USB_DEVICE_INFO;
import com.dortedor.usbcamera.common.PermissionManager;
import com.dortedor.usbcamera.databinding.ActivityMainBinding;
import com.dortedor.usbcamera.devices.PreviewActivity;
import com.dortedor.usbcamera.devices.Upgrade;
import com.dortedor.usbcamera.devices.UserDevice;
import com.dortedor.usbcamera.ui.home.HomeFragment;

import java.io.File;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

public class MainActivity extends AppCompatActivity implements SurfaceHolder.Callback, CameraXConfig.Provider {
    /**
     * Runs the connection poll scheduled in checkTimer and is cancelled in onDestroy; a cancelled
     * java.util.Timer rejects new tasks with IllegalStateException.
     */
    public Timer checkTimer = new Timer();
    /**
     * Stays null until initUsbDevice runs on a tick that finds m_bInit false, and each such run
     * replaces it with a new PreviewActivity.
     */
    public PreviewActivity m_objPreview = null;
    public Upgrade m_objUpgrade = null;
    /**
     * Read once from the singleton when the activity is constructed, so later changes to the
     * thermal stream parameters are not seen through this field.
     */
    int thermalVideoCodingType =
            UserDevice.getInstance().struThermalStreamParam.byVideoCodingType;
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Read on the Timer's background thread and written on the main thread, so volatile lets the
     * tick see the latest write.
     */
    volatile boolean isThreadRunning = false;
    FragmentManager manager;
    NavHostFragment mainFragment;
    HomeFragment homeFragment;

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // Supplies CameraX with its default Camera2-backed configuration, unchanged.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).build();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the two-second poll so no further ticks post work for this activity.
        checkTimer.cancel();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept on the singleton rather than in a field here, so other classes using
        // UserDevice reach the same views; every line below reads it from there.
        UserDevice.getInstance().binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(UserDevice.getInstance().binding.getRoot());
        manager = getSupportFragmentManager();
        setSupportActionBar(UserDevice.getInstance().binding.appBarMain.toolbar);

        UserDevice.getInstance().fab = UserDevice.getInstance().binding.appBarMain.fab;
        UserDevice.getInstance().fabPixel = UserDevice.getInstance().binding.appBarMain.fabPixel;

        UserDevice.getInstance().imgButtonLight = UserDevice.getInstance().binding.appBarMain.imgButtonLight;//照明灯
        UserDevice.getInstance().imgButtonLight.setBackgroundColor(Color.TRANSPARENT);
        UserDevice.getInstance().imgButtonLight.setOnClickListener(v -> {
            // The torch needs a bound camera. phoneCamera is cleared by both stop methods but
            // isStartPhoneCamera only by mStopCamera, so after homeStopCamera the null check is
            // what rejects the click.
            if (!UserDevice.getInstance().isStartPhoneCamera || UserDevice.getInstance().phoneCamera == null) {
                Toast.makeText(v.getContext(),
                        "手机相机未开启!", Toast.LENGTH_SHORT).show();
            } else {
                // enableTorch gets the negation of the flag and the flag is flipped straight
                // after, without waiting on the returned future, so the flag tracks the request
                // rather than a confirmed torch state.
                UserDevice.getInstance().phoneCamera.getCameraControl().enableTorch(!UserDevice.getInstance().isOpenLight);
                UserDevice.getInstance().isOpenLight = !UserDevice.getInstance().isOpenLight;
            }
            // Runs on both branches so the button tint matches isOpenLight after every click.
            updateOnOffLightStatus();
        });

        UserDevice.getInstance().imgButtonOnOffCamera = UserDevice.getInstance().binding.appBarMain.imgButtonOnOffCamera;//显示与隐藏phoneCamera画面
        UserDevice.getInstance().imgButtonOnOffCamera.setBackgroundColor(Color.TRANSPARENT);
        UserDevice.getInstance().imgButtonOnOffCamera.setOnClickListener(v -> {
            // A running phone camera is stopped; otherwise it is started only while the USB
            // preview is up; with neither, the user is asked to connect the device.
            if (UserDevice.getInstance().isStartPhoneCamera) {
                mStopCamera();
            } else if (UserDevice.getInstance().m_bPreview) {
                startCamera();
            } else {
                Toast.makeText(v.getContext(),
                        "请先连接设备!", Toast.LENGTH_SHORT).show();
            }
            // startCamera binds asynchronously, so right after it this still paints the off state;
            // bindPreview repaints once binding succeeds.
            updateOnOffCameraStatus();
        });

        UserDevice.getInstance().imgButtonColorsGroup = UserDevice.getInstance().binding.appBarMain.imgButtonColorsGroup;//切换色带
        UserDevice.getInstance().imgButtonColorsGroup.setBackgroundColor(Color.TRANSPARENT);
        UserDevice.getInstance().imgButtonColorsGroup.setOnClickListener(v -> {
            if (!UserDevice.getInstance().m_bPreview) {
                Toast.makeText(v.getContext(),
                        "请先连接设备!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Panel visibility and button tint follow the toggled flag; alpha 0x11 on white is
            // about 7% opacity, the same on-state tint the other buttons use.
            UserDevice.getInstance().isShowColorsGroup = !UserDevice.getInstance().isShowColorsGroup;
            UserDevice.getInstance().colorScrollView.setVisibility(
                    UserDevice.getInstance().isShowColorsGroup ? View.VISIBLE : View.GONE);
            UserDevice.getInstance().imgButtonColorsGroup.setBackgroundColor(
                    UserDevice.getInstance().isShowColorsGroup ? Color.parseColor("#11FFFFFF") : Color.TRANSPARENT);
        });

        UserDevice.getInstance().imgButtonTempContrast = UserDevice.getInstance().binding.appBarMain.imgButtonTempContrast;
        UserDevice.getInstance().imgButtonTempContrast.setBackgroundColor(Color.TRANSPARENT);
        UserDevice.getInstance().imgButtonTempContrast.setOnClickListener(v -> {
            if (!UserDevice.getInstance().m_bPreview) {
                Toast.makeText(v.getContext(),
                        "请先连接设备!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The contrast, brightness and temperature rows share one flag and are shown or hidden
            // together.
            UserDevice.getInstance().isShowTempContrast = !UserDevice.getInstance().isShowTempContrast;
            UserDevice.getInstance().linearLayoutContrast.setVisibility(
                    UserDevice.getInstance().isShowTempContrast ? View.VISIBLE : View.GONE);
            UserDevice.getInstance().linearLayoutBrightNess.setVisibility(
                    UserDevice.getInstance().isShowTempContrast ? View.VISIBLE : View.GONE);
            UserDevice.getInstance().linearLayoutTemp.setVisibility(
                    UserDevice.getInstance().isShowTempContrast ? View.VISIBLE : View.GONE);
            UserDevice.getInstance().imgButtonTempContrast.setBackgroundColor(
                    UserDevice.getInstance().isShowTempContrast ? Color.parseColor("#11FFFFFF") : Color.TRANSPARENT);
        });

        UserDevice.getInstance().fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click first reads the device's current image adjustment, then sends the
                // flip setting.
                UserDevice.getInstance().USB_GetImageVideoAdjust();
                UserDevice.getInstance().USB_SetImageVideoAdjustFlipStyle();
            }
        });

        UserDevice.getInstance().fabPixel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // m_objPreview is null until the first initUsbDevice.
                m_objPreview.changeShowRect();
            }
        });

        // Both floating buttons start hidden.
        UserDevice.getInstance().fab.hide();
        UserDevice.getInstance().fabPixel.hide();
        DrawerLayout drawer = UserDevice.getInstance().binding.drawerLayout;
        NavigationView navigationView = UserDevice.getInstance().binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_settings, R.id.nav_about)
                .setOpenableLayout(drawer)
                .build();
        // One NavController drives both the action bar title and up button and the drawer's menu
        // selection, keeping them in step.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Permission checks run on every create, before the polling timer is started.
        PermissionManager.CheckPermission(this);
        PermissionManager.CheckNetworkPermission(this);
        PermissionManager.CheckPermission(Manifest.permission.CAMERA, this);
        mainFragment = (NavHostFragment) manager.findFragmentById(R.id.nav_host_fragment_content_main);
        homeFragment = (HomeFragment) mainFragment.getChildFragmentManager().findFragmentById(R.id.nav_home);

        // The first tick fires at once, but its work is posted to the main thread, so it runs only
        // after onCreate returns.
        checkTimer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Falls back to the default up handling when the NavController does not navigate up.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Polls the USB connection: each tick, on the main thread, goes through init, enumeration,
     * login and preview in order, skipping steps whose flag is set and returning at the first
     * failure, so a failed step is retried two seconds later.
     */
    void checkTimer() {
        // Inside the anonymous TimerTask and Runnable, this names those objects, so the activity
        // is captured here for the SDK calls that need it.
        MainActivity mainActivity = this;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                String tag = "[CheckTimer]";
                Log.i(tag, "正在运行程序中...");
                // Ticks are skipped while isThreadRunning is true.
                if (isThreadRunning)
                    return;
                // The Timer thread must not touch views or the preview, so the whole pass is
                // posted to the main thread and the tick itself returns at once.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // When the home page is not loaded, any running preview is stopped and
                        // nothing else is attempted. m_bPreview is already cleared when home's
                        // view goes, so the preview object itself is asked to stop.
                        if (!UserDevice.getInstance().isLoadHome) {
                            if (m_objPreview != null) {
                                m_objPreview.StopPreview();
                            }
                            return;
                        }
                        boolean connectSts = UserDevice.getInstance().m_bPreview;
                        // The counter rises on every tick that does not reload, connected or not.
                        // From 0 with nothing resetting it, ticks leave 1, 2, 3, 4, and the fifth
                        // tick, about eight seconds after the first, sees 4 > 3 while previewing
                        // and treats the device as gone.
                        if (connectSts && UserDevice.getInstance().DeviceExitTimeOutFlag > 3) { // 判断设备掉线条件
                            // The reload clears m_bPreview, m_bLogin and the device count, so
                            // following ticks enumerate, log in and start preview again.
                            reLoadConfigs(mainActivity);
                            return;
                        } else
                            UserDevice.getInstance().DeviceExitTimeOutFlag++;
                        // Clears the flags and count before initUsbDevice, which recreates the
                        // preview object and tries enumeration and login itself, so the checks
                        // below may find only preview left to do.
                        if (!UserDevice.getInstance().m_bInit) {
                            UserDevice.getInstance().m_bLogin = UserDevice.getInstance().m_bPreview = false;
                            UserDevice.getInstance().m_dwDevCount = 0;
                            initUsbDevice();
                        }
                        // Enumeration runs only when no device is known; the short-circuit skips
                        // GetDeviceInfo while a count and list exist, and a failed lookup ends the
                        // tick.
                        if ((UserDevice.getInstance().m_dwDevCount < 1 || UserDevice.getInstance().m_struDevInfoList.length < 1) && !UserDevice.getInstance().GetDeviceInfo(mainActivity)) {
                            return;
                        }
                        if (!UserDevice.getInstance().m_bLogin) {
                            // A failed login zeroes the count so the next tick enumerates devices
                            // again before retrying.
                            if (UserDevice.getInstance().LoginDeviceWithFd(mainActivity) == false) {
                                UserDevice.getInstance().m_bLogin = false;
                                UserDevice.getInstance().m_dwDevCount = 0;
                                return;
                            }
                            UserDevice.getInstance().m_bLogin = true;
                        }
                        if (!UserDevice.getInstance().m_bPreview) {
                            // On failure StartPreview has already rolled back through
                            // reLoadConfigs, so false here leaves the device to be found again on
                            // a later tick.
                            UserDevice.getInstance().m_bPreview = StartPreview();
                            UserDevice.getInstance().updateConnStatus(UserDevice.getInstance().m_bPreview);
                        }
                        // Reached only on ticks where no earlier return fired.
                        isThreadRunning = false;
                    }
                });
            }

        };
        checkTimer.schedule(task, 0, 2000);
    }

    /**
     * Rolls back to before enumeration in order: phone camera off, preview flag cleared, USB
     * preview stopped and background reset, device logged out, login and count cleared, status UI
     * set to disconnected. m_bInit is untouched, so the SDK is not initialised again; m_objPreview
     * must already exist.
     */
    private void reLoadConfigs(MainActivity ma) {
        mStopCamera();
        UserDevice.getInstance().m_bPreview = false;
        m_objPreview.StopPreview();
        m_objPreview.ResetBackground();
        UserDevice.getInstance().LogoutDevice(ma);
        UserDevice.getInstance().m_bLogin = false;
        UserDevice.getInstance().m_dwDevCount = 0;
        UserDevice.getInstance().updateConnStatus(false);
    }

    /**
     * Runs on each tick with m_bInit false: new preview and upgrade helpers, 128 fresh device-list
     * entries, SDK init, then enumeration and login. The list must hold at least 128 slots or the
     * loop throws; the GetDeviceInfo result is left to the tick's own checks.
     */
    void initUsbDevice() {
        m_objPreview = new PreviewActivity(this);
        m_objUpgrade = new Upgrade(this);
        for (int i = 0; i < 128; i++) {
            UserDevice.getInstance().m_struDevInfoList[i] = new USB_DEVICE_INFO();
        }
        UserDevice.getInstance().InitUsbSdk(this);
        UserDevice.getInstance().GetDeviceInfo(this);
        if (!UserDevice.getInstance().m_bLogin) {
            if (UserDevice.getInstance().LoginDeviceWithFd(this) == false) {
                UserDevice.getInstance().m_bLogin = false;
                UserDevice.getInstance().m_dwDevCount = 0;
            } else {
                UserDevice.getInstance().m_bLogin = true;
            }
        }
    }

    /**
     * Stops any running preview first so a restart does not stack two, then passes the logged-in
     * user ID and half the display size before starting on the singleton's surface holder.
     */
    public boolean StartPreview() {
        String tag = "[USBDemo]";
        m_objPreview.StopPreview();
        m_objPreview.SetUserID(UserDevice.getInstance().m_dwCurUserID);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division halves each side, so a 1080 x 2341 display gives 540 x 1170.
        m_objPreview.SetScreenResolution((dm.widthPixels / 2), (dm.heightPixels / 2));
        boolean bRet = m_objPreview.StartPreview(UserDevice.getInstance().m_pHolder);
        if (bRet) {
            Log.i(tag, "StartPreview Success! iUserID:" + UserDevice.getInstance().m_dwCurUserID);
        } else {
            Log.e(tag, "StartPreview failed! error:" + JavaInterface.getInstance().USB_GetLastError());
            // After this rollback the next tick starts again from enumeration; reLoadConfigs also
            // stops the preview once more after the failed start.
            reLoadConfigs(this);
        }
        return bRet;
    }

    /**
     * Unbinds any previous use cases, requests the provider future, and runs bindPreview on the
     * main executor when it completes; if getting the provider fails, mStopCamera resets state.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void startCamera() {
        if (UserDevice.getInstance().cameraProvider != null)
            UserDevice.getInstance().cameraProvider.unbindAll();
        UserDevice.getInstance().cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        UserDevice.getInstance().cameraProviderFuture.addListener(() -> {
                    try {
                        UserDevice.getInstance().cameraProvider = UserDevice.getInstance().cameraProviderFuture.get();
                        bindPreview(UserDevice.getInstance().cameraProvider);
                    } catch (ExecutionException | InterruptedException e) {
                        mStopCamera();
                    }
                },
                ContextCompat.getMainExecutor(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        try {
            // ROTATION_0 fixes the preview's target rotation instead of following the display.
            UserDevice.getInstance().preview = new Preview.Builder().setTargetRotation(Surface.ROTATION_0).build();
            UserDevice.getInstance().cameraSelector =
                    new CameraSelector.Builder()
                            .requireLensFacing(
                                    (UserDevice.getInstance().isPhoneCameraFront ?
                                            CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK))
                            .build();
            UserDevice.getInstance().preview.setSurfaceProvider(
                    UserDevice.getInstance().cameraPreviewView.getSurfaceProvider()
            );
            UserDevice.getInstance().imageAnalyzer = new ImageAnalysis.Builder().build();
            UserDevice.getInstance().imageCapture = new ImageCapture.Builder().build();
            // All three use cases are bound in one call on the lens chosen by isPhoneCameraFront
            // and tied to this activity's lifecycle; a binding error reaches the catch before
            // isStartPhoneCamera is set, leaving the camera marked off.
            UserDevice.getInstance().phoneCamera = cameraProvider.bindToLifecycle(this,
                    UserDevice.getInstance().cameraSelector, UserDevice.getInstance().imageCapture, UserDevice.getInstance().imageAnalyzer, UserDevice.getInstance().preview);
            initSetSurFaceViewHolder(UserDevice.getInstance().m_pSurfaceView);
            UserDevice.getInstance().isStartPhoneCamera = true;
            updateOnOffCameraStatus();
            UserDevice.getInstance().imageCameraChangeButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("[bindPreview]", "bindPreview:" + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

    }

    /**
     * A faint white background marks the on state, and Color.TRANSPARENT marks the off state.
     */
    void updateOnOffCameraStatus() {
        UserDevice.getInstance().imgButtonOnOffCamera.setBackgroundColor((!UserDevice.getInstance().isStartPhoneCamera) ? Color.TRANSPARENT : Color.parseColor("#11FFFFFF"));
    }

    void updateOnOffLightStatus() {
        UserDevice.getInstance().imgButtonLight.setBackgroundColor((!UserDevice.getInstance().isOpenLight) ? Color.TRANSPARENT : Color.parseColor("#11FFFFFF"));
    }

    /**
     * A null holder leaves everything unchanged; otherwise the screen is kept on while the surface
     * shows, its pixel format becomes transparent and it is raised in z-order.
     */
    private void initSetSurFaceViewHolder(SurfaceView surfaceView) {
        //获取surfaceHolder
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (surfaceHolder == null)
            return;
        surfaceHolder.setKeepScreenOn(true);

        //透明
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
    }

    /**
     * Full stop of the phone camera: use cases unbound, preview surface detached, state cleared,
     * isStartPhoneCamera set false and the torch marked off, since unbinding ends the torch as
     * well.
     */
    private void mStopCamera() {
        if (UserDevice.getInstance().cameraProvider != null)
            UserDevice.getInstance().cameraProvider.unbindAll();
        // preview stays null until a first bindPreview, for example when a device drops before
        // the phone camera was ever started.
        if (UserDevice.getInstance().preview != null)
            UserDevice.getInstance().preview.setSurfaceProvider(null);
        UserDevice.getInstance().cameraSelector = null;
        UserDevice.getInstance().phoneCamera = null;
        UserDevice.getInstance().cameraPreviewView.removeAllViews();
        UserDevice.getInstance().isStartPhoneCamera = false;
        UserDevice.getInstance().isOpenLight = false;
        updateOnOffLightStatus();
        UserDevice.getInstance().imageCameraChangeButton.setVisibility(View.GONE);
    }

    /**
     * Unlike mStopCamera, keeps isStartPhoneCamera and the preview's surface provider, so the
     * camera still counts as started while phoneCamera is null.
     */
    public void homeStopCamera() {
        if (UserDevice.getInstance().cameraProvider != null)
            UserDevice.getInstance().cameraProvider.unbindAll();
        UserDevice.getInstance().cameraSelector = null;
        UserDevice.getInstance().phoneCamera = null;
        UserDevice.getInstance().cameraPreviewView.removeAllViews();
        UserDevice.getInstance().isOpenLight = false;
        updateOnOffLightStatus();
        UserDevice.getInstance().imageCameraChangeButton.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless the camera has been started and bindPreview has created imageCapture.
     */
    public void takePhoto() {
        if (!UserDevice.getInstance().isStartPhoneCamera || UserDevice.getInstance().imageCapture == null)
            return;
        // Uses the app-specific external Pictures directory; mkdir creates only the last path
        // level, and a failure ends with a toast.
        File seePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!seePath.exists()) {
            if (!seePath.mkdir()) {
                Toast.makeText(getApplication(), "保存失败!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //以时间戳命名照片
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Named by the current millisecond count, so 123456789 gives 123456789_p.jpg.
        String fileName = currentTimeMillis + "_p.jpg";
        String outputPath = seePath + "/" + fileName;
        File file = new File(outputPath);
        // The save result arrives through the callbacks below on the main executor, so they can
        // show toasts directly.
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();

        //拍照
        UserDevice.getInstance().imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                Toast.makeText(getApplication(), "拍照成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                Toast.makeText(getApplication(), "保存失败!" + exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
