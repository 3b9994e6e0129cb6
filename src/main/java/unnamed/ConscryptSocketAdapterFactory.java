/*
 * Socket-adapter factory: matchesSocket accepts a socket only when ConscryptSupport.isSupported is
 * true and Conscrypt recognises the socket. create then returns a new ConscryptTlsAdapter and
 * ignores the socket it is given.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.DeferredSocketAdapter$Factory;
import okhttp3.internal.platform.android.SocketAdapter;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements DeferredSocketAdapter$Factory {
  @Override
  public final boolean matchesSocket(SSLSocket sslSocket) {
    return ConscryptSupport.isSupported && Conscrypt.isConscrypt(sslSocket);
  }

  @Override
  public final SocketAdapter create(SSLSocket sslSocket) {
    return new ConscryptTlsAdapter();
  }
}
