// Stands in for androidx.core.text's shrunk TextDirectionHeuristicImpl (TextDirectionHeuristicsCompat): asks its algorithm, else
// falls back to a() (defaultIsRtl).
package androidx.core.text;

import android.text.TextDirectionHeuristic;
import java.nio.CharBuffer;

public abstract class b implements TextDirectionHeuristic {
    private final a_2 algorithm;

    public b(a_2 algorithm) {
        this.algorithm = algorithm;
    }

    /** Whether the text is right-to-left when the algorithm cannot tell (or there is none). */
    public abstract boolean a();

    @Override
    public boolean isRtl(char[] array, int start, int count) {
        return isRtl(CharBuffer.wrap(array), start, count);
    }

    @Override
    public boolean isRtl(CharSequence cs, int start, int count) {
        if (cs == null || start < 0 || count < 0 || cs.length() - count < start) {
            throw new IllegalArgumentException();
        }
        if (algorithm == null) {
            return a();
        }
        switch (algorithm.checkRtl(cs, start, count)) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return a();
        }
    }
}
