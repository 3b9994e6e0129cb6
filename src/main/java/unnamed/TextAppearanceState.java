package unnamed;

import android.graphics.Typeface;

/**
 * The text appearance FontLoadCallback reads and updates: its style, font and resolved flag.
 */
public abstract class TextAppearanceState {
    public int textStyle;
    public Typeface font;
    public boolean fontResolved;
}
