package unnamed;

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
    // Modes 0 to 4 each pick one field; any other mode returns field 1.
    case 0: 
      return holder.calendar.get(5);
    case 1: 
      return holder.calendar.get(11);
    case 2: 
      return holder.calendar.get(12);
    case 3: 
      // Field 2 is raised by one before it is returned.
      return holder.calendar.get(2) + 1;
    case 4: 
      return holder.calendar.get(13);
    default: 
      return holder.calendar.get(1);
    }
  }
}
