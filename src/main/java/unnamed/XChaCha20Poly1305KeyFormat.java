/*
 * Protobuf message with a single int field, version, stored as field 1. It follows the
 * lite-runtime pattern: one shared default instance, registered in the static block, serves as the
 * template for parsing, builders and schema. g is the dispatcher the runtime calls by method
 * index.
 */
package unnamed;

import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormatOrBuilder;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class XChaCha20Poly1305KeyFormat extends com.google.crypto.tink.shaded.protobuf.q implements XChaCha20Poly1305KeyFormatOrBuilder {
    /**
     * Shared empty message. It is registered with the runtime so that parsing and builders can
     * start from it.
     */
    private static final XChaCha20Poly1305KeyFormat DEFAULT_INSTANCE;
    /**
     * Created lazily in g. It is volatile so that threads reading without the lock see a fully
     * built parser.
     */
    private static volatile Parser<XChaCha20Poly1305KeyFormat> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Stays 0 until set by parsing or a builder.
     */
    private int version_ = 0;

    static {
        XChaCha20Poly1305KeyFormat xChaCha20Poly1305KeyFormat = new XChaCha20Poly1305KeyFormat();
        DEFAULT_INSTANCE = xChaCha20Poly1305KeyFormat;
        // Registers the default instance for this class with the runtime; parseFrom and g both
        // rely on this registration.
        com.google.crypto.tink.shaded.protobuf.q.t(XChaCha20Poly1305KeyFormat.class, xChaCha20Poly1305KeyFormat);
    }

    public static XChaCha20Poly1305KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static XChaCha20Poly1305KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.f data, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // Parses from the byte source starting with the default instance, resolving extensions
        // through the given registry.
        return (XChaCha20Poly1305KeyFormat) com.google.crypto.tink.shaded.protobuf.q.q(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    final public Object g(int method) {
        Object[] objects = null;
        // methodIndex maps the runtime's method code to the cases below. Index 0 answers the
        // initialization check with 1, meaning the message has no required fields.
        switch (ProtoUtils.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                // Index 2 describes the message layout: the field name version_ in the order of
                // its field number.
                objects = new Object[]{"version_"};
                XChaCha20Poly1305KeyFormat xChaCha20Poly1305KeyFormat = DEFAULT_INSTANCE;
                return new com.google.crypto.tink.shaded.protobuf.f0(xChaCha20Poly1305KeyFormat, "", objects);
            case 3:
                return new XChaCha20Poly1305KeyFormat();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking creates only one parser, even when several threads ask
                // for it at once.
                Parser<XChaCha20Poly1305KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (XChaCha20Poly1305KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                break;
        }
        // Indices without a case, such as 1, end here with a NullPointerException.
        throw null;
    }

    final public int getVersion() {
        return this.version_;
    }
}
