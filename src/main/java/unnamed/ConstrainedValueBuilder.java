/*
 * Adds no members of its own: the constructor passes the message to the generated base builder,
 * which supplies all building behavior.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import org.chromium.net.httpflags.FlagValue;

public final class ConstrainedValueBuilder extends GeneratedMessageLite.Builder implements FlagValue.ConstrainedValueOrBuilder {
    public ConstrainedValueBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
