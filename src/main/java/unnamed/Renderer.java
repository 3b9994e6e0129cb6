package unnamed;

import androidx.compose.runtime.Composer;

/**
 * What ContentLambda renders again with its captured arguments: the text, its two paddings and
 * the modifier, in the composer, with the changed flags.
 */
public interface Renderer {
    void render(String label, float horizontalPadding, float verticalPadding, LayoutModifier2 modifier, Composer composer, int changedFlags);
}
