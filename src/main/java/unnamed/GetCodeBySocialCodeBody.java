package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** The sign-in server's body asking a code for a social sign-in code; GetCodeBySocialCodeBodySerializer reads and writes it. */
public final class GetCodeBySocialCodeBody {
    public final String code;

    /** The serializer's constructor: `seenMask` has bit 0 when `code` was read; it is required. */
    public GetCodeBySocialCodeBody(int seenMask, String code) {
        if ((seenMask & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, GetCodeBySocialCodeBodySerializer.descriptor);
        }
        this.code = code;
    }
}
