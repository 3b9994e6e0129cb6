/*
 * Stands in for an enum entries list during Java serialization: the constructor keeps only the
 * enum class, and readResolve rebuilds the entries from that class's constants.
 */
package unnamed;

import java.io.Serializable;

import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesSerializer implements Serializable {
    public final Class enumClass;

    public EnumEntriesSerializer(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        // The enum class is taken from the array's runtime component type, so the array passed in
        // must be typed as the enum's own array.
        Class<?> klass = entries.getClass().getComponentType();
        Intrinsics.checkNotNull(klass);
        this.enumClass = klass;
    }

    /**
     * Java serialization calls readResolve after reading and returns its result in place of this
     * holder.
     */
    private final Object readResolve() {
        Object[] enumConstants = this.enumClass.getEnumConstants();
        Intrinsics.checkNotNullExpressionValue(enumConstants, "getEnumConstants(...)");
        return EnumEntriesKt.enumEntries((Enum[]) enumConstants);
    }
}
