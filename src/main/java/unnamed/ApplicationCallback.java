/*
 * Forwards a non-null value to the callback by posting a task on the handler of the shared SDK
 * application. The value is dropped when there is no holder, no application or no handler.
 */
package unnamed;

import com.usercentrics.sdk.core.application.Application;

import kotlin.jvm.functions.Function1;

public final class ApplicationCallback {
    public final ArityFunction callback;

    public ApplicationCallback(Function1 function1) {
        // The cast throws ClassCastException if the given function is not an ArityFunction.
        this.callback = (ArityFunction) function1;
    }

    public final void dispatch(Object obj) {
        if (obj == null) {
            return;
        }
        SdkInstanceHolder holder = SdkInstanceHolder.instance;
        Application application = holder != null ? holder.application : null;
        if (application == null) {
            return;
        }
        TaskDispatcher handler = application.v();
        if (handler != null) {
            handler.post(new SwitchTask2(17, this, obj));
        }
    }
}
