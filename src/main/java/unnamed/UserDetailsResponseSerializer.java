/*
 * kotlinx.serialization serializer for UserDetailsResponse with 20 elements. The element order in
 * the static descriptor fixes indices 0 to 19, and childSerializers, deserialize and serialize all
 * rely on that same order, so changing a field means changing all four places together. Decoding
 * handles whatever indices the decoder reports, records each one as a bit in a mask, and passes
 * the mask and the values to the UserDetailsResponse constructor. Encoding writes all 20 elements
 * in index order.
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

public final class UserDetailsResponseSerializer implements GeneratedSerializer {

    /**
     * Single shared instance; the descriptor below is built with it.
     */
    public static final UserDetailsResponseSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserDetailsResponseSerializer instance = new UserDetailsResponseSerializer();
        INSTANCE = instance;
        // The last argument is the element count, 20, which matches the number of names added
        // below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.response.UserDetailsResponse", instance, 20);
        // Each name gets the next index in call order: ban is 0, birthday is 1, and so on up to
        // tag at 19.
        pluginGeneratedSerialDescriptor.j("ban", false);
        pluginGeneratedSerialDescriptor.j("birthday", false);
        pluginGeneratedSerialDescriptor.j("connection_information", false);
        pluginGeneratedSerialDescriptor.j("country", false);
        pluginGeneratedSerialDescriptor.j("email", false);
        pluginGeneratedSerialDescriptor.j("username", false);
        pluginGeneratedSerialDescriptor.j("external_id", false);
        pluginGeneratedSerialDescriptor.j("first_name", false);
        pluginGeneratedSerialDescriptor.j("gender", false);
        pluginGeneratedSerialDescriptor.j("groups", false);
        pluginGeneratedSerialDescriptor.j("id", false);
        pluginGeneratedSerialDescriptor.j("last_login", false);
        pluginGeneratedSerialDescriptor.j("last_name", false);
        pluginGeneratedSerialDescriptor.j("name", false);
        pluginGeneratedSerialDescriptor.j("nickname", false);
        pluginGeneratedSerialDescriptor.j("phone", false);
        pluginGeneratedSerialDescriptor.j("picture", false);
        pluginGeneratedSerialDescriptor.j("registered", false);
        pluginGeneratedSerialDescriptor.j("is_anonymous", false);
        pluginGeneratedSerialDescriptor.j("tag", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow the descriptor order: 0 ban, 1 to 7 strings, 8 gender, 9 a list of groups
        // through eo, 10 id, 11 to 17 strings, 18 the flag and 19 tag. Only index 10 uses on4.a
        // directly instead of wrapping it in dv0.u, which matches the n and z calls used for id
        // when decoding and encoding.
        KSerializer banSerializer = dv0.u(BanResponseSerializer.INSTANCE);
        on4 stringSerializer = on4.a;
        return new KSerializer[]{banSerializer, dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(GenderResponseSerializer.INSTANCE), dv0.u(new eo(GroupResponseSerializer.INSTANCE, 0)), stringSerializer, dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(stringSerializer), dv0.u(FlagSerializer.INSTANCE), dv0.u(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Every field is read through this composite decoder for the descriptor, and c is called
        // on it once the loop ends.
        CompositeDecoder compositeDecoder = decoder.b(serialDescriptor);
        // each bit of i marks a decoded field
        int i = 0;
        // Fields the input never mentions stay null; the mask records which fields were actually
        // decoded.
        BanResponse ban = null;
        String birthday = null;
        String connectionInformation = null;
        String country = null;
        String email = null;
        String username = null;
        String externalId = null;
        String firstName = null;
        GenderResponse gender = null;
        List groups = null;
        String id = null;
        String lastLogin = null;
        String lastName = null;
        String name = null;
        String nickname = null;
        String phone = null;
        String picture = null;
        String registered = null;
        Boolean isAnonymous = null;
        String tag = null;
        boolean decoding = true;
        while (decoding) {
            // The returned index drives the switch: -1 ends the loop, 0 to 19 pick a field, and
            // anything else throws. Indices can arrive in any order.
            int index = compositeDecoder.p(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current value is passed back in, so an index seen twice is read again
                    // with the earlier value available.
                    ban = (BanResponse) compositeDecoder.o(serialDescriptor, 0, BanResponseSerializer.INSTANCE, ban);
                    // Bit k of the mask is 1 shifted left by k. Example: reading only ban, id and
                    // tag gives 1 + 1024 + 524288 = 525313.
                    i |= 1;
                    break;
                case 1:
                    birthday = (String) compositeDecoder.o(serialDescriptor, 1, on4.a, birthday);
                    i |= 2;
                    break;
                case 2:
                    connectionInformation = (String) compositeDecoder.o(serialDescriptor, 2, on4.a, connectionInformation);
                    i |= 4;
                    break;
                case 3:
                    country = (String) compositeDecoder.o(serialDescriptor, 3, on4.a, country);
                    i |= 8;
                    break;
                case 4:
                    email = (String) compositeDecoder.o(serialDescriptor, 4, on4.a, email);
                    i |= 16;
                    break;
                case 5:
                    username = (String) compositeDecoder.o(serialDescriptor, 5, on4.a, username);
                    i |= 32;
                    break;
                case 6:
                    externalId = (String) compositeDecoder.o(serialDescriptor, 6, on4.a, externalId);
                    i |= 64;
                    break;
                case 7:
                    firstName = (String) compositeDecoder.o(serialDescriptor, 7, on4.a, firstName);
                    i |= 128;
                    break;
                case 8:
                    // groups wraps GroupResponseSerializer in eo with argument 0, the same
                    // construction childSerializers and serialize use.
                    gender = (GenderResponse) compositeDecoder.o(serialDescriptor, 8, GenderResponseSerializer.INSTANCE, gender);
                    i |= 256;
                    break;
                case 9:
                    groups = (List) compositeDecoder.o(serialDescriptor, 9, new eo(GroupResponseSerializer.INSTANCE, 0), groups);
                    i |= 512;
                    break;
                case 10:
                    // Unlike every other field, id is read with n instead of o and is not given an
                    // earlier value.
                    id = compositeDecoder.n(serialDescriptor, 10);
                    i |= 1024;
                    break;
                case 11:
                    lastLogin = (String) compositeDecoder.o(serialDescriptor, 11, on4.a, lastLogin);
                    i |= 2048;
                    break;
                case 12:
                    lastName = (String) compositeDecoder.o(serialDescriptor, 12, on4.a, lastName);
                    i |= 4096;
                    break;
                case 13:
                    name = (String) compositeDecoder.o(serialDescriptor, 13, on4.a, name);
                    i |= 8192;
                    break;
                case 14:
                    nickname = (String) compositeDecoder.o(serialDescriptor, 14, on4.a, nickname);
                    i |= 16384;
                    break;
                case 15:
                    phone = (String) compositeDecoder.o(serialDescriptor, 15, on4.a, phone);
                    i |= 32768;
                    break;
                case 16:
                    picture = (String) compositeDecoder.o(serialDescriptor, 16, on4.a, picture);
                    i |= 65536;
                    break;
                case 17:
                    registered = (String) compositeDecoder.o(serialDescriptor, 17, on4.a, registered);
                    i |= 131072;
                    break;
                case 18:
                    // is_anonymous is decoded into a Boolean through FlagSerializer.
                    isAnonymous = (Boolean) compositeDecoder.o(serialDescriptor, 18, FlagSerializer.INSTANCE, isAnonymous);
                    i |= 262144;
                    break;
                case 19:
                    tag = (String) compositeDecoder.o(serialDescriptor, 19, on4.a, tag);
                    i |= 524288;
                    break;
                default:
                    // Any index other than -1 and 0 to 19 ends decoding with this exception.
                    throw new UnknownFieldException(index);
            }
        }
        // Reached only after -1 is returned; an exception in the loop skips this call.
        compositeDecoder.c(serialDescriptor);
        // The mask goes first, followed by the 20 values in descriptor order.
        return new UserDetailsResponse(i, ban, birthday, connectionInformation, country, email, username, externalId, firstName, gender, groups, id, lastLogin, lastName, name, nickname, phone, picture, registered, isAnonymous, tag);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserDetailsResponse response = (UserDetailsResponse) value;
        // A value of any other type has already failed the cast above.
        NullChecks.checkParameter(response, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.b(serialDescriptor);
        // Every element is written, null or not, in index order, each with the serializer at the
        // same position in childSerializers.
        compositeEncoder.h(serialDescriptor, 0, BanResponseSerializer.INSTANCE, response.ban);
        // This one string serializer instance is reused for every plain string field.
        on4 stringSerializer = on4.a;
        compositeEncoder.h(serialDescriptor, 1, stringSerializer, response.birthday);
        compositeEncoder.h(serialDescriptor, 2, stringSerializer, response.connectionInformation);
        compositeEncoder.h(serialDescriptor, 3, stringSerializer, response.country);
        compositeEncoder.h(serialDescriptor, 4, stringSerializer, response.email);
        compositeEncoder.h(serialDescriptor, 5, stringSerializer, response.username);
        compositeEncoder.h(serialDescriptor, 6, stringSerializer, response.externalId);
        compositeEncoder.h(serialDescriptor, 7, stringSerializer, response.firstName);
        compositeEncoder.h(serialDescriptor, 8, GenderResponseSerializer.INSTANCE, response.gender);
        compositeEncoder.h(serialDescriptor, 9, new eo(GroupResponseSerializer.INSTANCE, 0), response.groups);
        // id is the only element written with z instead of h.
        compositeEncoder.z(serialDescriptor, 10, response.id);
        compositeEncoder.h(serialDescriptor, 11, stringSerializer, response.lastLogin);
        compositeEncoder.h(serialDescriptor, 12, stringSerializer, response.lastName);
        compositeEncoder.h(serialDescriptor, 13, stringSerializer, response.name);
        compositeEncoder.h(serialDescriptor, 14, stringSerializer, response.nickname);
        compositeEncoder.h(serialDescriptor, 15, stringSerializer, response.phone);
        compositeEncoder.h(serialDescriptor, 16, stringSerializer, response.picture);
        compositeEncoder.h(serialDescriptor, 17, stringSerializer, response.registered);
        compositeEncoder.h(serialDescriptor, 18, FlagSerializer.INSTANCE, response.isAnonymous);
        compositeEncoder.h(serialDescriptor, 19, stringSerializer, response.tag);
        compositeEncoder.c(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the shared empty array, as nothing in this serializer depends on type arguments.
        return SerializerArrays.EMPTY;
    }
}
