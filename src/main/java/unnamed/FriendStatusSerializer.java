/*
 * Kotlinx serializer that writes a FriendStatus as its ordinal and reads it back by index, through
 * one shared enum descriptor. Both directions go through getDescriptor, so encoding and decoding
 * always use the same element list. The static block builds that descriptor once, when the class
 * loads.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class FriendStatusSerializer implements GeneratedSerializer {

    public static final FriendStatusSerializer INSTANCE = new FriendStatusSerializer();
    public static final EnumDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded index is used directly as an array index, so descriptor order must match
        // FriendStatus declaration order; an index past the last constant throws
        // ArrayIndexOutOfBoundsException.
        return FriendStatus.values()[decoder.decodeEnum(this.getDescriptor())];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return FriendStatusSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FriendStatus friendStatus = (FriendStatus) value;
        NullChecks.checkNotNullParameter(friendStatus, "value");
        // Writes the ordinal, so reordering FriendStatus constants changes what is written and
        // breaks previously stored data.
        encoder.encodeEnum(this.getDescriptor(), friendStatus.ordinal());
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // The three names added after t.b follow in this fixed order, and their positions are the
        // indexes used for encoding.
        EnumDescriptor enumDescriptor = com.moloco.sdk.internal.ortb.model.t.b("com.privonor.lib_login.entity.response.FriendStatusResponse", 4, "none", false);
        enumDescriptor.addElement("friend", false);
        enumDescriptor.addElement("friend_requested", false);
        enumDescriptor.addElement("blocked", false);
        descriptor = enumDescriptor;
    }
}
