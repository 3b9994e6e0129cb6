package unnamed;

import com.google.crypto.tink.PublicKeyVerify;

/** A verifier entry of the wrapped keyset's prefix map (Tink's PublicKeyVerifyWrapper entry); its verifier is all the files read. */
public abstract class ks3 {
    public PublicKeyVerify a;
}
