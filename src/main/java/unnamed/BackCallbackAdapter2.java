/*
 * Routes one platform back-invocation to one of several targets, choosing the action by the kind
 * code fixed at construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.ironsource.sdk.controller.ControllerActivity;
import com.tapjoy.TJActivity;

import kotlin.jvm.functions.Function0;

public final class BackCallbackAdapter2 implements OnBackInvokedCallback {
  public final int kind;
  public final Object target;

  public BackCallbackAdapter2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public final void onBackInvoked() {
    // The kind decides how target is cast: kinds 0 to 3 expect specific types and any other value
    // expects a Runnable, so a mismatched pair throws ClassCastException.
    switch (this.kind) {
      case 0:
        ((DisposableHost) this.target).onBackPressed();
        break;
      case 1:
        ControllerActivity.b((ControllerActivity) this.target);
        break;
      case 2:
        ((Function0) this.target).invoke();
        break;
      case 3:
        ((TJActivity) this.target).a();
        break;
      default:
        ((Runnable) this.target).run();
        break;
    }
  }
}
