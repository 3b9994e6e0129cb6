/*
 * Static helpers that read colors from the current theme. They resolve a color or a color state
 * list for one attribute, derive a disabled color, and log when a view's theme lacks the compat
 * theme attribute. resolveColor and resolveColorStateList share a one-slot attribute array, and
 * getDisabledColor keeps one TypedValue per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
   public static final ThreadLocal TL_TYPED_VALUE = new ThreadLocal();
   public static final int[] DISABLED_STATE_SET = new int[]{-16842910};
   public static final int[] FOCUSED_STATE_SET = new int[]{16842908};
   public static final int[] PRESSED_STATE_SET = new int[]{16842919};
   public static final int[] CHECKED_STATE_SET = new int[]{16842912};
   public static final int[] EMPTY_STATE_SET = new int[0];
   /**
    * Refilled with the requested attribute before each obtainStyledAttributes call, so the result
    * is always read at index 0.
    */
   public static final int[] TINT_ATTR_BUFFER = new int[1];

   public static void checkAppCompatTheme(Context context, View view) {
      TypedArray array = context.obtainStyledAttributes(ThemeAttrs.APP_COMPAT_THEME);

      try {
         // Only index 117 of the compat theme attributes is tested. If it has no value, an error
         // is logged and the view carries on.
         boolean hasValue = array.hasValue(117);
         if(!hasValue) {
            Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
         }
      } finally {
         // Recycled in finally, so the TypedArray is released even if the check throws.
         array.recycle();
      }

   }

   public static int getDisabledColor(int attr, Context context) {
      ColorStateList list = resolveColorStateList(attr, context);
      int color;
      // A stateful list supplies its own disabled color, falling back to its default color when it
      // has no disabled entry.
      if(list != null && list.isStateful()) {
         color = list.getColorForState(DISABLED_STATE_SET, list.getDefaultColor());
      } else {
         // Missing or non-stateful lists fall back to the plain color with its alpha scaled by the
         // theme's disabled alpha. The TypedValue is created once per thread and then reused.
         ThreadLocal threadLocal = TL_TYPED_VALUE;
         TypedValue value = (TypedValue)threadLocal.get();
         if(value == null) {
            value = new TypedValue();
            threadLocal.set(value);
         }

         context.getTheme().resolveAttribute(16842803, value, true);
         float disabledAlpha = value.getFloat();
         int baseColor = resolveColor(attr, context);
         // Example: base alpha 255 with disabled alpha 0.3 gives round(76.5) = 77 as the new
         // alpha.
         color = ColorHelper.withAlpha(baseColor, Math.round((float)Color.alpha(baseColor) * disabledAlpha));
      }

      return color;
   }

   public static int resolveColor(int attr, Context context) {
      int[] buffer = TINT_ATTR_BUFFER;
      buffer[0] = attr;
      TypedArray array = context.obtainStyledAttributes((AttributeSet)null, buffer);

      int color;
      try {
         // Yields 0 when the attribute holds no color.
         color = array.getColor(0, 0);
      } finally {
         array.recycle();
      }

      return color;
   }

   public static ColorStateList resolveColorStateList(int attr, Context context) {
      int[] buffer = TINT_ATTR_BUFFER;
      buffer[0] = attr;
      TypedArray array = context.obtainStyledAttributes((AttributeSet)null, buffer);

      try {
         // A resource id is first loaded through ReflectionHelper. If the attribute is absent, the
         // id is 0 or loading returns null, the TypedArray's own getColorStateList result is
         // returned instead, which may itself be null.
         if(array.hasValue(0)) {
            int resourceId = array.getResourceId(0, 0);
            if(resourceId != 0) {
               ColorStateList list = ReflectionHelper.loadColorStateList(resourceId, context);
               if(list != null) {
                  return list;
               }
            }
         }
         return array.getColorStateList(0);
      } finally {
         // Runs after the return value is computed, so the returned list stays valid once the
         // array is recycled.
         array.recycle();
      }
   }
}
