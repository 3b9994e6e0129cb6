/*
 * kotlinx.serialization serializer for SocialFriendsResponse, a shared singleton whose six-element
 * descriptor is built once in the static initializer. Decoding reads elements in whatever order
 * the decoder reports them and keeps a bitmask of the ones seen. It hands that mask to the
 * response constructor with the values. Encoding writes all six elements in index order.
 * childSerializers must list the element serializers in the same index order as the descriptor.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SocialFriendsResponseSerializer implements GeneratedSerializer {
    public static final SocialFriendsResponseSerializer INSTANCE = new SocialFriendsResponseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 6 must match the addElement calls below. The false flag marks each
        // element as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.response.SocialFriendsResponse", INSTANCE, 6);
        serialDescriptor.addElement("data", false);
        serialDescriptor.addElement("limit", false);
        serialDescriptor.addElement("offset", false);
        serialDescriptor.addElement("platform", false);
        serialDescriptor.addElement("total_count", false);
        serialDescriptor.addElement("with_xl_uid", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer platformSerializer = dv0.u(PlatformSerializer.INSTANCE);
        KSerializer withXlUidSerializer = dv0.u(FlagSerializer.INSTANCE);
        xf2 intSerializer = xf2.a;
        // Array positions are element indices 0 to 5. The one xf2.a instance serves the three int
        // fields: limit, offset and total_count.
        return new KSerializer[]{new eo(SocialFriendSerializer.INSTANCE, 0), intSerializer, intSerializer, platformSerializer, intSerializer, withXlUidSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Object data = null;
        Object platform = null;
        Object withXlUid = null;
        // Bit i is set once element i has been decoded. For example, input carrying only data and
        // limit ends with mask 3 (1|2); elements never seen keep null or 0.
        int mask = 0;
        int limit = 0;
        int offset = 0;
        int totalCount = 0;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's signal that no elements remain, which ends the loop.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The list decoded so far is passed in as the previous value for this element.
                    data = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new eo(SocialFriendSerializer.INSTANCE, 0), data);
                    mask |= 1;
                    continue;
                case 1:
                    limit = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    offset = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    // Platform and with_xl_uid are decoded as nullable, so an explicit null is
                    // recorded in the mask like any other value.
                    platform = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, PlatformSerializer.INSTANCE, platform);
                    mask |= 8;
                    continue;
                case 4:
                    totalCount = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                    mask |= 16;
                    continue;
                case 5:
                    withXlUid = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, FlagSerializer.INSTANCE, withXlUid);
                    mask |= 32;
                    continue;
                // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure must be closed before the object is built, to match beginStructure above.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes first so the constructor can tell a decoded 0 or null from an element that
        // was never present.
        return new SocialFriendsResponse(mask, (List) data, limit, offset, (Platform) platform, totalCount, (Boolean) withXlUid);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SocialFriendsResponse response = (SocialFriendsResponse) value;
        jg2.o(response, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Every element is written on every call, including a null platform or flag, in the same
        // index order as the descriptor.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new eo(SocialFriendSerializer.INSTANCE, 0), response.data);
        compositeEncoder.v(1, response.limit, serialDescriptor);
        compositeEncoder.v(2, response.offset, serialDescriptor);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, PlatformSerializer.INSTANCE, response.platform);
        compositeEncoder.v(4, response.totalCount, serialDescriptor);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, FlagSerializer.INSTANCE, response.withXlUid);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The response takes no type parameters, so the array is empty.
        return EmptySerializers.EMPTY;
    }
}
