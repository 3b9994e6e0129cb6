// Stand-in for Cronet's internal HTTP flags protobuf message org.chromium.net.httpflags.FlagValue: only the
// nested ConstrainedValueOrBuilder that ConstrainedValueBuilder implements (none of its getters is called).
package org.chromium.net.httpflags;

import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagValue {
    private FlagValue() {
    }

    public interface ConstrainedValueOrBuilder extends MessageLiteOrBuilder {
    }
}
