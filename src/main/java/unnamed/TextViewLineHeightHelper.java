package unnamed;

import android.widget.TextView;

import androidx.annotation.DoNotInline;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public abstract class TextViewLineHeightHelper {

    /**
     * Kept in its own method so the newer TextView API resolves only when called.
     */
    @DoNotInline
    public static void setLineHeight(@NonNull TextView textView,
            int unit, @FloatRange float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }
}
