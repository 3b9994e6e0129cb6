package unnamed;

import android.graphics.Typeface;

/**
 * The text appearance FontRequestCallback reads and updates: its style, font and resolved flag.
 */
public abstract class TextAppearanceSpec {
    public int textStyle;
    public Typeface font;
    public boolean fontResolved;
}
