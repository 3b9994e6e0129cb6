package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

import lombok.AllArgsConstructor;

/** Maps the applied value together with a captured {@link Either}, chosen by {@code caseIndex}. */
@AllArgsConstructor
public final class EitherMappingFunction implements Function {
    /**
     * Lombok builds the constructor in field order, so it takes the case index first and the
     * Either second.
     */
    public final int caseIndex;
    public final Either either;

    @Override
    public Object apply(Object value) {
        switch (caseIndex) {
            case 0: return BillingClientImplPrivonor.accessConcatWith(either, (List) value);
            default: return FutureUtils.wrapRight(either, value);
        }
    }
}
