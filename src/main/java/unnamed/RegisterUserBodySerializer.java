/*
 * kotlinx.serialization serializer that maps a registration body of seven strings and one boolean
 * to and from RegistrationFields. The static block builds the descriptor once, with eight required
 * elements. serialize, deserialize and childSerializers all rely on the same element order, from
 * index 0 (username) to index 7 (promo_email_agreement). serialize writes every element in that
 * order, while deserialize reads elements in whatever order the decoder reports them and records
 * which ones it saw.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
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

public final class RegisterUserBodySerializer implements GeneratedSerializer {
    /**
     * Single shared instance, which the static block registers with the descriptor.
     */
    public static final RegisterUserBodySerializer INSTANCE = new RegisterUserBodySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // One serializer per element, in descriptor order: seven strings, then the boolean at
        // index 7. Reordering only one of the two lists would mismatch element types.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Fields start as null or false and keep those values when the input omits them; the mask
        // passed to RegistrationFields records which ones were actually read.
        String username = null;
        String givenName = null;
        String familyName = null;
        String nickname = null;
        String birthday = null;
        String gender = null;
        String countryName = null;
        boolean promoEmailAgreement = false;
        int seenMask = 0;
        boolean reading = true;
        while(reading) {
            // decodeElementIndex returns -1 (DECODE_DONE) once the structure has no more elements,
            // which ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    // Each element sets bit 1 << index: username 1, bday 16, promo_email_agreement
                    // 0x80. A body with all eight elements ends with mask 0xFF (255).
                    seenMask |= 1;
                    username = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    break;
                }
                case 1: {
                    seenMask |= 2;
                    givenName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    break;
                }
                case 2: {
                    seenMask |= 4;
                    familyName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    break;
                }
                case 3: {
                    seenMask |= 8;
                    nickname = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    break;
                }
                case 4: {
                    seenMask |= 16;
                    birthday = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    break;
                }
                case 5: {
                    seenMask |= 0x20;
                    gender = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    break;
                }
                case 6: {
                    seenMask |= 0x40;
                    countryName = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    break;
                }
                case 7: {
                    seenMask |= 0x80;
                    promoEmailAgreement = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                    break;
                }
                default: {
                    // Any other index is passed to g.c, and deserialize then returns null without
                    // reaching endStructure.
                    com.moloco.sdk.internal.ilrd.g.c(index);
                    return null;
                }
            }
        }
        // Runs only after the -1 index, closing what beginStructure opened.
        compositeDecoder.endStructure(serialDescriptor);
        return new RegistrationFields(seenMask, username, givenName, familyName, nickname, birthday, gender, countryName, promoEmailAgreement);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return RegisterUserBodySerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        RegistrationFields body = (RegistrationFields) o;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Every element is written unconditionally, in index order, between beginStructure and
        // endStructure.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, body.username);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, body.givenName);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, body.familyName);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, body.nickname);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, body.birthday);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, body.gender);
        compositeEncoder.encodeStringElement(serialDescriptor, 6, body.countryName);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 7, body.promoEmailAgreement);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // The body type has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Serial name plus an element count of 8. Each addElement call takes the next index, so
        // the call order here defines indices 0–7, and false marks every element as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privonor.lib_login.entity.request.RegisterUserBodyFields", INSTANCE, 8);
        serialDescriptor.addElement("username", false);
        serialDescriptor.addElement("given_name", false);
        serialDescriptor.addElement("family_name", false);
        serialDescriptor.addElement("nickname", false);
        serialDescriptor.addElement("bday", false);
        serialDescriptor.addElement("gender", false);
        serialDescriptor.addElement("country_name", false);
        serialDescriptor.addElement("promo_email_agreement", false);
        descriptor = serialDescriptor;
    }
}
