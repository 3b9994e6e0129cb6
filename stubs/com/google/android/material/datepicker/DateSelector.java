// Stands in for com.google.android.material.datepicker.DateSelector (Material components), under its shrunk member names.
package com.google.android.material.datepicker;

public interface DateSelector {
    /** The selection (getSelection). */
    Object B0();

    /** Whether a full selection is made (isSelectionComplete). */
    boolean x0();
}
