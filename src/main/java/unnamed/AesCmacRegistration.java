/*
 * Registers AES-CMAC support in a static initializer that runs once, when the class loads. It
 * builds a CmacSupport wrapper and two KeyManagerEntry objects. Each entry pairs CmacKeyMaterial
 * with a primitive interface, ChunkedMac and then Mac, plus its own builder. It also builds a
 * TinkKeyManager for the AES-CMAC type URL, whose keys count as symmetric and are parsed with
 * CmacKeyProto's parser. All four results are public static finals, so other code sees them only
 * after this initializer has finished.
 */
package unnamed;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.shaded.protobuf.Parser;

public abstract class AesCmacRegistration {
    public static final CmacSupport primitiveWrapper;
    public static final KeyManagerEntry chunkedMacEntry;
    public static final KeyManagerEntry macEntry;
    public static final TinkKeyManager aesCmacKeyType;

    static {
        primitiveWrapper = new CmacSupport(0);
        Class<CmacKeyMaterial> primitiveClass = CmacKeyMaterial.class;
        Class<ChunkedMac> keyClass = ChunkedMac.class;
        PrimitiveBuilderFunction keyFactory = new PrimitiveBuilderFunction(5);
        chunkedMacEntry = new KeyManagerEntry(primitiveClass, keyClass, keyFactory);
        Class<CmacKeyMaterial> primitiveClass2 = CmacKeyMaterial.class;
        Class<Mac> keyClass2 = Mac.class;
        PrimitiveBuilderFunction keyFactory2 = new PrimitiveBuilderFunction(6);
        macEntry = new KeyManagerEntry(primitiveClass2, keyClass2, keyFactory2);
        Class<Mac> primitiveClass3 = Mac.class;
        KeyMaterialKind keyMaterialType = KeyMaterialKind.SYMMETRIC;
        Parser parser = CmacKeyProto.parser();
        aesCmacKeyType = new TinkKeyManager("type.googleapis.com/google.crypto.tink.AesCmacKey", primitiveClass3, keyMaterialType, parser);
    }
}
