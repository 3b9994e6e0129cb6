/*
 * Holds the fields of a user registration request body, with equals, hashCode and toString over
 * all six properties. The public constructor takes five values and leaves fields null. The
 * constructor taking a seen1 bit mask fills all six and rejects the input unless every one is
 * marked present.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The data to be supplied in the body of the user registration request.
 */
public final class RegisterUserBody {
    @NotNull
    public static final RegisterUserBodyCompanion Companion = new RegisterUserBodyCompanion();

    public final String username;
    public final String email;
    public final String password;
    /**
     * Nullable, unlike the three strings checked in the public constructor; promoEmailAgreement
     * and fields may also be null.
     */
    public final Boolean acceptConsent;
    public final Integer promoEmailAgreement;
    public final RegistrationFields fields;

    /**
     * Constructs a new instance of a RegisterUserBody.
     *
     * @param username            The user's username.
     * @param email               The user's email address.
     * @param password            The user's password.
     * @param acceptConsent       Whether the user accepted consent.
     * @param promoEmailAgreement The user's setting for promotional email.
     */
    public RegisterUserBody(@NotNull String username, @NotNull String email, @NotNull String password, Boolean acceptConsent, Integer promoEmailAgreement) {
        // A null username, email or password fails here, before any field is set.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");

        this.username = username;
        this.email = email;
        this.password = password;
        this.acceptConsent = acceptConsent;
        this.promoEmailAgreement = promoEmailAgreement;
        // A non-null fields value can only come through the seen1 constructor.
        this.fields = null;
    }

    public RegisterUserBody(int seen1, String username, String email, String password, Boolean acceptConsent, Integer promoEmailAgreement, RegistrationFields fields) {
        // 63 is binary 111111, one bit for each of the six properties, and every bit must be set.
        // Example: seen1 31 lacks the top bit for fields; 31 & 63 is 31, not 63, so the
        // missing-field error is raised with the RegisterUserBodySerializer descriptor.
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, RegisterUserBodySerializer.descriptor);
            throw null;
        }

        this.username = username;
        this.email = email;
        this.password = password;
        this.acceptConsent = acceptConsent;
        this.promoEmailAgreement = promoEmailAgreement;
        this.fields = fields;
    }

    @NotNull
    public final String toString() {
        return "RegisterUserBody(username=" + this.username + ", email=" + this.email + ", password=" + this.password + ", acceptConsent=" + this.acceptConsent + ", promoEmailAgreement=" + this.promoEmailAgreement + ", fields=" + this.fields + ")";
    }

    public final int hashCode() {
        int result = StringFormat.combineHash(this.password, StringFormat.combineHash(this.email, this.username.hashCode() * 31, 31), 31);
        // Each nullable property adds 0 when null, and the running value is multiplied by 31
        // before the next one; fields is added last without a multiply.
        result = (result + (this.acceptConsent == null ? 0 : this.acceptConsent.hashCode())) * 31;
        result = (result + (this.promoEmailAgreement == null ? 0 : this.promoEmailAgreement.hashCode())) * 31;
        return result + (this.fields == null ? 0 : this.fields.hashCode());
    }

    public final boolean equals(Object other) {
        // The same instance returns true at once; otherwise the properties are compared in
        // declaration order, and the first difference returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterUserBody)) {
            return false;
        }
        RegisterUserBody that = (RegisterUserBody) other;
        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, that.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptConsent, that.acceptConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoEmailAgreement, that.promoEmailAgreement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fields, that.fields)) {
            return false;
        }
        return true;
    }
}
