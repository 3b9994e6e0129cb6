/*
 * A one-argument lambda run as a layout block: it captures an already-measured child, its
 * Measurable, the measure scope, a box width and height and an alignment, and when invoked places
 * the child in that box through BoxPlacement.placeInBox. The layout direction is read from the
 * scope's owner each time the lambda runs, not captured at construction.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;

import kotlin.jvm.functions.Function1;

public final class PlaceChildLambda extends FunctionLambda implements Function1 {
    public final int width;
    public final int height;
    public final DensityMeasureScope scope;
    public final Measurable measurable;
    public final BiasAlignment alignment;
    public final MeasuredPlaceable placeable;

    public PlaceChildLambda(MeasuredPlaceable placeable, Measurable measurable, DensityMeasureScope densityMeasureScope, int i, int i2, BiasAlignment biasAlignment) {
        super(1);
        this.placeable = placeable;
        this.measurable = measurable;
        this.scope = densityMeasureScope;
        this.width = i;
        this.height = i2;
        this.alignment = biasAlignment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlacementReceiver layout = (PlacementReceiver) obj;
        // The receiver must not be null; the check runs before any placement.
        Checks.checkNotNullParameter(layout, "$this$layout");
        DensityMeasureScope densityMeasureScope = this.scope;
        BoxPlacement.placeInBox(layout, this.placeable, this.measurable, densityMeasureScope.owner.layoutDirection, this.width, this.height, this.alignment);
        return UnitValue.INSTANCE;
    }
}
