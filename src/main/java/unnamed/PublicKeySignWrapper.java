/*
 * Tink primitive wrapper for PublicKeySign. wrap looks up the primitive for the given entry's key,
 * pairs it with that key's id and returns it inside a WrappedPublicKeySign; a() and c() both
 * return PublicKeySign.class.
 */
package unnamed;

import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.internal.PrimitiveWrapper;

import java.security.GeneralSecurityException;

public final class PublicKeySignWrapper implements PrimitiveWrapper {
    public static final PublicKeySignWrapper INSTANCE = new PublicKeySignWrapper();
    /**
     * Links SignKeyProto keys to PublicKeySign primitives through a key format factory.
     */
    public static final PrimitiveRegistryEntry PRIMITIVE_REGISTRATION = new PrimitiveRegistryEntry(
            SignKeyProto.class, PublicKeySign.class, new KeyFormatFactory(14));

    @Override
    public final Class a() {
        return PublicKeySign.class;
    }

    @Override
    public final Object wrap(KeyEntry keyEntry, KeyTemplateParams params, PrimitiveSetAccessor primitiveSet) throws GeneralSecurityException {
        if (!params.entries.isEmpty()) {
            MonitoringRegistry.INSTANCE.getClient();
        }
        // Both the primitive lookup and the key id come from the same key of the entry, so the
        // signer and its id always match.
        return new WrappedPublicKeySign(new RequestContext((PublicKeySign) primitiveSet.getPrimitive(keyEntry.getKey()), keyEntry.getKey().keyId), com.google.crypto.tink.internal.b.a);
    }

    @Override
    public final Class c() {
        return PublicKeySign.class;
    }
}
