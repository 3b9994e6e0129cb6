/*
 * Checks Permissions against a Robolectric Unity activity. A request is handed to
 * PermissionActivity, and the system's answer comes back through that activity's result callback
 * to the PermissionCallback. A permission that is already granted is answered without starting a
 * new activity. Each test starts from the activity that startUnity sets as UnityPlayer's current
 * one, which Permissions starts its activities from.
 */
package com.lorbeza.arcreation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private UnityPlayerActivity activity;
    private final AtomicInteger results = new AtomicInteger();
    /**
     * Each answer to the callback bumps results, so the tests count how many times it ran.
     */
    private final PermissionCallback callback = results::incrementAndGet;

    @Before
    public void startUnity() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Set before each test so that Permissions works on this test's fresh activity.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void requestRunsThroughPermissionActivityAndReachesTheCallback() {
        assertEquals(PermissionState.DENIED.getValue(), Permissions.getPermissionState(Manifest.permission.CAMERA));
        Permissions.requestMultiplePermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, callback);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, started).setup();
        PermissionActivity permissionActivity = controller.get();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(permissionActivity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result grants CAMERA and denies RECORD_AUDIO. The activity finishes, and the
        // callback runs once for the whole two-permission request.
        permissionActivity.onRequestPermissionsResult(0, new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(permissionActivity.isFinishing());
        assertEquals(1, results.get());
        assertEquals(PermissionState.GRANTED.getValue(), Permissions.getPermissionState(Manifest.permission.CAMERA));

        // Clearing started intents lets the null check below prove that the second request started
        // nothing.
        shadowOf(activity).clearNextStartedActivities();
        Permissions.requestPermission(Manifest.permission.CAMERA, callback);
        // results goes from 1 to 2 with no new activity, because CAMERA is granted by now.
        assertEquals("granted: answered at once", 2, results.get());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // WRITE_EXTERNAL_STORAGE is never granted here yet reads as GRANTED, on the SDK 35 level
        // that the other test checks.
        assertEquals("Android 11+ grants storage writes", PermissionState.GRANTED.getValue(),
                Permissions.getPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void openSettingsShowsThisAppsDetails() {
        Permissions.openSettings();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package: URI names the app's own package, so the settings screen opens on its
        // details.
        assertEquals(Uri.parse("package:com.lorbeza.jw2"), settings.getData());
        assertEquals(35, Permissions.getAndroidVersion());
    }
}
