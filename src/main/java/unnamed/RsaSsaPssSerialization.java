/*
 * Builds the RSA-SSA-PSS key registry objects once, when the class loads. A key manager entry
 * pairs the private key proto with PublicKeySign and the public key proto with PublicKeyVerify.
 * Type-URL serializations tie each key type to its primitive, material class and proto parser, and
 * a separate parser object is kept alongside.
 */
package unnamed;

import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.PublicKeyVerify;

public abstract class RsaSsaPssSerialization {
    public static final KeyParser parserRegistry;
    public static final KeySerialization privateKeySerialization;
    public static final KeyManagerEntry privateKeyManager;
    public static final TinkKeyManager publicKeySerialization;
    public static final KeyManagerEntry publicKeyManager;
    public static final int serializationVersion = 2;

    static {
        KeyManagerFactory keyManagerFactory = new KeyManagerFactory(15);
        Class cls = RsaSsaPssPrivateKeyProto.class;
        Class cls2 = PublicKeySign.class;
        privateKeyManager = new KeyManagerEntry(cls, cls2, keyManagerFactory);
        publicKeyManager = new KeyManagerEntry(RsaSsaPssPublicKeyProto.class, PublicKeyVerify.class, new KeyManagerFactory(16));
        // The private key serialization reuses cls2, so private keys map to the signing primitive
        // while public keys map to verification.
        privateKeySerialization = new KeySerialization("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", cls2, KeyMaterialType.ASYMMETRIC_PRIVATE, PrivateKeyProtoParsers.parser());
        publicKeySerialization = new TinkKeyManager("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey", PublicKeyVerify.class, KeyMaterialType.ASYMMETRIC_PUBLIC, PublicKeyProtoParsers.parser());
        parserRegistry = new KeyParser(13);
    }
}
