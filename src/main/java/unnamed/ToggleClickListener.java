/*
 * Click listener that flips SwitchController.checked and passes the new value to its onToggle
 * callback; both variants do the same.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int variant;
    public final SwitchController controller;

    public ToggleClickListener(SwitchController switchController, int variant) {
        this.variant = variant;
        this.controller = switchController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int variant = this.variant;
        SwitchController switchController = this.controller;
        switch (variant) {
            case 0:
                // The flag is updated before the callback, so a handler reading controller.checked
                // sees the new value. For example, false becomes true and onToggle receives true.
                boolean checked = !switchController.checked;
                switchController.checked = checked;
                switchController.onToggle.invoke(Boolean.valueOf(checked));
                return;
            default:
                boolean toggled = !switchController.checked;
                switchController.checked = toggled;
                switchController.onToggle.invoke(Boolean.valueOf(toggled));
                return;
        }
    }
}
