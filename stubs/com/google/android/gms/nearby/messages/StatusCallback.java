// Stand-in for Nearby Messages' com.google.android.gms.nearby.messages.StatusCallback: told when the user grants or revokes
// the permission; does nothing unless overridden.
package com.google.android.gms.nearby.messages;

public class StatusCallback {
    public void onPermissionChanged(boolean permissionGranted) {
    }
}
