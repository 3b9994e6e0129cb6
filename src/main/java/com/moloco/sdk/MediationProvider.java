package com.moloco.sdk;

import com.google.protobuf.Internal;

/** Mediation platform named in this SDK's messages; numbers as MediationTypeConverter reads them. */
public enum MediationProvider implements Internal.EnumLite {
    UNKNOWN(0),
    MAX(1),
    LEVEL_PLAY(2),
    UNRECOGNIZED(-1);

    private final int value;

    MediationProvider(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
