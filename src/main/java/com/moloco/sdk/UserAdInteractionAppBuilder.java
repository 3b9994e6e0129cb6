package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class UserAdInteractionAppBuilder extends GeneratedMessageLite.Builder implements UserIntent$UserAdInteractionExt$AppOrBuilder {
    public final void setBundle(String str) {
        // Each setter copies before writing, so messages built earlier from this builder keep
        // their bundle and name.
        copyOnWrite();
        UserAdInteractionApp.setBundle((UserAdInteractionApp) this.instance, str);
    }

    public final void setName(String str) {
        copyOnWrite();
        UserAdInteractionApp.setName((UserAdInteractionApp) this.instance, str);
    }

    public UserAdInteractionAppBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
