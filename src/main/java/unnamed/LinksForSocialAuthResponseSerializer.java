/*
 * Reads and writes a login response that has one optional list of links. It uses a shared
 * serializer instance and a descriptor built once in the static block. Decoding loops over element
 * indexes until the end marker, accepts only index 0, and records it in a bit mask that is passed
 * to the response constructor. Encoding writes the list only under the condition in serialize.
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

public final class LinksForSocialAuthResponseSerializer implements GeneratedSerializer {

    public static final LinksForSocialAuthResponseSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        LinksForSocialAuthResponseSerializer linksForSocialAuthResponseSerializer = new LinksForSocialAuthResponseSerializer();
        instance = linksForSocialAuthResponseSerializer;
        // The element count of 1 matches the single element registered on the next line.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.response.LinksForSocialAuthResponse", linksForSocialAuthResponseSerializer, 1);
        // links is the only element, at index 0, so deserialize and serialize both address index
        // 0.
        pluginGeneratedSerialDescriptor.j("links", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The list serializer wraps the link element serializer, and deserialize and serialize
        // build the same combination.
        return new KSerializer[]{new eo(LinkSerializer.instance, 0)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Bit mask of the fields present in the input
        int seenFields;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.b(desc);
        boolean decoding = true;
        seenFields = 0;
        Object links = null;
        while (decoding) {
            // p returns the next element index, and -1 ends the loop, following the kotlinx
            // decodeElementIndex contract.
            int index = compositeDecoder.p(desc);
            if (index == -1) {
                decoding = false;
            } else {
                // Only index 0 exists, so any other index is rejected rather than skipped.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The earlier value is passed back in, so a repeated links entry is handed to the
                // list serializer instead of failing.
                links = compositeDecoder.A(desc, 0, new eo(LinkSerializer.instance, 0), links);
                seenFields = 1;
            }
        }
        // The structure is ended only after the last element has been read.
        compositeDecoder.c(desc);
        // For input with a links array the mask is 1. For an empty object the mask is 0 and links
        // is null.
        return new LinksForSocialAuthResponse(seenFields, (List) links);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        LinksForSocialAuthResponse linksForSocialAuthResponse = (LinksForSocialAuthResponse) obj;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.b(desc);
        // The list is left out when it is the empty default, unless defaults are always encoded
        if (compositeEncoder.p(desc) || !jg2.g(linksForSocialAuthResponse.links, nd1.a)) {
            compositeEncoder.D(desc, 0, new eo(LinkSerializer.instance, 0), linksForSocialAuthResponse.links);
        }
        compositeEncoder.c(desc);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // The response has no type parameters, so a shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
