package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** The sign-in server's body for linking an e-mail and password; its serializer reads and writes these fields. */
public final class LinkEmailPasswordBody {
    public final String email;
    public final String password;
    public final int promoEmailAgreement;
    public final String username;

    /** The serializer's constructor: `seenMask` has a bit for each field read; all four are required. */
    public LinkEmailPasswordBody(String email, int seenMask, String password, int promoEmailAgreement, String username) {
        if ((seenMask & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, LinkEmailPasswordBodySerializer.descriptor);
        }
        this.email = email;
        this.password = password;
        this.promoEmailAgreement = promoEmailAgreement;
        this.username = username;
    }
}
