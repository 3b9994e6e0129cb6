/*
 * Gives the Unity side static helpers for runtime permissions. Each request first checks the
 * current state through getPermissionState. When everything asked for is already granted, the
 * callback runs at once. Otherwise the callback is parked in PermissionActivity.Callback and that
 * activity is launched to ask the user. Other helpers open the app's settings page and ask whether
 * a rationale should be shown.
 */
package com.lorbeza.arcreation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import unnamed.FieldMath;

public class Permissions {
    private static final String WRITE_EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static int getAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Maps the check result to PermissionState values: GRANTED and DENIED match the PackageManager
     * constants, and any other result counts as NOT_GRANTED.
     */
    public static int getPermissionState(String permission) {
        // On Android 11+, the storage write permission is reported as granted without asking
        if (getAndroidVersion() >= Build.VERSION_CODES.R && permission.equals(WRITE_EXTERNAL_STORAGE_PERMISSION)) {
            return PermissionState.GRANTED.getValue();
        }
        int state = FieldMath.checkPermission(UnityPlayer.currentActivity.getApplicationContext(), permission);
        if (state == PackageManager.PERMISSION_GRANTED) {
            return PermissionState.GRANTED.getValue();
        } else if (state == PackageManager.PERMISSION_DENIED) {
            return PermissionState.DENIED.getValue();
        } else {
            return PermissionState.NOT_GRANTED.getValue();
        }
    }

    /**
     * Opens the system details screen for this app, where the user can change permissions;
     * NEW_TASK lets the intent start outside the current task stack.
     */
    public static void openSettings() {
        Activity activity = UnityPlayer.currentActivity;
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * One ungranted entry is enough to request the whole array. For example, with one granted and
     * one denied permission, both are passed to PermissionActivity. An empty array, or one where
     * every entry is granted, calls back at once.
     */
    public static void requestMultiplePermissions(String[] permissions, PermissionCallback callback) {
        boolean requestNeeded = false;
        for (String permission : permissions) {
            if (getPermissionState(permission) != PermissionState.GRANTED.getValue()) {
                requestNeeded = true;
                break;
            }
        }

        if (!requestNeeded) {
            if (callback != null) {
                callback.onPermissionResultReceived();
            }
            return;
        }

        Context context = UnityPlayer.currentActivity.getApplicationContext();
        // Stored before the activity starts so its result handler can find it; a second request
        // before the first result overwrites it.
        PermissionActivity.Callback = callback;
        var intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA_PERMISSION, permissions);
        UnityPlayer.currentActivity.startActivity(intent);
    }

    public static void requestPermission(String permission, PermissionCallback callback) {
        if (getPermissionState(permission) == PermissionState.GRANTED.getValue()) {
            if (callback != null) {
                callback.onPermissionResultReceived();
            }
            return;
        }

        Context context = UnityPlayer.currentActivity.getApplicationContext();
        PermissionActivity.Callback = callback;
        var intent = new Intent(context, PermissionActivity.class);
        String[] permissions = {permission};
        intent.putExtra(PermissionActivity.EXTRA_PERMISSION, permissions);
        UnityPlayer.currentActivity.startActivity(intent);
    }

    public static boolean shouldShowLocationRationale(String permission) {
        return FieldMath.shouldShowRationale(UnityPlayer.currentActivity, permission);
    }
}
