/*
 * Returns the measure policy for a horizontal row, reusing the value stored in the composer unless
 * an input changed. A shared default policy built once at class load is returned when the
 * arrangement and alignment both equal the defaults; otherwise a new policy is built from the
 * arrangement's spacing and arrangement.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

public abstract class RowMeasurePolicyKt {
    public static final RowColumnPolicy DefaultRowMeasurePolicy;

    static {
        HorizontalArrangement defaultArrangement = Arrangements.DEFAULT_ARRANGEMENT;
        VerticalAlignment defaultAlignment = Alignments.DEFAULT_ALIGNMENT;
        // The default policy passes 0 as its first argument where custom policies pass the
        // arrangement's spacing.
        DefaultRowMeasurePolicy = RowColumnPolicies.create(0, 1, new CrossAxisPlacement(defaultAlignment, 1), DefaultArrangeLambda.INSTANCE);
    }

    public static final MeasurePolicy rowMeasurePolicy(Arrangement$HorizontalOrVertical horizontalArrangement, Composer composer) {
        VerticalAlignment verticalAlignment = Alignments.ROW_ALIGNMENT;
        Checks.checkNotNullParameter(horizontalArrangement, "horizontalArrangement");
        composer.q(-837807694);
        composer.q(511388516);
        // The non-short-circuit | makes sure composer.C is called for both arguments even when the
        // first already reports a change.
        boolean changed = composer.C(horizontalArrangement) | composer.C(verticalAlignment);
        Object value = composer.r();
        // The stored value is rebuilt only when an argument changed or nothing has been stored
        // yet, shown by ComposerMarkers.EMPTY.
        if (changed || value == ComposerMarkers.EMPTY) {
            // The shared default policy is reused when both arguments are the defaults
            value = horizontalArrangement.equals(Arrangements.DEFAULT_ARRANGEMENT) && verticalAlignment.equals(Alignments.DEFAULT_ALIGNMENT)
                    ? DefaultRowMeasurePolicy
                    : RowColumnPolicies.create(horizontalArrangement.getSpacing(), 1, new CrossAxisPlacement(verticalAlignment, 1),
                            new ArrangeLambda(horizontalArrangement, 1));
            // Only a newly chosen policy is passed to composer.l; the reuse path skips this call.
            composer.l(value);
        }
        composer.B();
        MeasurePolicy policy = (MeasurePolicy) value;
        composer.B();
        return policy;
    }
}
