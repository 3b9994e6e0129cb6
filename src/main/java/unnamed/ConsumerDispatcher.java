/*
 * Runs one of many callback actions on a single argument, chosen by an id fixed at construction,
 * so one `Consumer` class serves many call sites. Each id casts the argument to the type its
 * action expects. Ids 0 to 8 hand the object to a runnable, a listener registry, a launcher, a
 * billing client, login handlers or a store callback. Ids 9 to 15, and any other id, call one
 * lifecycle method on a `LifecycleCallbacks`.
 */
package unnamed;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;
import com.privonor.android.mobile.CustomTrustedWebActivity;
import com.privonor.android.mobile.CustomTwaLauncher;
import com.privonor.android.mobile.GooglePlayBillingClientReflector;
import com.privonor.android.mobile.LoginPrivonorWidget;
import com.privonor.android.payments.ui.utils.NavigationEventManager;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.function.Consumer;

public final class ConsumerDispatcher implements Consumer {
    /**
     * The id never changes, so every `accept` call on one instance runs the same branch.
     */
    public final int id;

    public ConsumerDispatcher(final int id) {
        this.id = id;
    }

    @Override
    public final void accept(final Object o) {
        // A mismatched argument type throws `ClassCastException` at the cast in its branch.
        // Branches 0 to 8 pass the object on without the null check that the lifecycle branches
        // do.
        switch (this.id) {
            case 0:
                ((Runnable) o).run();
                return;
            case 1:
                NavigationEventManager.removeListener((NavigationEventManager.IEventListener) o);
                return;
            case 2:
                NavigationEventManager.addListener((NavigationEventManager.IEventListener) o);
                return;
            case 3:
                CustomTrustedWebActivity.handleSplashScreenStrategy((SplashScreenStrategy) o);
                return;
            case 4:
                ((CustomTwaLauncher) o).destroy();
                return;
            case 5:
                ((GooglePlayBillingClientReflector.Client) o).disconnect();
                return;
            case 6:
                LoginPrivonorWidget.onLoginResult((String) o);
                return;
            case 7:
                LoginPrivonorWidget.onLoginMessage((String) o);
                return;
            case 8:
                // The parameter is `Void`, so null is the only value that can reach this branch
                // without a `ClassCastException`.
                PrivonorStoreClientNativeAndroid.onCompleted((Void) o);
                return;
            case 9: {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) o;
                // The callbacks object goes through `Intrinsics.checkNotNullParameter` under the
                // name "it" before any lifecycle method runs on it.
                Intrinsics.checkNotNullParameter(callbacks, "it");
                callbacks.onDestroy();
                return;
            }
            case 10: {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) o;
                Intrinsics.checkNotNullParameter(callbacks, "it");
                callbacks.onCreate();
                return;
            }
            case 11: {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) o;
                Intrinsics.checkNotNullParameter(callbacks, "it");
                callbacks.onPause();
                return;
            }
            case 12: {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) o;
                Intrinsics.checkNotNullParameter(callbacks, "it");
                callbacks.onStart();
                return;
            }
            case 13: {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) o;
                Intrinsics.checkNotNullParameter(callbacks, "it");
                callbacks.onRestart();
                return;
            }
            case 14: {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) o;
                Intrinsics.checkNotNullParameter(callbacks, "it");
                callbacks.onLowMemory();
                return;
            }
            case 15: {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) o;
                Intrinsics.checkNotNullParameter(callbacks, "it");
                callbacks.onResume();
                return;
            }
            // Any id outside 0 to 15, negative ids included, ends here and calls `onStop`, for
            // example id 16 or -1.
            default: {
                LifecycleCallbacks callbacks = (LifecycleCallbacks) o;
                Intrinsics.checkNotNullParameter(callbacks, "it");
                callbacks.onStop();
                return;
            }
        }
    }
}
