/*
 * Holds one `MaterialDatePicker` in a final field so it can be passed around.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerHolder {

   public final MaterialDatePicker datePicker;


   public DatePickerHolder(MaterialDatePicker datePicker) {
      this.datePicker = datePicker;
   }
}
