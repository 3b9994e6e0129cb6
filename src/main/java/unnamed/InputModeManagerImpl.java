/*
 * Holds the current input mode as an InputModeValue in a ParcelableSnapshotMutableState created
 * with StatePolicies.defaultPolicy. a() unwraps the int from whatever value the state holds at the
 * time of the call.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.input.InputModeManager;

public final class InputModeManagerImpl implements InputModeManager {

    public final ParcelableSnapshotMutableState inputModeState;

    public InputModeManagerImpl(int inputMode, ConstructorMarker marker) {
        this.inputModeState = StateFactory.createState(new InputModeValue(inputMode), StatePolicies.defaultPolicy);
    }

    @Override
    public final int a() {
        return ((InputModeValue) this.inputModeState.getValue()).value;
    }
}
