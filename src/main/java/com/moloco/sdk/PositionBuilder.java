/*
 * Builds a Position message from two float coordinates; each setter calls copyOnWrite, then writes
 * one field through Position's static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class PositionBuilder extends GeneratedMessageLite.Builder implements UserIntent$UserAdInteractionExt$PositionOrBuilder {
    public final void setX(float value) {
        // Copying first leaves the message given at construction unchanged.
        copyOnWrite();
        Position.setX((Position) this.instance, value);
    }

    public final void setY(float value) {
        copyOnWrite();
        Position.setY((Position) this.instance, value);
    }

    public PositionBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
