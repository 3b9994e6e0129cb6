/*
 * Holds a start and end value together with the last requested pair. setRange records the request,
 * then assigns start and end, swapping them when isRtl is set. Integer.MIN_VALUE means unspecified
 * and leaves the current value in place.
 */
package unnamed;

public final class RangeState {
    public int startValue;
    public int endValue;
    public boolean hasRange;
    public boolean isRtl;
    public int pendingStart;
    public int pendingEnd;
    public int defaultStart;
    public int defaultEnd;

    public final void setRange(int specifiedStart, int specifiedEnd) {
        this.pendingStart = specifiedStart;
        this.pendingEnd = specifiedEnd;
        this.hasRange = true;
        if (isRtl) {
            // In RTL, setRange(10, Integer.MIN_VALUE) sets endValue to 10 and leaves startValue
            // unchanged.
            if (specifiedEnd != Integer.MIN_VALUE) {
                startValue = specifiedEnd;
            }
            if (specifiedStart != Integer.MIN_VALUE) {
                endValue = specifiedStart;
            }
        } else {
            if (specifiedStart != Integer.MIN_VALUE) {
                startValue = specifiedStart;
            }
            if (specifiedEnd != Integer.MIN_VALUE) {
                endValue = specifiedEnd;
            }
        }
    }
}
