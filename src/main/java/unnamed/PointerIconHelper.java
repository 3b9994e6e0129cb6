/*
 * Sets a view's pointer icon from a Compose PointerIcon. It maps a TypedPointerIcon to the system
 * text icon and every other value to the default icon, then touches the view only when its icon
 * would change.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.compose.ui.input.pointer.PointerIcon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PointerIconHelper {
   public static final PointerIconHelper INSTANCE;

   static {
      INSTANCE = new PointerIconHelper();
   }

   @DoNotInline
   @RequiresApi
   public final void setPointerIcon(@NotNull View view, @Nullable PointerIcon pointerIcon) {
      // Throws NullPointerException early when view is null.
      view.getClass();
      // A TypedPointerIcon maps to the system text icon. Any other value, including null, maps to
      // the default icon.
      android.view.PointerIcon systemIcon = pointerIcon instanceof TypedPointerIcon ? android.view.PointerIcon.getSystemIcon(view.getContext(), android.view.PointerIcon.TYPE_TEXT) : android.view.PointerIcon.getSystemIcon(view.getContext(), android.view.PointerIcon.TYPE_DEFAULT);
      // Calls setPointerIcon only when the current icon differs from the chosen one, so repeated
      // calls with the same kind of icon leave the view unchanged.
      if(!Intrinsics.areEqual(view.getPointerIcon(), systemIcon)) {
         view.setPointerIcon(systemIcon);
      }
   }
}
