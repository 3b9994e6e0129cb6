/*
 * Holds static objects built once, at class load, for the AES-GCM AEAD key type. A key manager
 * entry maps AeadKeyType to Aead. A TinkKeyManager binds the AesGcmKey type URL to symmetric key
 * material and the AesGcmKeyProto parser. A parameters serializer and a key parser complete the
 * set.
 */
package unnamed;

import com.google.crypto.tink.Aead;

public abstract class TinkKeys {
    public static final KeyManagerEntry keyManager;
    public static final TinkKeyManager keyTemplate;
    public static final ParametersSerializer rawKeyManager;
    public static final KeyParser serializer;
    public static final int version;

    static {
        KeyFactory2 keyFactory2 = new KeyFactory2(21);
        KeyManagerEntry keyManagerEntry = new KeyManagerEntry(AeadKeyType.class, Aead.class, keyFactory2);
        keyManager = keyManagerEntry;
        // The type URL, the primitive class and the proto parser are fixed together here.
        TinkKeyManager tinkKeyManager = new TinkKeyManager("type.googleapis.com/google.crypto.tink.AesGcmKey", Aead.class, KeyMaterialType.SYMMETRIC, AesGcmKeyProto.parser());
        keyTemplate = tinkKeyManager;
        rawKeyManager = new ParametersSerializer();
        serializer = new KeyParser(3);
        version = 2;
    }
}
