/*
 * Lets an OkHttp TLS setup use Conscrypt: it reports whether Conscrypt is available and claims
 * only sockets that Conscrypt owns. On those sockets it turns on session tickets, sets the ALPN
 * protocol list and reads back the negotiated protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {

    @Override
    public final boolean isSupported() {
        boolean supported = ConscryptPlatformInfo.isSupported;
        return ConscryptPlatformInfo.isSupported;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final void configureTlsExtensions(final SSLSocket socket, final String hostname, final List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // Sockets that Conscrypt does not own are left untouched.
        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            final TlsPlatform platform = TlsPlatform.instance;
            // Protocols keep their list order in the array handed to Conscrypt.
            Conscrypt.setApplicationProtocols(socket, (String[]) CollectionUtils.toStringList(protocols).toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(final SSLSocket socket) {
        if (matchesSocket(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        // A socket outside Conscrypt always gets null here.
        return null;
    }

    public static final ConscryptAdapterCompanion Companion = new ConscryptAdapterCompanion();
}
