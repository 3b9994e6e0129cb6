/*
 * Packs eleven one-argument operations into a single java.util.function.Function. The constructor
 * fixes a target and a kind, and apply(arg) switches on kind, casts target and arg to the types
 * that branch needs and passes them to a static helper or, for kind 3, rebuilds an analytics event
 * inline. Kinds 0 to 9 each have their own branch and any other kind falls to the default. A kind
 * that does not match the given target and argument is not caught at construction; it shows up as
 * a ClassCastException when apply runs.
 */
package unnamed;

import android.util.Pair;

import com.privonor.android.mobile.AsyncRetryScheduler;
import com.privonor.android.mobile.BillingFlowParams;
import com.privonor.android.mobile.Config;
import com.privonor.android.mobile.DiscountDisplayInfo;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.GooglePlayBillingClientReflector;
import com.privonor.android.mobile.LocaleInfo;
import com.privonor.android.mobile.LoginPrivonorWidget;
import com.privonor.android.mobile.NonEmptyString;
import com.privonor.android.mobile.QueryProductDetailsParams;
import com.privonor.android.mobile.RetryPolicies;
import com.privonor.android.mobile.PrivonorEvent;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.List;
import java.util.function.Function;

public final class DispatchFunction2 implements Function {
    /**
     * Selects the branch in apply; the constructor does not check its range.
     */
    public final int kind;
    /**
     * First operand of the chosen operation; the apply argument is the second.
     */
    public final Object target;

    public DispatchFunction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                return AsyncRetryScheduler.RetryPolicy.d((Function) target, (RetryPolicies) arg);
            case 1:
                return BillingFlowParams.Builder.b((BillingFlowParams.Builder) target, (List) arg);
            case 2:
                return Config.Integration.Privonor.Events.Builder.a((Config.Integration.Privonor.Events.Builder) target, (Long) arg);
            case 3:
                // Kind 3 treats target as an AnalyticsEvent and arg as a LogRecord and returns a
                // rebuilt copy of the event whose context data carries that record.
                AnalyticsEvent ctx = (AnalyticsEvent) target;
                LogRecord rec = (LogRecord) arg;
                AnalyticsEventBuilder builder = ctx.toBuilder();
                BaseContextProvider ctxProvider = ctx.app;
                EventContext eventContext = ctxProvider.getEventContext();
                // The event's app provider must also be a ContextHolder whose value is
                // ContextData, or these casts throw ClassCastException.
                ContextHolder holder = (ContextHolder) ctxProvider;
                ContextData contextData = (ContextData) holder.value;
                List entries = contextData.entries;
                AppData appData = contextData.app;
                DeviceData deviceData = contextData.device;
                Timestamp ts = contextData.timestamp;
                List rollouts = contextData.rollouts;
                // Rollouts is the required field here: when it is null, " binaries" is appended to
                // a "Missing required properties:" message, CoroutineErrors.fail is called with
                // it, and apply returns null instead of an event.
                if (rollouts == null) {
                    StringBuilder sb = new StringBuilder();
                    if (rollouts == null) {
                        sb.append(" binaries");
                    }
                    CoroutineErrors.fail(ConstraintTypes.appendMessage(sb, "Missing required properties:"));
                    return null;
                }
                // The new ContextData keeps entries, app, device, timestamp and rollouts from the
                // old one and puts rec in the fourth constructor slot.
                ContextData rec2 = new ContextData(entries, appData, deviceData, rec, ts, rollouts);
                // The new data must be stored before snapshot() is taken so that the snapshot
                // placed on the builder includes the record.
                eventContext.data = rec2;
                ImmutableLogSource snapshot = eventContext.snapshot();
                builder.context = snapshot;
                return builder.build();
            case 4:
                return DiscountDisplayInfo.a((Integer) target, (NonEmptyString) arg);
            case 5:
                return Either.e(target, arg);
            case 6:
                return GooglePlayBillingClientReflector.BillingResult.a((Class) target, (Class) arg);
            case 7:
                return LocaleInfo.d((NonEmptyString) target, (NonEmptyString) arg);
            case 8:
                return QueryProductDetailsParams.a((QueryProductDetailsParams) target, (QueryProductDetailsParams.Product) arg);
            case 9:
                return PrivonorEvent.a((Pair) target, (PrivonorEvent.Payment) arg);
            default:
                // Reached for any kind outside 0 to 9, negatives included.
                return PrivonorStoreClientNativeAndroid.N((LoginPrivonorWidget.OpenMode) target, (LoginPrivonorWidget.Args) arg);
        }
    }
}
