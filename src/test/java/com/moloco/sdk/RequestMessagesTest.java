/*
 * Checks protobuf-lite request messages by building them, writing them to wire bytes and parsing
 * those bytes back through each type's own parser, and checks a converter that turns integer codes
 * into mediation providers. The parse helper takes any message's default instance and uses its
 * parser, so one helper serves every message type.
 */
package com.moloco.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RequestMessagesTest {
    /**
     * Uses the parser of the default instance's type, so the result has that type and can be
     * compared with a built message.
     */
    private static MessageLite parse(MessageLite defaultInstance, byte[] bytes) throws Exception {
        return defaultInstance.getParserForType().parseFrom(bytes);
    }

    @Test
    public void dirInfoBuildsSerializesAndParsesBack() throws Exception {
        DirInfoBuilder builder = ClientBidTokenDirInfo.newBuilder();
        builder.setTimestamp(300);
        MessageLite first = (MessageLite) builder.build();
        byte[] bytes = first.toByteArray();
        // Tag 0x08 is field 1 with varint wire type, and 300 as a varint is 0xAC 0x02: the low
        // seven bits 0x2C get the continuation bit (0xAC), and the remaining 2 follows.
        assertArrayEquals(new byte[] {0x08, (byte) 0xAC, 0x02}, bytes);
        assertEquals(first, parse(ClientBidTokenDirInfo.getDefaultInstance(), bytes));

        // A later write through the same builder leaves the message built before unchanged.
        builder.setTimestamp(5);
        assertArrayEquals(bytes, first.toByteArray());
        assertNotEquals(first, builder.build());
    }

    @Test
    public void featureFlagAndNativeAdUnitParseAndSerializeTheirFields() throws Exception {
        // 0x0A is field 1, length-delimited, length 2 "ab"; 0x12 is field 2, length-delimited,
        // length 1 "x". Re-serializing must reproduce these bytes exactly.
        byte[] flagBytes = {0x0A, 2, 'a', 'b', 0x12, 1, 'x'};
        ExperimentalFeatureFlag flag = (ExperimentalFeatureFlag) parse(ExperimentalFeatureFlag.getDefaultInstance(), flagBytes);
        assertEquals("ab", flag.getName());
        assertEquals("x", flag.getValue());
        assertArrayEquals(flagBytes, flag.toByteArray());

        // Field 1 as a varint with value 2.
        byte[] unitBytes = {0x08, 2};
        assertArrayEquals(unitBytes, parse(SdkInitNativeAdUnit.getDefaultInstance(), unitBytes).toByteArray());
    }

    @Test
    public void fieldlessMessagesBuildEmptyAndParseBack() throws Exception {
        // Each message has no field set, whether it comes from a new builder or from a default
        // instance's toBuilder.
        GeneratedMessageLite[] built = {
            (GeneratedMessageLite) c.h().build(),
            (GeneratedMessageLite) SDKInitSuccessTrackingRequest.newBuilder().build(),
            (GeneratedMessageLite) IOSConfigs.getDefaultInstance().toBuilder().build(),
            (GeneratedMessageLite) SdkInitNativeAdUnit.getDefaultInstance().toBuilder().build(),
        };
        for (GeneratedMessageLite message : built) {
            // A message with all fields at their defaults writes zero bytes, and an empty array
            // parses back to an equal message of the same type.
            assertEquals(0, message.toByteArray().length);
            assertEquals(message, parse(message.getDefaultInstanceForType(), new byte[0]));
        }
    }

    @Test
    public void mediationTypeConverterMapsCodesAndUnknownsToUnrecognized() {
        // ListAdapter converts each integer when it is read; 9 matches no provider code and so
        // reads as UNRECOGNIZED.
        List<MediationProvider> providers =
                new Internal.ListAdapter<>(Arrays.asList(0, 1, 2, 9), new MediationTypeConverter());
        assertEquals(Arrays.asList(MediationProvider.UNKNOWN, MediationProvider.MAX,
                MediationProvider.LEVEL_PLAY, MediationProvider.UNRECOGNIZED), providers);
    }
}
