package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.VectorizedAnimationSpec;

/** The vector form of a duration and easing spec. */
public final class AnchorRecord implements VectorizedAnimationSpec {
    public final int durationMillis;
    public final Easing easing;

    public AnchorRecord(int durationMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
