/*
 * Click listener that, on each click, invokes the Function0 stored in the owner's field a if it is
 * set. Both values of code take the same path.
 */
package unnamed;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    private final ads_mobile_sdk.xu owner;
    private final int code;

    public OwnerClickListener(ads_mobile_sdk.xu owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            ads_mobile_sdk.xu listenerOwner = owner;
            NullChecks.checkNotNull(listenerOwner, "this$0");
            kotlin.jvm.functions.Function0 callback = listenerOwner.a;
            // A click does nothing while the owner's callback is null.
            if (callback != null) {
                callback.invoke();
            }
        } else {
            ads_mobile_sdk.xu listenerOwner = owner;
            NullChecks.checkNotNull(listenerOwner, "this$0");
            kotlin.jvm.functions.Function0 callback = listenerOwner.a;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
