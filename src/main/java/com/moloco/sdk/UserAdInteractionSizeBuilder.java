/*
 * Protobuf-lite builder for UserAdInteractionSize that sets the float width and height by
 * delegating to the message's static setters.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class UserAdInteractionSizeBuilder extends GeneratedMessageLite.Builder implements UserIntent$UserAdInteractionExt$SizeOrBuilder {
    public final void setWidth(float v) {
        copyOnWrite();
        UserAdInteractionSize.setWidth((UserAdInteractionSize) this.instance, v);
    }

    public final void setHeight(float v) {
        // As in setWidth, the copy-on-write step must come before the write so that messages built
        // earlier stay intact.
        copyOnWrite();
        UserAdInteractionSize.setHeight((UserAdInteractionSize) this.instance, v);
    }

    public UserAdInteractionSizeBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
