/*
 * Maps raw integer enum numbers from a protobuf list to MediationProvider values: 0 to UNKNOWN, 1
 * to MAX, 2 to LEVEL_PLAY.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class MediationTypeConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        MediationProvider mediationProvider;
        // The element must be a non-null Integer, or the cast and unboxing throw.
        int intValue = ((Integer) obj).intValue();
        if (intValue == 0) {
            mediationProvider = MediationProvider.UNKNOWN;
        } else if (intValue == 1) {
            mediationProvider = MediationProvider.MAX;
        } else if (intValue != 2) {
            mediationProvider = null;
        } else {
            mediationProvider = MediationProvider.LEVEL_PLAY;
        }
        // Any other number, for example 5, leaves null here and becomes UNRECOGNIZED.
        return mediationProvider == null ? MediationProvider.UNRECOGNIZED : mediationProvider;
    }
}
