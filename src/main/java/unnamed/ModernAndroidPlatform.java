/*
 * Android TLS platform for API 29 and up. The constructor keeps only the socket adapters that
 * report support, in a fixed order; TLS setup and protocol lookup go to the first kept adapter
 * that matches the socket. Trust handling uses X509TrustManagerExtensions when it can be built,
 * and cleartext checks go to the system network security policy.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.SocketAdapter;

public final class ModernAndroidPlatform extends BasePlatform {

    /**
     * The same SDK 29 test decides in the constructor whether an Api29 adapter is created.
     */
    public static final boolean isSdkSupported = PlatformDetector.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList adapters;

    public ModernAndroidPlatform() {
        // List order sets priority, since the lookups below take the first matching adapter.
        ArrayList listAsList = ArrayUtils.asList(new SocketAdapter[]{(PlatformDetector.isAndroid() && Build.VERSION.SDK_INT >= 29) ? new Api29SocketAdapter() : null, new DefaultSocketAdapter(ProviderHolder.factory), new DefaultSocketAdapter(FallbackProviderHolder.factory), new DefaultSocketAdapter(Jdk9Holder.factory)});
        ArrayList arrayList = new ArrayList();
        for (Object obj : listAsList) {
            if (((SocketAdapter) obj).isSupported()) {
                arrayList.add(obj);
            }
        }
        this.adapters = arrayList;
    }

    @Override
    public final BufferCertChain buildTrustManager(X509TrustManager x509TrustManager) {
        ExtensionsTrustManager extensionsTrustManager = null;
        X509TrustManagerExtensions trustManagerExtensions = null;
        // The extensions constructor throws IllegalArgumentException for trust managers it cannot
        // wrap; that case falls back to a BasicTrustManager built from findCleaner.
        try {
            trustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException ignored) {
        }
        if (trustManagerExtensions != null) {
            extensionsTrustManager = new ExtensionsTrustManager(x509TrustManager, trustManagerExtensions);
        }
        if (extensionsTrustManager != null) {
            return extensionsTrustManager;
        }
        return new BasicTrustManager(findCleaner(x509TrustManager));
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String str, List protocols) throws IOException, NoSuchMethodException {
        Object next;
        Checks.checkNotNullParameter(protocols, "protocols");
        // Linear search in constructor order; the first adapter that matches the socket is used.
        Iterator it = this.adapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                    break;
                }
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) next;
        // With no matching adapter the socket is left without TLS extensions and no error is
        // raised.
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, str, protocols);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        Object next;
        Iterator it = this.adapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) next;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        // null means no adapter matched, so no protocol is reported.
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Checks.checkNotNullParameter(hostname, "hostname");
        // The answer is per host and comes from the app's network security policy.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
