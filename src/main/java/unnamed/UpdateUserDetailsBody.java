/*
 * Value object for four nullable strings used as a user-details update body. The constructor
 * taking an int bitmask checks that all four fields were present before assigning them, while the
 * plain constructor assigns directly. equals, hashCode and toString all compare or print the same
 * four fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UpdateUserDetailsBody {

    @NotNull
    public static final UserDetailsBodyCompanion Companion = new UserDetailsBodyCompanion();

    public final String firstName;

    public final String gender;

    public final String lastName;

    public final String nickname;

    public UpdateUserDetailsBody(String str, String str2, String str3, int i, String str4) {
        // all four fields must be present in the decoded data
        if (15 != (i & 15)) {
            // Example: a mask of 7 gives 7 & 15 = 7, not 15, so a field is missing and this
            // throws; bits above 15 are ignored by the mask.
            SerializationErrors.throwMissingFieldException(i, 15, UpdateUserDetailsBodySerializer.descriptor);
            throw null;
        }
        this.firstName = str;
        this.gender = str2;
        this.lastName = str3;
        this.nickname = str4;
    }

    public UpdateUserDetailsBody(String str, String str2, String str3, String str4) {
        this.firstName = str;
        this.gender = str2;
        this.lastName = str3;
        this.nickname = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateUserDetailsBody)) {
            return false;
        }
        UpdateUserDetailsBody updateUserDetailsBody = (UpdateUserDetailsBody) obj;
        // Field-by-field comparison in which two nulls count as equal.
        return Checks.areEqual(this.firstName, updateUserDetailsBody.firstName) && Checks.areEqual(this.gender, updateUserDetailsBody.gender) && Checks.areEqual(this.lastName, updateUserDetailsBody.lastName) && Checks.areEqual(this.nickname, updateUserDetailsBody.nickname);
    }

    @Override
    public final int hashCode() {
        String str = this.firstName;
        // Standard 31-multiplier hash with null fields counted as 0, so four null fields hash to
        // 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.gender;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.lastName;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.nickname;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateUserDetailsBody(firstName=");
        sb.append(this.firstName);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", nickname=");
        // Appends the nickname and a closing parenthesis, e.g. UpdateUserDetailsBody(firstName=A,
        // gender=B, lastName=C, nickname=D).
        return StringHelper.appendAndClose(sb, this.nickname, ')');
    }
}
