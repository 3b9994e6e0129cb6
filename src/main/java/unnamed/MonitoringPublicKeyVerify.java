package unnamed;

import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.internal.MonitoringClient;

import java.security.GeneralSecurityException;

public final class MonitoringPublicKeyVerify implements PublicKeyVerify {
    public final gm3 keysetHandle;
    public final MonitoringClient.Logger logger;

    public MonitoringPublicKeyVerify(gm3 keysetHandle, MonitoringClient.Logger logger) {
        this.keysetHandle = keysetHandle;
        this.logger = logger;
    }

    @Override
    public final void a(byte[] signature, byte[] data) throws GeneralSecurityException {
        // Candidates are tried in order; the first one that verifies ends the call successfully.
        for (Object entry : this.keysetHandle.a(signature)) {
            ks3 verifier = (ks3) entry;
            try {
                verifier.a.a(signature, data);
                this.logger.getClass();
                return;
            } catch (GeneralSecurityException unused) {
            }
        }
        // Reached only when no candidate verified, including when the list is empty.
        this.logger.getClass();
        throw new GeneralSecurityException("invalid signature");
    }
}
