/*
 * Saves and restores the bundles of per-key state handles through a saved-state registry.
 * restoreState merges the registry's bundle for a fixed key into restoredState, and it does so
 * only once until the next save. saveState starts from that merged bundle and overlays each live
 * handle's current bundle under the handle's key. The handles view model is obtained lazily from
 * the owner.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry$SavedStateProvider;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesSaver implements SavedStateRegistry$SavedStateProvider {
    public final SynchronizedLazyImpl handlesProvider;
    public boolean restored;
    public Bundle restoredState;
    public final StateRegistry registry;

    public SavedStateHandlesSaver(StateRegistry savedStateRegistry, ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        this.registry = savedStateRegistry;
        this.handlesProvider = SerializationErrors.lazy(new MultiTaskFunction(owner, 6));
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        final Bundle bundle = new Bundle();
        // Copying the restored entries first means a key with no live handle still survives the
        // save.
        if (this.restoredState != null) {
            bundle.putAll(this.restoredState);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesViewModel) this.handlesProvider.getValue()).handles.entrySet()) {
            Bundle bundle2 = ((StateHandle) entry.getValue()).savedStateProvider.saveState();
            // A handle whose provider returns the shared Bundle.EMPTY instance is skipped, so it
            // does not overwrite restored data for its key.
            if (!Intrinsics.areEqual(bundle2, Bundle.EMPTY)) {
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
        // Clearing the flag lets the next restoreState merge again.
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (this.restored) {
            return;
        }
        // Returns null when nothing is stored under the key. The entry is consumed, so later calls
        // for the same key get null.
        Bundle bundle = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle2 = new Bundle();
        if (this.restoredState != null) {
            bundle2.putAll(this.restoredState);
        }
        if (bundle != null) {
            // Values from the registry overwrite keys of the same name already held in
            // restoredState.
            bundle2.putAll(bundle);
        }
        this.restoredState = bundle2;
        this.restored = true;
        // Forces the lazily created handles view model to initialize
        this.handlesProvider.getValue();
    }
}
