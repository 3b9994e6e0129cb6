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
      view.getClass();
      // A TypedPointerIcon maps to system icon 1008. Any other value, including null, maps to
      // 1000.
      android.view.PointerIcon systemIcon = pointerIcon instanceof TypedPointerIcon ? android.view.PointerIcon.getSystemIcon(view.getContext(), 1008) : android.view.PointerIcon.getSystemIcon(view.getContext(), 1000);
      // The icon is set only when it differs, which avoids redundant updates on every call.
      if(!Intrinsics.areEqual(view.getPointerIcon(), systemIcon)) {
         view.setPointerIcon(systemIcon);
      }
   }
}
