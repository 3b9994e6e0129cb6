/*
 * Compose layout modifier that pads its child by the window insets that enclosing modifiers have
 * not yet consumed, and provides the total consumed insets to modifiers inside it.
 * onModifierLocalsUpdated reads the insets already consumed by ancestors. It stores this
 * modifier's insets minus those as the padding to apply, and stores their union as the value it
 * provides under the same key. measure reads the padding state to shrink the constraints and to
 * offset the child. Both values live in snapshot state, so measure sees updates made by
 * onModifierLocalsUpdated.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import androidx.compose.ui.modifier.ModifierLocalProvider;
import androidx.compose.ui.modifier.ModifierLocalReadScope;

public final class InsetsPaddingModifier extends AbstractPlayerAdapter implements LayoutModifier, ModifierLocalConsumer, ModifierLocalProvider {
    public final InsetsSource insets;
    public final ParcelableSnapshotMutableState unconsumedInsets;
    public final ParcelableSnapshotMutableState consumedInsets;

    /**
     * Both states hold the given insets until the modifier locals are first read.
     */
    public InsetsPaddingModifier(InsetsSource insets) {
        super(InspectorInfoDefaults.NONE);
        NullChecks.checkNotNull(insets, "insets");
        this.insets = insets;
        HttpHeaderNames updatePolicy = HttpHeaderNames.defaultPolicy;
        this.unconsumedInsets = SnapshotStateFactory.mutableState(insets, updatePolicy);
        this.consumedInsets = SnapshotStateFactory.mutableState(insets, updatePolicy);
    }

    @Override
    public final void onModifierLocalsUpdated(ModifierLocalReadScope scope) {
        NullChecks.checkNotNull(scope, "scope");
        // Uses the same key this modifier provides, so the value read here is the one provided by
        // modifiers above it.
        WindowInsets insets = (WindowInsets) scope.getCurrent(InsetsModifierLocals.consumedInsets);
        InsetsSource baseInsets = this.insets;
        NullChecks.checkNotNull(baseInsets, "<this>");
        NullChecks.checkNotNull(insets, "insets");
        ExcludedInsets excluded = new ExcludedInsets(baseInsets, insets);
        this.unconsumedInsets.setValue(excluded);
        UnionedInsets union = EmptyIterator.union(insets, baseInsets);
        this.consumedInsets.setValue(union);
    }

    /**
     * Equality and hashing depend only on the insets source, not on the current state values.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsPaddingModifier)) {
            return false;
        }
        return NullChecks.areEqual(((InsetsPaddingModifier) obj).insets, this.insets);
    }

    @Override
    public final LazyValue getKey() {
        return InsetsModifierLocals.consumedInsets;
    }

    @Override
    public final Object getValue() {
        return (WindowInsets) this.consumedInsets.getValue();
    }

    public final int hashCode() {
        // Uses the source's stored hash, which matches equals comparing the source.
        return this.insets.hash;
    }

    @Override
    public final MeasureResult measure(MeasureScope measure, Measurable measurable, long constraints) {
        NullChecks.checkNotNull(measure, "$this$measure");
        NullChecks.checkNotNull(measurable, "measurable");
        ParcelableSnapshotMutableState state = this.unconsumedInsets;
        // Left and top give the child's offset. Right and bottom are then added to them to get the
        // total padding, so left 10 plus right 20 makes a horizontal padding of 30.
        int left = ((WindowInsets) state.getValue()).b(measure, measure.getLayoutDirection());
        int top = ((WindowInsets) state.getValue()).c(measure);
        int horizontal = ((WindowInsets) state.getValue()).a(measure, measure.getLayoutDirection()) + left;
        int vertical = ((WindowInsets) state.getValue()).d(measure) + top;
        // The child is measured with the constraints shrunk by the padding. The layout then adds
        // the padding back, clamped to the original constraints, and places the child at (left,
        // top).
        MeasuredPlaceable placeable = measurable.measure(ConstraintsOps.offset(constraints, -horizontal, -vertical));
        return measure.layout(ConstraintsOps.constrainWidth(placeable.width + horizontal, constraints), ConstraintsOps.constrainHeight(placeable.height + vertical, constraints), EmptyMapHolder.EMPTY, new InsetsPlacement(placeable, left, top));
    }
}
