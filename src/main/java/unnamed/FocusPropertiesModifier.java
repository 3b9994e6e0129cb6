/*
 * Links focus property callbacks into a parent chain. Each modifier provides itself under
 * ModifierLocalFocusKey, and when U runs it reads the nearest value under the same key into the
 * snapshot state parentState. applyFocusProperties then runs this modifier's callback and walks up
 * through the stored parents. Equality and hash depend only on the callback, so two modifiers
 * holding the same function compare equal.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import androidx.compose.ui.modifier.ModifierLocalProvider;
import androidx.compose.ui.modifier.ModifierLocalReadScope;

import kotlin.jvm.functions.Function1;

public final class FocusPropertiesModifier extends AbstractPlayerAdapter implements ModifierLocalConsumer, ModifierLocalProvider {
    public final ParcelableSnapshotMutableState parentState;
    public final Function1 onFocusProperties;
    public final LazyValue focusKey;

    public FocusPropertiesModifier(Function1 function1) {
        super(ProducerFunction.DEFAULT_KEY);
        this.onFocusProperties = function1;
        this.parentState = SnapshotStateHelper.mutableStateOf(null, HttpHeaderNames.EQUALITY_POLICY);
        this.focusKey = ModifierLocalFocusKey.INSTANCE;
    }

    @Override // androidx.compose.ui.modifier.ModifierLocalConsumer
    public final void U(ModifierLocalReadScope modifierLocalReadScope) {
        Intrinsics.o(modifierLocalReadScope, "scope");
        // The value read is cast to this class. Null means no parent, which ends the chain in
        // applyFocusProperties.
        this.parentState.setValue((FocusPropertiesModifier) modifierLocalReadScope.g(ModifierLocalFocusKey.INSTANCE));
    }

    public final void applyFocusProperties(FocusPropertiesHolder focusProperties) {
        Intrinsics.o(focusProperties, "focusProperties");
        // This callback runs before the parent's. So when B is A's stored parent, the holder gets
        // A's changes first, then B's.
        this.onFocusProperties.invoke(focusProperties);
        FocusPropertiesModifier focusPropertiesModifier = (FocusPropertiesModifier) this.parentState.getValue();
        if (focusPropertiesModifier != null) {
            focusPropertiesModifier.applyFocusProperties(focusProperties);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof FocusPropertiesModifier) {
            return Intrinsics.g(this.onFocusProperties, ((FocusPropertiesModifier) obj).onFocusProperties);
        }
        return false;
    }

    @Override
    // androidx.compose.ui.modifier.ModifierLocalProvider
    public final LazyValue getKey() {
        return this.focusKey;
    }

    @Override
    // androidx.compose.ui.modifier.ModifierLocalProvider
    public final Object getValue() {
        return this;
    }

    @Override
    public final int hashCode() {
        return this.onFocusProperties.hashCode();
    }
}
