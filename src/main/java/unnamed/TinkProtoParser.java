/*
 * Makes ProtoRegistry.initialize() run once, when this Parser class is first initialized.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.Parser;

public final class TinkProtoParser implements Parser {
    static {
        ProtoRegistry.initialize();
    }
}
