/*
 * Verifies a signature with each key whose prefix matches the start of the signature. It returns
 * on the first key that accepts the signature. It throws GeneralSecurityException when every
 * matching key rejects it or no key matches.
 */
package unnamed;

import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.internal.MonitoringClient;
import com.google.crypto.tink.internal.PrefixMap;

import java.security.GeneralSecurityException;

public final class MonitoringPublicKeyVerify implements PublicKeyVerify {
    public final PrefixMap<ks3> keysetHandle;
    public final MonitoringClient.Logger logger;

    public MonitoringPublicKeyVerify(PrefixMap<ks3> keysetHandle, MonitoringClient.Logger logger) {
        this.keysetHandle = keysetHandle;
        this.logger = logger;
    }

    @Override
    public final void verify(byte[] signature, byte[] data) throws GeneralSecurityException {
        for (Object entry : this.keysetHandle.getAllWithMatchingPrefix(signature)) {
            ks3 verifier = (ks3) entry;
            try {
                verifier.a.verify(signature, data);
                this.logger.getClass();
                return;
            } catch (GeneralSecurityException unused) {
            }
        }
        this.logger.getClass();
        throw new GeneralSecurityException("invalid signature");
    }
}
