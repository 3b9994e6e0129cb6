/*
 * Defers building one of two objects until invoke is called, and the constructor used sets
 * caseIndex. Case 0 creates an InteropViewHolder from a context, parent composition, dispatcher
 * and view factory. It restores any saved view state under the key, stores the holder in a
 * ValueHolder and returns its layout node. Case 1 builds session options and a SessionConfig from
 * ads_mobile_sdk values, requires CloseUtils.sdkState to be activated and returns a new q6 tagged
 * with a random UUID.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredViewFactory extends LambdaBase implements Function0 {
    
    public final int caseIndex;
    /**
     * The argument fields hold different types in each case, so the casts in invoke depend on
     * caseIndex matching the constructor used.
     */
    public final Object primaryArg;

    public final Object secondaryArg;
    /**
     * In case 0 this key finds restored state in the registry; in case 1 it is passed to o6.a.
     */
    public final String saveKey;
    
    public final Object dispatcherArg;
    public final Object factoryArg;
    public final Object registryArg;
    public final Object holderArg;
    
    public DeferredViewFactory(Context context, ParentComposition parent, EventDispatcher dispatcher, Function1 factory, SaveableStateRegistry saveableStateRegistry, String key, ValueHolder holder) {
        super(0);
        this.caseIndex = 0;
        this.primaryArg = context;
        this.secondaryArg = parent;
        this.dispatcherArg = dispatcher;
        this.factoryArg = factory;
        this.registryArg = saveableStateRegistry;
        this.saveKey = key;
        this.holderArg = holder;
    }

    public DeferredViewFactory(ads_mobile_sdk.s52 owner, ads_mobile_sdk.cy0 environment, String key, ads_mobile_sdk.t00 partner, ads_mobile_sdk.z31 settings, ads_mobile_sdk.z92 primaryData, ads_mobile_sdk.z92 secondaryData) {
        super(0);
        this.caseIndex = 1;
        this.primaryArg = owner;
        this.secondaryArg = environment;
        this.saveKey = key;
        this.dispatcherArg = partner;
        this.factoryArg = settings;
        this.registryArg = primaryData;
        this.holderArg = secondaryData;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Context context = (Context) this.primaryArg;
                Intrinsics.checkParameterNotNull(context, "context");
                EventDispatcher dispatcher = (EventDispatcher) this.dispatcherArg;
                Intrinsics.checkParameterNotNull(dispatcher, "dispatcher");
                InteropViewHolder view = new InteropViewHolder(context, (ParentComposition) this.secondaryArg, dispatcher);
                view.updateCallback = HolderCallbacks.initialCallback;
                view.setFactory((Function1) this.factoryArg);
                SaveableStateRegistry saveableStateRegistry = (SaveableStateRegistry) this.registryArg;
                // The registry is optional. Restored state is consumed by key and applied only
                // when it is a SparseArray and the holder already has a typed view.
                Object c = saveableStateRegistry != null ? saveableStateRegistry.consumeRestored(this.saveKey) : null;
                SparseArray sparseArray = c instanceof SparseArray ? (SparseArray) c : null;
                if (sparseArray != null) {
                    View view2 = view.getTypedView$ui_release();
                    if (view2 != null) {
                        view2.restoreHierarchyState(sparseArray);
                    }
                }
                ((ValueHolder) this.holderArg).value = view;
                return view.getLayoutNode();
            default:
                ads_mobile_sdk.s52 owner = (ads_mobile_sdk.s52) this.primaryArg;
                ads_mobile_sdk.cy0 environment = (ads_mobile_sdk.cy0) this.secondaryArg;
                // Options and config are built before the activation check, so their construction
                // still runs when the check later throws.
                ads_mobile_sdk.o6 sessionOptions = ads_mobile_sdk.o6.a(owner.j, environment, this.saveKey, "");
                SessionConfig sessionConfig = SessionConfig.create((ads_mobile_sdk.t00) this.dispatcherArg, (ads_mobile_sdk.z31) this.factoryArg, (ads_mobile_sdk.z92) this.registryArg, (ads_mobile_sdk.z92) this.holderArg, true);
                // Throws IllegalStateException unless the SDK state is activated. No UUID is
                // created and no q6 is returned on that path.
                if (!CloseUtils.sdkState.activated) {
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
                // Each invoke produces a new random identifier, so two calls never share one
                // session id.
                String string = UUID.randomUUID().toString();
                return new ads_mobile_sdk.q6(sessionConfig, sessionOptions, string);
        }
    }
}
