/*
 * Holds static descriptors for Tink's RSA SSA PKCS1 key type. The key-manager entries pair the
 * sign and verify managers with the PublicKeySign and PublicKeyVerify primitives. The templates
 * bind the private and public key type URLs to their protobuf parsers and key material types. All
 * are built once, when the class is initialised.
 */
package unnamed;

import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.PublicKeyVerify;

public abstract class RsaSsaPkcs1Registry {
    public static final KeyManagerEntry signKeyManager = new KeyManagerEntry(
        RsaSsaPkcs1SignKeyManager.class, PublicKeySign.class, new KeyManagerFactory(1));
    public static final KeyManagerEntry verifyKeyManager = new KeyManagerEntry(
        RsaSsaPkcs1VerifyKeyManager.class, PublicKeyVerify.class, new KeyManagerFactory(2));
    public static final PrivateKeyTemplate privateKeyTemplate = new PrivateKeyTemplate(
        "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", PublicKeySign.class, KeyMaterialType.ASYMMETRIC_PRIVATE, RsaSsaPkcs1PrivateKeyProto.parser()
    );
    public static final PublicKeyTemplate publicKeyTemplate = new PublicKeyTemplate(
        "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey", PublicKeyVerify.class, KeyMaterialType.ASYMMETRIC_PUBLIC, RsaSsaPkcs1PublicKeyProto.parser()
    );
    public static final KeyTemplateSerializer keyTemplateFactory = new KeyTemplateSerializer(12);
    public static final int keyVersion = 2;
}
