package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** A user found by the sign-in server's search; UserFromSearchSerializer reads and writes these fields. */
public final class UserFromSearch {
    public final String avatar;
    public final boolean isMe;
    public final String lastLogin;
    public final String nickname;
    public final String registered;
    public final String userId;
    public final String tag;

    /** The serializer's constructor: `seenMask` has a bit for each field read; all seven are required. */
    public UserFromSearch(int seenMask, String avatar, boolean isMe, String lastLogin, String nickname, String registered,
            String userId, String tag) {
        if ((seenMask & 127) != 127) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, UserFromSearchSerializer.descriptor);
        }
        this.avatar = avatar;
        this.isMe = isMe;
        this.lastLogin = lastLogin;
        this.nickname = nickname;
        this.registered = registered;
        this.userId = userId;
        this.tag = tag;
    }
}
