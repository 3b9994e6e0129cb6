/*
 * Value object for a user search result holding an offset, a total count and a user list. It is
 * built by a serialization constructor that rejects incomplete input. equals compares all three
 * fields, hashCode mixes them, and toString prints them in declaration order.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SearchUsersByNicknameResponse {

    public final int offset;

    public final int totalCount;

    public final List users;

    public SearchUsersByNicknameResponse(
            int seen1,
            int offset,
            int totalCount,
            List users
    ) {
        // Bits 0 to 2 of seen1 mark which of the three fields were read, and all three must be
        // set. For example, seen1 = 5 (binary 101) lacks totalCount, so it goes to
        // throwMissingFields, and throw null ends the constructor there if that call returns.
        if (7 != (seen1 & 7)) {
            SerializationErrors.throwMissingFields(seen1, 7, SearchUsersByNicknameResponseSerializer.descriptor);
            throw null;
        } else {
            this.offset = offset;
            this.totalCount = totalCount;
            this.users = users;
        }
    }

    @NotNull
    public static final SearchUsersByNicknameResponseCompanion Companion = new SearchUsersByNicknameResponseCompanion();

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("SearchUsersByNicknameResponse(offset=").append(this.offset)
                .append(", totalCount=").append(this.totalCount).append(", users="), this.users, ')');
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.offset) * 31;
        result = HashCodeUtils.combine(this.totalCount, result, 31);
        // The users hash is added after offset and totalCount have been combined using multiplier
        // 31.
        return this.users.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchUsersByNicknameResponse)) {
            return false;
        } else {
            SearchUsersByNicknameResponse response = (SearchUsersByNicknameResponse) other;
            if (this.offset != response.offset) {
                return false;
            } else if (this.totalCount != response.totalCount) {
                return false;
            } else {
                return Checks.areEqual(this.users, response.users);
            }
        }
    }
}
