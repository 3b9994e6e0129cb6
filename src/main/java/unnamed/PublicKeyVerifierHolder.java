/*
 * Keeps a Tink public-key verifier, supplied at construction, in a final field for other code to
 * read.
 */
package unnamed;

import com.google.crypto.tink.PublicKeyVerify;

public final class PublicKeyVerifierHolder {
    public final PublicKeyVerify verifier;

    public PublicKeyVerifierHolder(PublicKeyVerify publicKeyVerify, int i) {
        this.verifier = publicKeyVerify;
    }
}
