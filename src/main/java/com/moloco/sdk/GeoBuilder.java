/*
 * Builder for the SDK init response's Geo message; it only passes its starting message to the base
 * builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class GeoBuilder extends GeneratedMessageLite.Builder implements Init$SDKInitResponse$GeoOrBuilder {
    public GeoBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
