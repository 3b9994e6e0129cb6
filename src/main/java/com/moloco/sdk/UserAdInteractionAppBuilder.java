/*
 * Protobuf-lite builder for UserAdInteractionApp that sets the bundle and name strings by
 * delegating to the message's static setters.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class UserAdInteractionAppBuilder extends GeneratedMessageLite.Builder implements UserIntent$UserAdInteractionExt$AppOrBuilder {
    public final void setBundle(String value) {
        // Copies the wrapped message if it is shared, so messages already built from this builder
        // stay unchanged.
        copyOnWrite();
        UserAdInteractionApp.setBundle((UserAdInteractionApp) this.instance, value);
    }

    public final void setName(String value) {
        copyOnWrite();
        UserAdInteractionApp.setName((UserAdInteractionApp) this.instance, value);
    }

    public UserAdInteractionAppBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
