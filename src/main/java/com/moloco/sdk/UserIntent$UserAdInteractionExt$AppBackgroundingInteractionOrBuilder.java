package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read side shared by a message of this SDK and its builder (the protobuf-lite OrBuilder). */
public interface UserIntent$UserAdInteractionExt$AppBackgroundingInteractionOrBuilder extends MessageLiteOrBuilder {
}
