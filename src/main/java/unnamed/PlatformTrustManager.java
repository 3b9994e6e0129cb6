/*
 * Chain cleaner backed by the platform X509TrustManagerExtensions. clean turns the peer
 * certificate list into an array, has checkServerTrusted validate it for the hostname with auth
 * type RSA, and returns the verified chain that the platform produces. A validation failure
 * surfaces as SSLPeerUnverifiedException with the CertificateException as its cause. Equality and
 * hashing use the identity of the wrapped X509TrustManager, so two instances over the same manager
 * are equal.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager extends ChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;

    public PlatformTrustManager(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }

    @Override
    public final List clean(List list, String hostname) {
        try {
            // A null list or hostname throws NullPointerException here, before any validation.
            list.getClass();
            hostname.getClass();
            X509Certificate[] certificates = (X509Certificate[]) ((Collection) list).toArray(new X509Certificate[0]);
            try {
                List<X509Certificate> trusted = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
                // A null chain from the platform also throws NullPointerException instead of being
                // returned.
                trusted.getClass();
                return trusted;
            } catch (CertificateException e) {
                SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
                exception.initCause(e);
                throw exception;
            }
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged; sneakyThrow lets the checked
            // SSLPeerUnverifiedException propagate although clean declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PlatformTrustManager) && ((PlatformTrustManager) obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the hash comes from the same trust manager identity.
        return System.identityHashCode(this.trustManager);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
