/*
 * Keeps a callback read from a modifier-local scope together with the latest layout coordinates,
 * and reports to that callback on each positioning. It passes the coordinates when their b()
 * returns true and null otherwise.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.OnGloballyPositionedModifier;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import androidx.compose.ui.modifier.ModifierLocalReadScope;

import kotlin.jvm.functions.Function1;

public final class ModifierLocalPositionListener implements ModifierLocalConsumer, OnGloballyPositionedModifier {
    public Function1 callback;
    public LayoutCoordinates coordinates;

    @Override
    public final void U(ModifierLocalReadScope modifierLocalReadScope) {
        NullChecks.checkParameter(modifierLocalReadScope, "scope");
        Function1 newCallback = (Function1) modifierLocalReadScope.g(PositionCallbackKey.LOCAL);
        // A callback is told null before being dropped only when it goes from present to absent;
        // replacing one non-null callback with another sends nothing to the old one.
        if (newCallback == null) {
            Function1 oldCallback = this.callback;
            if (oldCallback != null) {
                oldCallback.invoke(null);
            }
        }
        this.callback = newCallback;
    }

    @Override
    public final void Y(LayoutCoordinates layoutCoordinates) {
        NullChecks.checkParameter(layoutCoordinates, "coordinates");
        this.coordinates = layoutCoordinates;
        boolean attached = layoutCoordinates.b();
        Function1 callback = this.callback;
        // The coordinates are stored before this check, so the inner test reads the same object
        // that was just passed in.
        if (attached) {
            LayoutCoordinates current = this.coordinates;
            if ((current != null && current.b()) && callback != null) {
                callback.invoke(this.coordinates);
                return;
            }
            return;
        }
        // When b() returns false, a present callback receives null.
        if (callback != null) {
            callback.invoke(null);
        }
    }
}
