/*
 * Gets the JVM's Unsafe instance by reflection, through the static getUnsafe or as a privileged
 * action whose run does the same lookup.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider
  implements PrivilegedExceptionAction
{
  // Finds the Unsafe singleton by scanning the static fields of Unsafe reflectively.
  public static Unsafe getUnsafe()
    throws IllegalAccessException
  {
    Field[] fields = Unsafe.class.getDeclaredFields();
    int index = 0;
    while (index < fields.length)
    {
      Field field = fields[index];
      // Access is forced because the holding field is private; the first field whose value is an
      // Unsafe is returned, and null if none is.
      field.setAccessible(true);
      Object value = field.get(null);
      if (Unsafe.class.isInstance(value)) {
        return (Unsafe)Unsafe.class.cast(value);
      }
      index += 1;
    }
    return null;
  }
  
  @Override
  public final Object run()
    throws IllegalAccessException
  {
    return getUnsafe();
  }
}
