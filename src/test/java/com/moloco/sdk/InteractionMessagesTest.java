/*
 * Checks the generated message builders against exact protobuf wire bytes. assertWire turns its
 * int list into bytes and compares them with the message's serialization. It then parses the same
 * bytes back with the message's own parser and checks equality, so each case tests both
 * directions. The second test parses a device message, edits it through its builder and checks the
 * new encoding, including an OS version filled from Build.VERSION.RELEASE.
 */
package com.moloco.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionMessagesTest {
    /**
     * Taking ints lets values such as 0x96 be written without casts; the byte cast keeps the low
     * eight bits.
     */
    private static void assertWire(MessageLite message, int... expected) throws Exception {
        byte[] bytes = new byte[expected.length];
        for (int i = 0; i < expected.length; i++) {
            bytes[i] = (byte) expected[i];
        }
        assertArrayEquals(bytes, message.toByteArray());
        assertEquals(message, message.getParserForType().parseFrom(bytes));
    }

    @Test
    public void buildersSetTheirFieldsWhichSerializeAndParseBack() throws Exception {
        BidTokenAdvertisingInfoBuilder advertising = BidTokenAdvertisingInfo.newBuilder();
        advertising.setLimitAdTracking(true);
        advertising.setAdvertisingId("id");
        // Each tag byte is the field number times eight plus the wire type. 0x08 is field 1 as a
        // varint, holding true as 1, and 0x12 is field 2 length-delimited, followed by its length
        // 2 and the two characters.
        assertWire((MessageLite) advertising.build(), 0x08, 1, 0x12, 2, 'i', 'd');

        BidTokenSdkInfoBuilder sdk = BidTokenSdkInfo.newBuilder();
        sdk.setDebugMode(true);
        assertWire((MessageLite) sdk.build(), 0x08, 1);

        ClientBidTokenGeoBuilder geo = ClientBidTokenGeo.newBuilder();
        geo.setValue(150);
        // 150 as a varint: the low seven bits with the continuation bit set give 0x96, then 150 >>
        // 7 = 1 gives 0x01.
        assertWire((MessageLite) geo.build(), 0x08, 0x96, 0x01);

        PositionBuilder position = Position.newBuilder();
        position.setX(1.0f);
        position.setY(0.0f);
        // 0x0D is field 1 as fixed32, and 1.0f is 0x3F800000, written little-endian. y is 0.0, its
        // default, and writes nothing.
        assertWire((MessageLite) position.build(), 0x0D, 0, 0, 0x80, 0x3F);

        UserAdInteractionAppBuilder app = UserAdInteractionApp.newBuilder();
        app.setBundle("b");
        app.setName("n");
        assertWire((MessageLite) app.build(), 0x0A, 1, 'b', 0x12, 1, 'n');

        UserAdInteractionSizeBuilder size = UserAdInteractionSize.newBuilder();
        size.setWidth(2.0f);
        size.setHeight(0.5f);
        // Tags 0x0D and 0x15 are fields 1 and 2 as fixed32; 2.0f is 0x40000000 and 0.5f is
        // 0x3F000000, each written little-endian.
        assertWire((MessageLite) size.build(), 0x0D, 0, 0, 0, 0x40, 0x15, 0, 0, 0, 0x3F);
    }

    @Test
    public void deviceBuilderWritesTheOsReleaseAndClearsMake() throws Exception {
        // A device parsed with model "m" and make "x", then edited through its builder.
        MessageLite parsed = (MessageLite) UserAdInteractionDevice.getDefaultInstance().getParserForType()
                .parseFrom(new byte[] {0x0A, 1, 'm', 0x12, 1, 'x'});
        // toBuilder keeps the parsed model "m", which is why field 1 appears again in the expected
        // bytes.
        UserAdInteractionDeviceBuilder device = (UserAdInteractionDeviceBuilder) parsed.toBuilder();
        // Clearing make removes field 2 entirely rather than writing an empty string.
        device.clearMake();
        // setOsVersion takes no argument; the expected bytes show it filling field 3 from
        // Build.VERSION.RELEASE.
        device.setOsVersion();
        device.setBatteryLevel(0.5f);

        byte[] release = Build.VERSION.RELEASE.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // 0x1A is field 3 length-delimited, and its length is written as a single byte, which only
        // matches the varint encoding while the release string is under 128 bytes.
        expected.write(new byte[] {0x0A, 1, 'm', 0x1A, (byte) release.length});
        expected.write(release);
        // 0x25 is field 4 as fixed32, holding the battery level 0.5f.
        expected.write(new byte[] {0x25, 0, 0, 0, 0x3F});
        assertArrayEquals(expected.toByteArray(), ((MessageLite) device.build()).toByteArray());
    }
}
