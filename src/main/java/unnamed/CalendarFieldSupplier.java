package unnamed;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFieldSupplier
  extends Lambda
  implements Function0
{
  public final int mode;
  public final CalendarSnapshot holder;
  
  public CalendarFieldSupplier(CalendarSnapshot snapshot, int key) { super(0); mode = key; holder = snapshot; }
  
  @Override
  public final Object invoke()
  {
    switch (mode) {
    // Modes 0 to 4 each pick one field; any other mode returns the year.
    case 0: 
      return holder.calendar.get(Calendar.DAY_OF_MONTH);
    case 1: 
      return holder.calendar.get(Calendar.HOUR_OF_DAY);
    case 2: 
      return holder.calendar.get(Calendar.MINUTE);
    case 3: 
      // The zero-based month is raised by one before it is returned.
      return holder.calendar.get(Calendar.MONTH) + 1;
    case 4: 
      return holder.calendar.get(Calendar.SECOND);
    default: 
      return holder.calendar.get(Calendar.YEAR);
    }
  }
}
