/*
 * One Function1 class whose behaviour is picked by $arity: 0 sends a settings request, 1 registers
 * a saveable value provider as a DisposableEffect body, and any other value binds a consent card
 * view. The four Object fields are cast to different types in each case, so they must be passed in
 * the order that case expects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.snapshots.SnapshotMutableState;

import com.usercentrics.sdk.domain.api.http.HttpRequests;

import kotlin.jvm.functions.Function1;

public final class ConsentLambda extends ArityFunction implements Function1 {
    public final int $arity;
    public final Object callback;
    public final Object extra;
    public final Object owner;
    public final Object value;

    /**
     * Arguments map to owner, value, callback and extra in that order, and n selects the branch
     * that invoke takes.
     */
    public ConsentLambda(Object obj, Object obj2, Object obj3, Object obj4, int n) {
        super(1);
        this.$arity = n;
        this.owner = obj;
        this.value = obj2;
        this.callback = obj3;
        this.extra = obj4;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$arity) {
            case 0: {
                String settingsId = (String) object;
                NullChecks.checkNotNullParameter(settingsId, "settingsId");
                ConsentSessionApi api = (ConsentSessionApi) this.owner;
                HttpRequests requests = api.requests;
                // For settingsId "abc" and a value of "c1" the URL is the base URL followed by
                // "/?settingsId=abc&controllerId=c1", with both strings concatenated as given.
                String url = api.environment.getBaseUrl() + "/?settingsId=" + settingsId + "&controllerId=" + (String) this.value;
                MultiCaseFunction1 multiCaseFunction1 = (MultiCaseFunction1) this.callback;
                SessionRequest sessionRequest = (SessionRequest) this.extra;
                // The same callback object is wrapped twice, once into a ClipContextTask with the
                // api and session request and once into a DispatchingLambda, and both go with the
                // URL to requests.b.
                requests.b(url, new ClipContextTask(api, multiCaseFunction1, sessionRequest, 7), new DispatchingLambda(multiCaseFunction1, 21));
                return UnitValue.INSTANCE;
            }
            case 1: {
                NullChecks.checkNotNullParameter((DisposableScope) object, "$this$DisposableEffect");
                MutableState valueState = (MutableState) this.callback;
                MutableState inputsState = (MutableState) this.extra;
                SaveableStateRegistry registry = (SaveableStateRegistry) this.owner;
                SessionCallbacks provider = new SessionCallbacks(valueState, inputsState, registry, 4);
                // The provider is run once up front so its current value can be tested before it
                // is registered.
                Object object2 = provider.invoke();
                // A null value is allowed through; a non-null value that the registry cannot save
                // stops registration with an IllegalArgumentException.
                if (object2 != null && !registry.canBeSaved(object2)) {
                    String message;
                    if (object2 instanceof SnapshotMutableState) {
                        SnapshotMutableState state = (SnapshotMutableState) object2;
                        // A state whose policy is none of the three known policy singletons gets
                        // the custom-policy message; otherwise the message names the value the
                        // state holds.
                        message = state.getPolicy() != ComponentSingletons.singleton5 && state.getPolicy() != PolicySingletons.primary && state.getPolicy() != PolicySingletons.secondary
                                ? "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                                : "MutableState containing " + state.getValue() + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable().";
                    } else {
                        message = object2 + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
                    }
                    throw new IllegalArgumentException(message);
                }
                SaveableStateRegistry.Entry entry = registry.registerProvider((String) this.value, provider);
                // The registry entry is wrapped in a RegistryEntryHandle, which is returned as
                // this effect's result.
                return new RegistryEntryHandle(entry, 1);
            }
            default: {
                boolean bl = (Boolean) object;
                Theme theme = (Theme) this.value;
                ConsentCardView cardView = (ConsentCardView) this.owner;
                cardView.bind(theme, (CardItem) this.callback, (CallbackDispatcher2) this.extra);
                if (bl) {
                    // The task is posted only when the Boolean argument is true, and only after
                    // bind has run.
                    cardView.post(new CardViewTask(cardView, 1));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
