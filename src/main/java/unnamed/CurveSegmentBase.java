package unnamed;

/**
 * Base of the path segments (DefaultSpecInstance, PathQuadTo, RelativeCurveTo). The int is the shrunk
 * constructor's defaults mask: bit 1 set leaves isCurve false, bit 2 set leaves isQuad false, a clear
 * bit means the segment passed true (a quad passes 1, a curve 2, a plain segment 3).
 */
public abstract class CurveSegmentBase {
    public final boolean isCurve;
    public final boolean isQuad;

    public CurveSegmentBase(int defaults) {
        this.isCurve = (defaults & 1) == 0;
        this.isQuad = (defaults & 2) == 0;
    }
}
