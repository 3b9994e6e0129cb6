/*
 * Converts SocialFriend values to and from a kotlinx.serialization structure of six elements:
 * avatar, name, platform, user_id, xl_uid and tag. The static block builds the shared descriptor
 * once. deserialize, serialize and childSerializers all rely on the element indices 0 to 5 that it
 * defines. Decoding records which elements it read in a bit mask, and passes that mask to the
 * SocialFriend constructor along with the values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SocialFriendSerializer implements GeneratedSerializer {
    public static final SocialFriendSerializer INSTANCE = new SocialFriendSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must match the descriptor indices: name and user_id are plain strings, while
        // avatar, platform, xl_uid and tag accept null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(PlatformSerializer.INSTANCE), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Object avatar = null;
        Object platform = null;
        Object xlUid = null;
        String name = null;
        Object tag = null;
        String userId = null;
        boolean reading = true;
        // Bit set of the element indices that were read
        int seenMask = 0;
        while (reading) {
            // Elements may arrive in any order, and -1 ends the loop.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed back in, so if an index repeats, the later value
                    // replaces the earlier one, and its bit is simply set again.
                    avatar = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, avatar);
                    seenMask |= 1;
                    break;
                case 1:
                    name = input.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    platform = input.decodeNullableSerializableElement(desc, 2, PlatformSerializer.INSTANCE, platform);
                    seenMask |= 4;
                    break;
                case 3:
                    userId = input.decodeStringElement(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    xlUid = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, xlUid);
                    seenMask |= 16;
                    break;
                case 5:
                    tag = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, tag);
                    seenMask |= 32;
                    break;
                default:
                    // Any index other than -1 or 0 to 5 aborts decoding before endStructure is
                    // reached.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Elements that were never read stay null here. If only avatar and user_id were read,
        // seenMask is 1 | 8 = 9, and the constructor receives that mask alongside the values.
        return new SocialFriend(seenMask, (String) avatar, name, (Platform) platform, userId, (String) xlUid, (String) tag);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object item) {
        SocialFriend value = (SocialFriend) item;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Every element is written on each call, including null nullable ones, in index order 0 to
        // 5.
        output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.avatar);
        output.encodeStringElement(desc, 1, value.name);
        output.encodeNullableSerializableElement(desc, 2, PlatformSerializer.INSTANCE, value.platform);
        output.encodeStringElement(desc, 3, value.userId);
        output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.xlUid);
        output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.tag);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type-parameter serializers are built here; the shared default array is returned.
        return GeneratedSerializerDefaults.TYPE_PARAMETER_SERIALIZERS;
    }

    static {
        // The element count of 6 and the names added below, in index order, define the keys
        // matched when decoding. Each element is marked non-optional. Two keys, user_id and
        // xl_uid, differ from the Java field names.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.response.SocialFriend", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("avatar", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("platform", false);
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        pluginGeneratedSerialDescriptor.addElement("xl_uid", false);
        pluginGeneratedSerialDescriptor.addElement("tag", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
