/*
 * Kotlinx-serialization serializer for LinkedSocialNetworkResponse with five properties. A shared
 * static descriptor lists their names, childSerializers gives one serializer per index, and
 * deserialize and serialize walk the same indexes 0 to 4. Decoding takes values in whatever order
 * the decoder yields them and records each one seen in a bit mask that is passed to the response
 * constructor. Encoding always writes all five in index order. Full name, nickname, picture and
 * provider are nullable, while social_id is a plain string.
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

public final class LinkedSocialNetworkResponseSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final LinkedSocialNetworkResponseSerializer instance;

    static {
        LinkedSocialNetworkResponseSerializer linkedSocialNetworkResponseSerializer = new LinkedSocialNetworkResponseSerializer();
        instance = linkedSocialNetworkResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.response.LinkedSocialNetworkResponse", linkedSocialNetworkResponseSerializer, 5);
        pluginGeneratedSerialDescriptor.j("full_name", false);
        pluginGeneratedSerialDescriptor.j("nickname", false);
        pluginGeneratedSerialDescriptor.j("picture", false);
        pluginGeneratedSerialDescriptor.j("provider", false);
        pluginGeneratedSerialDescriptor.j("social_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Index 4 is the only entry not wrapped by NullableSerializers.nullable, so social_id is the
     * sole non-nullable property; provider uses PlatformSerializer instead of the string
     * serializer.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(PlatformSerializer.INSTANCE), stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.b(pluginGeneratedSerialDescriptor);
        Object fullName = null;
        Object nickname = null;
        Object picture = null;
        Object provider = null;
        String socialId = null;
        // Bit n is set when index n is read, so a payload with only full_name and social_id yields
        // 1 | 16 = 17. Because the bits are OR-ed in, a repeated index leaves the mask unchanged.
        int i = 0;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.p(pluginGeneratedSerialDescriptor);
            // An index of -1 ends the loop and keeps the values read so far.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                fullName = compositeDecoder.o(pluginGeneratedSerialDescriptor, 0, StringValueSerializer.INSTANCE, fullName);
                i |= 1;
            } else if (index == 1) {
                nickname = compositeDecoder.o(pluginGeneratedSerialDescriptor, 1, StringValueSerializer.INSTANCE, nickname);
                i |= 2;
            } else if (index == 2) {
                picture = compositeDecoder.o(pluginGeneratedSerialDescriptor, 2, StringValueSerializer.INSTANCE, picture);
                i |= 4;
            } else if (index == 3) {
                provider = compositeDecoder.o(pluginGeneratedSerialDescriptor, 3, PlatformSerializer.INSTANCE, provider);
                i |= 8;
            } else {
                // Any index outside 0 to 4 aborts decoding with UnknownFieldException.
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                // social_id is read without a serializer argument and stored directly as a String.
                socialId = compositeDecoder.n(pluginGeneratedSerialDescriptor, 4);
                i |= 16;
            }
        }
        compositeDecoder.c(pluginGeneratedSerialDescriptor);
        // Properties never seen stay null, and casting null to String or Platform always succeeds.
        return new LinkedSocialNetworkResponse(i, (String) fullName, (String) nickname, (String) picture, (Platform) provider, socialId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The class has no type parameters, so a shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    /**
     * Checks the value for null first, then writes all five properties in index order. The
     * nullable ones go through their serializers and social_id through a separate string call.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LinkedSocialNetworkResponse linkedSocialNetworkResponse = (LinkedSocialNetworkResponse) obj;
        NullChecks.checkParameter(linkedSocialNetworkResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.b(pluginGeneratedSerialDescriptor);
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        compositeEncoder.h(pluginGeneratedSerialDescriptor, 0, stringSerializer, linkedSocialNetworkResponse.fullName);
        compositeEncoder.h(pluginGeneratedSerialDescriptor, 1, stringSerializer, linkedSocialNetworkResponse.nickname);
        compositeEncoder.h(pluginGeneratedSerialDescriptor, 2, stringSerializer, linkedSocialNetworkResponse.picture);
        compositeEncoder.h(pluginGeneratedSerialDescriptor, 3, PlatformSerializer.INSTANCE, linkedSocialNetworkResponse.provider);
        compositeEncoder.z(pluginGeneratedSerialDescriptor, 4, linkedSocialNetworkResponse.socialId);
        compositeEncoder.c(pluginGeneratedSerialDescriptor);
    }
}
