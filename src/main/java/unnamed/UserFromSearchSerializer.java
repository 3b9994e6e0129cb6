/*
 * Converts UserFromSearch to and from seven serial elements (avatar, is_me, last_login, nickname,
 * registered, user_id, tag) using kotlinx.serialization. The shared descriptor fixes each
 * element's index. childSerializers, deserialize and serialize all rely on that same order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UserFromSearchSerializer implements GeneratedSerializer {
    /**
     * The instance must be declared above the static block, because the descriptor constructor
     * receives it and static initializers run in text order. Declared after, the descriptor would
     * get null.
     */
    public static final UserFromSearchSerializer instance = new UserFromSearchSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The 7 is the element count and must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.response.UserFromSearch", instance, 7);
        // The false argument marks each element as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("avatar", false);
        pluginGeneratedSerialDescriptor.addElement("is_me", false);
        pluginGeneratedSerialDescriptor.addElement("last_login", false);
        pluginGeneratedSerialDescriptor.addElement("nickname", false);
        pluginGeneratedSerialDescriptor.addElement("registered", false);
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        pluginGeneratedSerialDescriptor.addElement("tag", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only avatar (index 0) and tag (index 6) accept null; each gets its own nullable wrapper.
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(stringSerializer);
        // Positions must match descriptor indices: nullable string, boolean, four plain strings,
        // then nullable string.
        return new KSerializer[]{nullable, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, nullable2};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Object avatar = null;
        boolean isMe = false;
        boolean decoding = true;
        // Bit i is set once element i is read. For example, input holding only avatar and nickname
        // gives 1 | 8 = 9, and all seven give 127.
        int seenMask = 0;
        String lastLogin = null;
        String nickname = null;
        String registered = null;
        String userId = null;
        Object tag = null;
        while (decoding) {
            // Elements may come in any order. -1 ends the loop, and any other index outside 0 to 6
            // throws UnknownFieldException.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // If a key appears twice, the later value overwrites the earlier one.
                    avatar = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, avatar);
                    seenMask |= 1;
                    break;
                case 1:
                    isMe = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    lastLogin = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    nickname = beginStructure.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    registered = beginStructure.decodeStringElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    userId = beginStructure.decodeStringElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    tag = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, tag);
                    seenMask |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop to close the structure opened by beginStructure.
        beginStructure.endStructure(serialDescriptor);
        // Elements never read stay null, and isMe stays false. The mask travels with them, so the
        // constructor learns which elements were present.
        return new UserFromSearch(seenMask, (String) avatar, isMe, lastLogin, nickname, registered, userId, (String) tag);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Values of another type fail the cast with ClassCastException. A null passes the cast and
        // is then rejected by the null check.
        UserFromSearch user = (UserFromSearch) value;
        Intrinsics.checkNotNullParameter(user, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All seven elements are written in index order, including null avatar or tag, so nothing
        // is skipped.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, user.avatar);
        beginStructure.encodeBooleanElement(serialDescriptor, 1, user.isMe);
        beginStructure.encodeStringElement(serialDescriptor, 2, user.lastLogin);
        beginStructure.encodeStringElement(serialDescriptor, 3, user.nickname);
        beginStructure.encodeStringElement(serialDescriptor, 4, user.registered);
        beginStructure.encodeStringElement(serialDescriptor, 5, user.userId);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, user.tag);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // UserFromSearch has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
