/*
 * Singleton whose getFlags simply returns FlagSource.read(); @DoNotInline keeps that call in its
 * own method.
 */
package unnamed;

import androidx.annotation.DoNotInline;

public final class DeviceFlags {
    public static final DeviceFlags INSTANCE = new DeviceFlags();

    @DoNotInline
    public final int getFlags() {
        return FlagSource.read();
    }
}
