/*
 * Hosts a runtime permission request. It asks for the permissions passed in its intent, then
 * finishes and notifies the callback that Permissions stored in the static field.
 */
package com.lorbeza.arcreation;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import unnamed.FieldMath;

public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final int REQUEST_CODE = 0;
    public static final String EXTRA_PERMISSION = "[PERMISSION]";
    /**
     * Set by Permissions just before this activity starts; a later request replaces it.
     */
    public static PermissionCallback Callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] perms = getIntent().getStringArrayExtra(EXTRA_PERMISSION);
        FieldMath.requestPermissionsFor(this, perms, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results with another request code are ignored and leave the activity open.
        if (requestCode == REQUEST_CODE) {
            finish();
            // Copied to a local so the null check and the call use the same reference.
            PermissionCallback callback = Callback;
            if (callback != null) {
                callback.onPermissionResultReceived();
            }
        }
    }
}
