package unnamed;

import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** The sign-in server's body asking a user's attributes; GetAttributesBodySerializer reads and writes these fields. */
public final class GetAttributesBody {
    public final List keys;
    public final Integer publisherProjectId;
    public final String userId;

    /** The serializer's constructor: `seenMask` has a bit for each field read; all three are required. */
    public GetAttributesBody(int seenMask, List keys, Integer publisherProjectId, String userId) {
        if ((seenMask & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, GetAttributesBodySerializer.descriptor);
        }
        this.keys = keys;
        this.publisherProjectId = publisherProjectId;
        this.userId = userId;
    }
}
