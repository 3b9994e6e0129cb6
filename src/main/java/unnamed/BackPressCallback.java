/*
 * Runs, on each back press, whatever action the Compose state holds at that moment, so replacing
 * the state's value changes the handler without registering a new callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends BackCallbackBase {
    public final MutableState<Function0<kotlin.Unit>> backState;

    public BackPressCallback(MutableState<Function0<kotlin.Unit>> state) {
        super(true);
        this.backState = state;
    }

    @Override // unnamed.BackCallbackBase
    public final void handleOnBackPressed() {
        this.backState.getValue().invoke();
    }
}
