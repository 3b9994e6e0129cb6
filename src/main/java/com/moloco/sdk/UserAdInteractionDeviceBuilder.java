package com.moloco.sdk;

import android.os.Build;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for the user ad interaction device message.
 */
public final class UserAdInteractionDeviceBuilder extends GeneratedMessageLite.Builder
        implements UserIntent$UserAdInteractionExt$DeviceOrBuilder {

    public UserAdInteractionDeviceBuilder(GeneratedMessageLite lite) {
        super(lite);
    }

    /**
     * Sets the model.
     *
     * @param value The value to set.
     */
    public final void setModel(String value) {
        // Copy first, because writing straight into the shared instance would also alter messages
        // built earlier from this builder.
        copyOnWrite();
        UserAdInteractionDevice.setModel((UserAdInteractionDevice) this.instance, value);
    }

    /**
     * Clears the make field.
     */
    public final void clearMake() {
        // Clearing is a write too, so it needs the same copy first.
        copyOnWrite();
        UserAdInteractionDevice.clearMake((UserAdInteractionDevice) this.instance);
    }

    /**
     * Sets the OS version to this device's release (Build.VERSION.RELEASE).
     */
    public final void setOsVersion() {
        String value = Build.VERSION.RELEASE;
        copyOnWrite();
        UserAdInteractionDevice.setOsVersion((UserAdInteractionDevice) this.instance, value);
    }

    /**
     * Sets the battery level.
     *
     * @param value The value to set.
     */
    public final void setBatteryLevel(float value) {
        // No range check happens here, so any float, NaN or negative included, is handed on as
        // given.
        copyOnWrite();
        UserAdInteractionDevice.setBatteryLevel((UserAdInteractionDevice) this.instance, value);
    }
}
