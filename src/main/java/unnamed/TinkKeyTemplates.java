/*
 * Builds, at class load, the Tink setup for the XChaCha20-Poly1305 AEAD key type: an entry linking
 * the key class to Aead, and a template serializer holding the key's type URL, its proto parser
 * and the symmetric material kind. It also creates a new key manager table and a key template.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.shaded.protobuf.Parser;

public abstract class TinkKeyTemplates {
    public static final KeyManagerEntry aeadKeyType;
    public static final KeyTemplateSerializer primitiveFactory;
    public static final KeyManagerTable keyManagerRegistry;
    public static final PublicKeyTemplate xChaChaKeyTemplate;

    static {
        Class<XChaChaAeadKey> cls = XChaChaAeadKey.class;
        Class<Aead> cls2 = Aead.class;
        IndexedFactory factory = new IndexedFactory(22);
        aeadKeyType = new KeyManagerEntry(cls, cls2, factory);
        Class<Aead> cls3 = Aead.class;
        Parser parser = XChaChaKeyProto.parser();
        primitiveFactory = new KeyTemplateSerializer("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", cls3, KeyMaterialKind.SYMMETRIC, parser);
        keyManagerRegistry = new KeyManagerTable();
        xChaChaKeyTemplate = new PublicKeyTemplate(15);
    }
}
