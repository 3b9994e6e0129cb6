package com.lorbeza.arcreation;

/**
 * Told once a permission request has ended; it carries no result, so the state is read again.
 */
public interface PermissionCallback {
    void onPermissionResultReceived();
}
