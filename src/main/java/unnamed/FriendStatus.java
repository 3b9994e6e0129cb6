package unnamed;

/**
 * A user's friend status towards another, in the order of its serial names: none, friend,
 * friend_requested, blocked (FriendStatusSerializer encodes the ordinal).
 */
public enum FriendStatus {
    NONE,
    FRIEND,
    FRIEND_REQUESTED,
    BLOCKED
}
