package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** The sign-in server's registration body (its serial name `RegisterUserBodyFields`); RegisterUserBodySerializer reads and writes these fields. */
public final class RegistrationFields {
    public final String username;
    public final String givenName;
    public final String familyName;
    public final String nickname;
    public final String birthday;
    public final String gender;
    public final String countryName;
    public final boolean promoEmailAgreement;

    /** The serializer's constructor: `seenMask` has a bit for each field read; all eight are required. */
    public RegistrationFields(int seenMask, String username, String givenName, String familyName, String nickname,
            String birthday, String gender, String countryName, boolean promoEmailAgreement) {
        if ((seenMask & 255) != 255) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 255, RegisterUserBodySerializer.descriptor);
        }
        this.username = username;
        this.givenName = givenName;
        this.familyName = familyName;
        this.nickname = nickname;
        this.birthday = birthday;
        this.gender = gender;
        this.countryName = countryName;
        this.promoEmailAgreement = promoEmailAgreement;
    }
}
