/*
 * Checks whether an activity holds a runtime permission and, if not, asks the system for it with
 * request code 100. All three methods follow the same steps and differ only in which permission
 * they check. They return nothing, so the user's answer arrives later through the activity's
 * permission-result callback.
 */
package com.dortedor.usbcamera.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManager {

    public static void CheckPermission(Activity activity){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.i("[USBDemo]","未获得读写权限");
            // When the platform says a rationale should be shown, no request is made and the
            // method only logs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.i("[USBDemo]","用户永久拒绝权限申请");
            } else {
                Log.i("[USBDemo]","申请权限");
                // Request code 100 is shared by all three methods, so a result handler cannot tell
                // them apart by code alone.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
        // Reached on every path, including right after a request is sent.
        Log.i("[USBDemo]","已获得读写权限");
    }

    /**
     * permissionId goes straight to the platform checks, for example Manifest.permission.CAMERA.
     */
    public static void CheckPermission(String permissionId, Activity activity){
        if (ContextCompat.checkSelfPermission(activity, permissionId) != PackageManager.PERMISSION_GRANTED) {
            Log.i("[USBDemo]","未获得权限");
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionId)) {
                Log.i("[USBDemo]","用户永久拒绝权限申请");
            } else {
                Log.i("[USBDemo]","申请权限");
                ActivityCompat.requestPermissions(activity, new String[]{permissionId}, 100);
            }
        }
        Log.i("[USBDemo]","已获得权限");
    }

    public static void CheckNetworkPermission(Activity activity){
        // INTERNET is a normal permission granted at install when declared in the manifest, so
        // this check usually passes and no request is made.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            Log.i("[USBDemo]","未获得网络权限");
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.INTERNET)) {
                Log.i("[USBDemo]","用户永久拒绝权限申请");
            } else {
                Log.i("[USBDemo]","申请权限");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.INTERNET}, 100);
            }
        }
        Log.i("[USBDemo]","已获得网络权限");
    }
}
