package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for the bid token audio info message.
 */
public final class BidTokenAudioInfoBuilder extends GeneratedMessageLite.Builder
        implements BidToken$ClientBidTokenComponents$AudioInfoOrBuilder {

    public BidTokenAudioInfoBuilder(GeneratedMessageLite lite) {
        super(lite);
    }

    /**
     * Sets the audio status.
     *
     * @param value The value to set.
     */
    public final void setAudioStatus(AudioStatus value) {
        copyOnWrite();
        BidTokenAudioInfo.setAudioStatus((BidTokenAudioInfo) this.instance, value);
    }

    /**
     * Sets the volume.
     *
     * @param value The value to set.
     */
    public final void setVolume(int value) {
        // Any int volume is accepted. There is no clamping or range check in this builder, so
        // callers must keep the value within the bounds they expect.
        copyOnWrite();
        BidTokenAudioInfo.setVolume((BidTokenAudioInfo) this.instance, value);
    }
}
