/*
 * Thin wrappers over single ConnectivityManager and NetworkCapabilities calls. Each one
 * null-checks its receiver and then delegates. The DoNotInline marker keeps every platform call
 * inside its own method.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NetworkExtensionsKt {
    @DoNotInline
    @Nullable
    public static final NetworkCapabilities getCapabilitiesOf(@NotNull ConnectivityManager manager, @Nullable Network network) {
        Intrinsics.checkNotNullParameter(manager, "<this>");
        return manager.getNetworkCapabilities(network);
    }

    @DoNotInline
    public static final boolean hasCapability(@NotNull NetworkCapabilities capabilities, int capability) {
        Intrinsics.checkNotNullParameter(capabilities, "<this>");
        // The capability value is passed straight through, so any platform capability constant can
        // be tested.
        return capabilities.hasCapability(capability);
    }

    @DoNotInline
    public static final void unregisterCallback(@NotNull ConnectivityManager manager, @NotNull ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(manager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        manager.unregisterNetworkCallback(networkCallback);
    }
}
