/*
 * Text direction heuristic built on a given algorithm, whose overridden a() always returns the
 * right-to-left flag fixed at construction.
 */
package unnamed;

public final class CompatTextDirectionHeuristic extends androidx.core.text.b {
    public final boolean isRtl;

    public CompatTextDirectionHeuristic(androidx.core.text.a_2 algorithm, boolean defaultIsRtl) {
        super(algorithm);
        this.isRtl = defaultIsRtl;
    }

    @Override
    public final boolean a() {
        return this.isRtl;
    }
}
