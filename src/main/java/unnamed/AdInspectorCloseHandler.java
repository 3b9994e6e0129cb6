/*
 * Listens for the ad inspector closing and, when an error comes with it, launches a coroutine in
 * the owner's scope. That coroutine is built from an ErrorReportLambda wrapped in a
 * SuspendBlockWrapper.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Handle close event of the ad inspector. */
public final class AdInspectorCloseHandler implements OnAdInspectorClosedListener {
    public final ads_mobile_sdk.DialogOwner outerManager;

    public AdInspectorCloseHandler(ads_mobile_sdk.DialogOwner manager) {
        this.outerManager = manager;
    }

    @Override
    public final void a(InspectorError adInspectorError) {
        ads_mobile_sdk.DialogOwner owner = outerManager;
        RuntimeChecks.checkParameterNotNull(owner, "this$0");
        // A null error launches nothing; only a non-null one is reported through the owner's
        // scope.
        if (adInspectorError != null) {
            ads_mobile_sdk.ErrorReportLambda errorEvent = new ads_mobile_sdk.ErrorReportLambda(owner, adInspectorError, null, 7);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineScope scope = owner.scope;
            RuntimeChecks.checkParameterNotNull(scope, "<this>");
            CoroutineLaunchers.launch(scope, context, new ads_mobile_sdk.SuspendBlockWrapper(errorEvent, null), 2);
        }
    }
}
