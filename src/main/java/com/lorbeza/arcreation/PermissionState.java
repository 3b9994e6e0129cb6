package com.lorbeza.arcreation;

/**
 * The state of one permission as Permissions reports it to the engine: the int from getValue().
 */
public enum PermissionState {
    GRANTED(0),
    DENIED(1),
    NOT_GRANTED(2);

    private final int value;

    PermissionState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
