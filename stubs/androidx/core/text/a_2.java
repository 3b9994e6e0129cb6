// Stands in for androidx.core.text's shrunk TextDirectionAlgorithm (TextDirectionHeuristicsCompat): tells the direction of a run of text.
package androidx.core.text;

public interface a_2 {
    /** Returns 0 for right-to-left, 1 for left-to-right, 2 when the text does not say. */
    int checkRtl(CharSequence cs, int start, int count);
}
