/*
 * Builder that ExperimentalFeatureFlag returns for NEW_BUILDER, started from the shared default
 * instance; it adds no setters.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExperimentalFeatureFlagBuilder extends GeneratedMessageLite.Builder implements Init$SDKInitResponse$ExperimentalFeatureFlagOrBuilder {
    public ExperimentalFeatureFlagBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
