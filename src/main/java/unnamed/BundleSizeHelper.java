/*
 * Static helpers that store a Size or SizeF in a Bundle under the given key by calling
 * Bundle.putSize or putSizeF; @DoNotInline keeps each call in its own method.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BundleSizeHelper {

    @JvmStatic
    @DoNotInline
    public static final void putSize(@NotNull Bundle bundle, @NotNull String key, @Nullable Size size) {
        bundle.putSize(key, size);
    }

    @JvmStatic
    @DoNotInline
    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String key, @Nullable SizeF size) {
        bundle.putSizeF(key, size);
    }
}
