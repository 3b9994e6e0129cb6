/*
 * Pairs a device name with a device id for a JWT request, built from a caller's values, a fresh
 * random UUID or the Android id. The two device-based builders return Either, so a missing id
 * becomes a Left Error instead of an exception.
 */
package com.privonor.android.mobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.util.UUID;

/** The device a JWT is requested for: its name and id as the sign-in server takes them. */
public final class RequestJWTIdentity {
    @NonNull
    public final DeviceName deviceName;
    @NonNull
    public final DeviceId deviceId;

    private RequestJWTIdentity(@NonNull DeviceName deviceName, @NonNull DeviceId deviceId) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
    }

    @NonNull
    public static RequestJWTIdentity fromDevice(@NonNull DeviceName deviceName, @NonNull DeviceId deviceId) {
        return new RequestJWTIdentity(deviceName, deviceId);
    }

    /** This device under a fresh random id. */
    @NonNull
    public static Either<Error, RequestJWTIdentity> withUuid() {
        // Never fails: each call draws a new UUID, so two calls name the same device with
        // different ids.
        return Either.right(fromDevice(DeviceName.ofThisDevice(), new DeviceId(UUID.randomUUID().toString())));
    }

    /** This device under its Android id; Left when the device has none. */
    @SuppressLint("HardwareIds")
    @NonNull
    public static Either<Error, RequestJWTIdentity> withDeviceId(@NonNull Context context) {
        // The lookup can return null; whatever NonEmptyString.of rejects becomes the Left below,
        // and only an accepted id is paired with this device's name.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return NonEmptyString.of(androidId)
                .map(id -> Either.<Error, RequestJWTIdentity>right(fromDevice(DeviceName.ofThisDevice(), new DeviceId(id.getString()))))
                .orElseGet(() -> Either.left(Error.forMessage("The device has no Android id")));
    }

    public static final class DeviceName {
        @NonNull
        public final String name;

        public DeviceName(@NonNull String name) {
            this.name = name;
        }

        @NonNull
        static DeviceName ofThisDevice() {
            // Manufacturer and model joined by one space, both read from android.os.Build.
            return new DeviceName(Build.MANUFACTURER + " " + Build.MODEL);
        }
    }

    public static final class DeviceId {
        @NonNull
        public final String id;

        public DeviceId(@NonNull String id) {
            this.id = id;
        }
    }
}
