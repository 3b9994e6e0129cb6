/*
 * Wraps the platform predictive-back API behind one shared instance: createBackCallback wraps a
 * Kotlin function in a BackCallbackAdapter2, and the register and unregister methods cast their
 * untyped arguments to the platform types.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BackCallbackHelper {
  public static final BackCallbackHelper instance = new BackCallbackHelper();

  @DoNotInline
  @NotNull
  public OnBackInvokedCallback createBackCallback(@NotNull Function0<Unit> onBackInvoked) {
    return new BackCallbackAdapter2(onBackInvoked, 2);
  }

  @DoNotInline
  public void registerCallback(@NotNull Object dispatcher, int priority, @NotNull Object callback) {
    ((OnBackInvokedDispatcher) dispatcher)
        .registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
  }

  @DoNotInline
  public void unregisterCallback(@NotNull Object dispatcher, @NotNull Object callback) {
    ((OnBackInvokedDispatcher) dispatcher)
        .unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
  }
}
