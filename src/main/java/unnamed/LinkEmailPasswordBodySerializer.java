/*
 * Kotlinx serialization serializer for a request body with four required fields: email, password,
 * promo_email_agreement as an int, and username. Class loading builds a single INSTANCE and a
 * descriptor naming the fields at element indexes 0 to 3, and childSerializers, serialize and
 * deserialize all rely on that order. serialize writes the fields in index order; deserialize
 * reads them in whatever order the decoder reports and records which ones arrived.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LinkEmailPasswordBodySerializer implements GeneratedSerializer {
    public static final LinkEmailPasswordBodySerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor receives this instance as its generated serializer, so INSTANCE is
        // created first.
        LinkEmailPasswordBodySerializer linkEmailPasswordBodySerializer = new LinkEmailPasswordBodySerializer();
        INSTANCE = linkEmailPasswordBodySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.request.LinkEmailPasswordBody", linkEmailPasswordBodySerializer, 4);
        // The false argument marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("password", false);
        pluginGeneratedSerialDescriptor.addElement("promo_email_agreement", false);
        pluginGeneratedSerialDescriptor.addElement("username", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per element, by index: string, string, int, string; any change to the
        // descriptor's order must be matched here.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        boolean running = true;
        String password = null;
        String email = null;
        String username = null;
        int promoEmailAgreement = 0;
        // Bit flags for fields seen: email 1, password 2, promo flag 4, username 8, so a body with
        // all four fields ends with seenMask 15, which goes to the body constructor with the
        // values.
        int seenMask = 0;
        while (running) {
            // The decoder may report elements in any order; -1, the decoder's done marker, ends
            // the loop.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                email = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                password = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                promoEmailAgreement = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 2);
                seenMask |= 4;
            } else {
                // An index outside 0 to 3 is passed to g.c and deserialize returns null at once.
                if (index != 3) {
                    com.moloco.sdk.internal.ilrd.g.c(index);
                    return null;
                }
                username = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                seenMask |= 8;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // The constructor takes email, seenMask, password, promo flag, username in that order;
        // fields that never arrived stay null or 0.
        return new LinkEmailPasswordBody(email, seenMask, password, promoEmailAgreement, username);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LinkEmailPasswordBody body = (LinkEmailPasswordBody) obj;
        // A null obj passes the cast above and throws NullPointerException here; an object of
        // another type fails the cast.
        body.getClass();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, body.email);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, body.password);
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 2, body.promoEmailAgreement);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, body.username);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
