// Stands in for androidx.core.view.OnApplyWindowInsetsListener (androidx.core).
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
