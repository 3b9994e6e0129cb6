/*
 * Static helpers that append layout-data or padding elements to a Compose Modifier chain through
 * then, so each new element comes after the receiver's existing ones. The two layout-data elements
 * are created once and shared by all callers.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class PaddingModifiers {
    public static final LayoutDataElement primaryLayoutData = new LayoutDataElement(2, new IndexedLambda(1, 27));
    public static final LayoutDataElement secondaryLayoutData = new LayoutDataElement(3, new IndexedLambda(1, 26));

    public static Modifier applyLayoutData(Modifier modifier) {
        return modifier.then(secondaryLayoutData);
    }

    public static final Modifier padVertical(Modifier modifier, float padding) {
        return modifier.then(new PaddingElement(0.0F, padding, 0.0F, padding, 5));
    }

    public static final Modifier padAll(Modifier modifier, float padding) {
        return modifier.then(new PaddingElement(padding, padding, padding, padding, true));
    }

    public static Modifier padStart(Modifier modifier, float padding) {
        return modifier.then(new PaddingElement(Float.NaN, 0.0F, padding, 0.0F, 10));
    }
}
