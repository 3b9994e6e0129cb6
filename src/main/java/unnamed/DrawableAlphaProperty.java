/*
 * An Android Property that exposes a Drawable's alpha as an Integer under the name
 * "drawableAlphaCompat". Callers use the single shared PROPERTY instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty PROPERTY;

    @Override
    public final Object get(Object target) {
        // The int from getAlpha is boxed to an Integer to match the Integer type declared in the
        // static block. The setter unboxes the value back with a cast.
        return ((Drawable) target).getAlpha();
    }

    @Override
    public final void set(Object target, Object value) {
        ((Drawable) target).setAlpha((Integer) value);
    }

    static {
        // The type is Integer.class because both get and set work with boxed Integer values.
        DrawableAlphaProperty property = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
        PROPERTY = property;
    }

    public DrawableAlphaProperty(Class type, String name) {
        super(type, name);
    }
}
