// Stands in for com.google.android.material.datepicker.MaterialDatePicker (Material components), under its shrunk member names:
// a: confirm listeners, b: cancel listeners, u: confirm button, s: the calendar/text input toggle, E(): the date selector,
// J(toggle): the toggle's description, H(): the header text.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import java.util.LinkedHashSet;

public class MaterialDatePicker {
    public final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener> a = new LinkedHashSet<>();
    public final LinkedHashSet<View.OnClickListener> b = new LinkedHashSet<>();
    public Button u;
    public CompoundButton s;
    public DateSelector selector;
    public boolean dismissed;
    public String headerText;

    public DateSelector E() {
        return selector;
    }

    public void J(CompoundButton toggle) {
        toggle.setContentDescription(toggle.isChecked() ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    public void H() {
        headerText = String.valueOf(selector.B0());
    }

    public void dismiss() {
        dismissed = true;
    }
}
