package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** The sign-in server's request changing a friend (its serial name `UpdateUserFriendsRequest`); UpdateUserFriendsRequestSerializer reads and writes it. */
public final class UpdateFriendsRequest {
    public final String action;
    public final String user;

    /** The serializer's constructor: `seenMask` has a bit for each field read; both are required. */
    public UpdateFriendsRequest(int seenMask, String action, String user) {
        if ((seenMask & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, UpdateUserFriendsRequestSerializer.descriptor);
        }
        this.action = action;
        this.user = user;
    }
}
