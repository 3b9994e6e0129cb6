/*
 * Chooses, once at class load, a way to create objects without running the class's own
 * constructors. It tries three reflective routes in order and keeps the first whose setup
 * completes without throwing. It falls back to FallbackAllocator when all three throw. Each route
 * is wrapped in its own UnsafeAllocator subclass, and the chosen one is published in the static
 * allocator field.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class UnsafeAllocator {
    public static final UnsafeAllocator allocator;

    public abstract Object allocateInstance(Class cls) throws InvocationTargetException, IllegalAccessException;

    static {
        UnsafeAllocator unsafeInstanceAllocator;
        try {
            // First route: the private static theUnsafe field of sun.misc.Unsafe, which needs
            // setAccessible, and that class's allocateInstance(Class) method.
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(null);
            Method method = cls.getMethod("allocateInstance", Class.class);
            unsafeInstanceAllocator = new UnsafeInstanceAllocator(method, obj);
        } catch (Exception e) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // Object's constructor id is computed once here and stored in the allocator, so
                // later calls skip this lookup.
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                unsafeInstanceAllocator = new ObjectStreamAllocator(declaredMethod2, intValue);
            } catch (Exception e2) {
                try {
                    // Third route: ObjectInputStream's two-Class newInstance method.
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    unsafeInstanceAllocator = new ObjectInputStreamAllocator(declaredMethod3);
                } catch (Exception e3) {
                    // Used only when all three reflective setups threw.
                    unsafeInstanceAllocator = new FallbackAllocator();
                }
            }
        }
        allocator = unsafeInstanceAllocator;
    }
}
