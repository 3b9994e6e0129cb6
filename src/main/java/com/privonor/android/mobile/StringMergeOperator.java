/*
 * Merges two Strings with a captured separator as a BinaryOperator, so it can serve as a reduce
 * step; both branches call ListUtils.joinWithSeparator with the same arguments.
 */
package com.privonor.android.mobile;

import java.util.function.BinaryOperator;

public final class StringMergeOperator implements BinaryOperator {

    // selects which join runs
    public final int kind;
    public final String separator;

    public StringMergeOperator(String separator, int kind) {
        this.kind = kind;
        this.separator = separator;
    }

    /**
     * As a reduce step over a, b and c, this joins a with b first, then that result with c.
     */
    @Override
    public final Object apply(Object first, Object second) {
        switch (kind) {
            case 0:
                return ListUtils.joinWithSeparator(separator, (String) first, (String) second);
            default:
                return ListUtils.joinWithSeparator(separator, (String) first, (String) second);
        }
    }
}
