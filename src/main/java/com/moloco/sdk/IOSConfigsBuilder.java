/*
 * Builder for the iOS configs message; it only hands its starting message to the protobuf lite
 * base builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class IOSConfigsBuilder extends GeneratedMessageLite.Builder implements ConfigsOuterClass$Configs$IOSConfigsOrBuilder {
    public IOSConfigsBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
