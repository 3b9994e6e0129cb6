/*
 * Collects static wrappers around Android platform calls that build a one-shot vibration and
 * register broadcast receivers with explicit export flags, custom flags or a required sender
 * permission.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import com.google.ar.core.InstallActivity;

public abstract class AndroidCompatUtils {
    /**
     * Callers pass the amplitude first, but the platform call takes the duration first, so the two
     * arguments are swapped when forwarded.
     */
    public static VibrationEffect createOneShotVibration(int amplitude, long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, amplitude);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static void registerExportedActivityReceiver(InstallActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Only broadcasts from senders that hold the named permission reach the receiver, and the null
     * scheduler makes onReceive run on the main thread.
     */
    public static void registerPlayBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
