/*
 * Holds a device name and device id as an immutable pair with value-style equals, hashCode and
 * toString. One constructor takes a field-presence bitmask for deserialization, and the other
 * takes both values directly.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AuthViaDeviceIdBody {

    @NotNull
    public static final AuthViaDeviceIdBodyCompanion Companion = new AuthViaDeviceIdBodyCompanion();
    public final String device;
    public final String deviceId;

    public AuthViaDeviceIdBody(int i, String str, String str2) {
        // Both low bits of the mask must be set, one per field. For example, mask 1 gives 1 & 3 =
        // 1, so the missing-field path runs, and the throw null after it raises a
        // NullPointerException if that call returns.
        if (3 != (i & 3)) {
            SerializationErrors.throwMissingFields(i, 3, AuthViaDeviceIdBodySerializer.descriptor);
            throw null;
        }
        this.device = str;
        this.deviceId = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthViaDeviceIdBody)) {
            return false;
        }
        AuthViaDeviceIdBody authViaDeviceIdBody = (AuthViaDeviceIdBody) obj;
        return Intrinsics.g(this.device, authViaDeviceIdBody.device) && Intrinsics.g(this.deviceId, authViaDeviceIdBody.deviceId);
    }

    public final int hashCode() {
        // Hash is device hash * 31 + deviceId hash, so device "a" and deviceId "b" give 97 * 31 +
        // 98 = 3105.
        return this.deviceId.hashCode() + (this.device.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AuthViaDeviceIdBody(device=");
        stringBuilder.append(this.device);
        stringBuilder.append(", deviceId=");
        return StringHelper.appendAndBuild(stringBuilder, this.deviceId, ')');
    }

    public AuthViaDeviceIdBody(String str, String str2) {
        Intrinsics.o(str, "device");
        Intrinsics.o(str2, "deviceId");
        this.device = str;
        this.deviceId = str2;
    }
}
