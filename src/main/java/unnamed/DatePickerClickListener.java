/*
 * Handles clicks for a MaterialDatePicker, where mode picks one of three actions on the same
 * picker: modes 0 and 1 run registered listeners and then dismiss the dialog, while any other mode
 * toggles a control and refreshes the picker without dismissing it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Iterator;

public final class DatePickerClickListener
        implements View.OnClickListener {

    public final int mode;

    public final MaterialDatePicker picker;

    public DatePickerClickListener(MaterialDatePicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialDatePicker materialDatePicker = this.picker;
        switch (this.mode) {
            case 0:
                Iterator it = materialDatePicker.a.iterator();
                while (it.hasNext()) {
                    MaterialPickerOnPositiveButtonClickListener listener = (MaterialPickerOnPositiveButtonClickListener) it.next();
                    // E().B0() runs once per listener, just before that listener, so with an empty
                    // list it never runs.
                    materialDatePicker.E().B0();
                    listener.a();
                }
                materialDatePicker.dismiss();
                return;
            case 1:
                Iterator it2 = materialDatePicker.b.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                materialDatePicker.dismiss();
                return;
            default:
                // Any mode other than 0 or 1 lands here, negative values included; u's enabled
                // state is read from E().x0() before s is toggled.
                materialDatePicker.u.setEnabled(materialDatePicker.E().x0());
                materialDatePicker.s.toggle();
                materialDatePicker.J(materialDatePicker.s);
                materialDatePicker.H();
                return;
        }
    }
}
