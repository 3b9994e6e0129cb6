// Stands in for com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener (Material components), under
// its shrunk member name.
package com.google.android.material.datepicker;

public interface MaterialPickerOnPositiveButtonClickListener {
    /** The confirm button was clicked. */
    void a();
}
