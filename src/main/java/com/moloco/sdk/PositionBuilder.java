package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class PositionBuilder extends GeneratedMessageLite.Builder implements UserIntent$UserAdInteractionExt$PositionOrBuilder {
    public final void setX(float f) {
        // Copy before writing so a message built earlier from this builder is never changed.
        copyOnWrite();
        Position.setX((Position) this.instance, f);
    }

    public final void setY(float f) {
        copyOnWrite();
        Position.setY((Position) this.instance, f);
    }

    public PositionBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
