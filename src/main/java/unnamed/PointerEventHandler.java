/*
 * Routes Compose pointer events to a PointerState as MotionEvents through a small phase machine.
 * onPointerEvent decides on which pass an event goes to dispatchEvent. dispatchEvent forwards it
 * to a callback or moves to phase 3 once another handler has consumed a change. A Final pass with
 * every pointer up, or a cancel while in phase 2, resets phase to 1 and clears disallowIntercept
 * on the shared state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.List;

public final class PointerEventHandler extends PointerInputModifierNode {

    /**
     * Starts at 1, and dispatchEvent sets 3 after seeing a consumed change. While phase is 3
     * nothing is dispatched until a Final pass where all pointers are up; phase 2 is not assigned
     * in this class.
     */
    public int phase;
    public final PointerState state;

    public PointerEventHandler(final PointerState state) {
        this.state = state;
        this.phase = 1;
    }

    @Override
    public final void onPointerEvent(
            final PointerEventData pointerEvent, final Dispatchers pass, final long bounds) {
        Intrinsics.checkParameterNotNull(pointerEvent, "pointerEvent");
        final PointerState thisState = this.state;
        // When the state disallows intercepting, the event is treated as a touch event at once.
        // Otherwise it counts as one only if some change is a press or a release.
        final boolean inBounds = thisState.disallowIntercept;
        final List changes = pointerEvent.changes;
        boolean isTouchEvent = inBounds;
        if (!isTouchEvent) {
            final int size = changes.size();
            for (int index = 0; index < size; index++) {
                final PointerInputChange change = (PointerInputChange) changes.get(index);
                if (Extensions.isDownChange(change) || Extensions.isUpChange(change)) {
                    isTouchEvent = true;
                    break;
                }
            }
        }

        // Presses and releases are dispatched on the Initial pass, and other events such as moves
        // on the Final pass. Each event is therefore sent at most once across the passes.
        if (this.phase != 3
                && pass == Dispatchers.Initial
                && isTouchEvent) {
            this.dispatchEvent(pointerEvent);
        }

        if (this.phase != 3
                && pass == Dispatchers.Final
                && !isTouchEvent) {
            this.dispatchEvent(pointerEvent);
        }

        // Checks whether every change is a release. An empty change list also counts as all
        // released and resets the phase.
        if (pass == Dispatchers.Final) {
            boolean allUp = true;
            final int size = changes.size();
            for (int index = 0; index < size; index++) {
                if (!Extensions.isUpChange((PointerInputChange) changes.get(index))) {
                    allUp = false;
                    break;
                }
            }
            if (allUp) {
                this.phase = 1;
                thisState.disallowIntercept = false;
            }
        }
    }

    @Override
    public final void onCancel() {
        if (this.phase == 2) {
            // Builds a synthetic MotionEvent with action 3 (ACTION_CANCEL) at 0,0, using the
            // current uptime for both times. It is recycled right after the callback receives it.
            final long uptime = SystemClock.uptimeMillis();
            final MotionEvent cancel = MotionEvent.obtain(
                    uptime, uptime, 3, 0.0F, 0.0F, 0);
            cancel.setSource(0);
            new PointerStateCallback(this.state, 1).invoke(cancel);
            cancel.recycle();
            this.phase = 1;
            this.state.disallowIntercept = false;
        }
    }

    public final void dispatchEvent(final PointerEventData pointerEvent) {
        final List changes = pointerEvent.changes;

        // Any consumed change means another handler has taken the gesture, and one is enough.
        boolean intercepted = false;
        final int size = changes.size();
        for (int index = 0; index < size; index++) {
            if (((PointerInputChange) changes.get(index)).isConsumed()) {
                intercepted = true;
                break;
            }
        }
        final PointerState thisState = this.state;
        if (intercepted) {
            // If phase is already 2, the event is still emitted once through PointerStateCallback
            // with flag true. Phase then becomes 3, which blocks further dispatch.
            if (this.phase == 2) {
                final LayoutCoordinates coordinateContainer = this.layoutCoordinates;
                // layoutCoordinates must be set before any event reaches this point; otherwise an
                // IllegalStateException is thrown.
                if (coordinateContainer == null) {
                    throw new IllegalStateException("layoutCoordinates not set");
                }
                ResultKt.emitMotionEvents(
                        pointerEvent,
                        coordinateContainer.S(InteractionSource.origin),
                        new PointerStateCallback(thisState, 0),
                        true);
            }
            this.phase = 3;
            return;
        }
        final LayoutCoordinates coordinateContainer = this.layoutCoordinates;
        if (coordinateContainer == null) {
            throw new IllegalStateException("layoutCoordinates not set");
        }
        // Emits the event through a MultiCaseFunction1 bound to this handler and the state, offset
        // by the origin from coordinateContainer.S, with flag false.
        ResultKt.emitMotionEvents(
                pointerEvent,
                coordinateContainer.S(InteractionSource.origin),
                new MultiCaseFunction1(23, this, thisState),
                false);

        // In phase 2 every change is consumed. If the event carries an interceptFlag, it allows
        // interception only when disallowIntercept is false.
        if (this.phase == 2) {

            for (final Object change : changes) {
                ((PointerInputChange) change).consume();
            }

            final InterceptFlag flag = pointerEvent.interceptFlag;
            if (flag != null) {
                flag.allowed = !thisState.disallowIntercept;
            }
        }
    }
}
