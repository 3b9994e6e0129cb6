/*
 * Upload sink that links an upload data provider to an HttpURLConnection and reports provider
 * failures to the owning ConnectionUrlRequest.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.impl.CallbackExceptionImpl;

public final class HttpUrlUploadSink extends UploadDataSinkBase {
    public final HttpURLConnection connection;
    public final ConnectionUrlRequest callback;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * The constructor leaves outputStream and channel null.
     */
    public OutputStream outputStream;
    public WritableByteChannel channel;

    public HttpUrlUploadSink(ConnectionUrlRequest request, Executor executor, UploadDataProviderWrapper provider, HttpURLConnection connection, UploadSinkContext hc) {
        super(executor, provider, hc);
        this.callback = request;
        this.connection = connection;
    }

    @Override
    public final void onUploadError(Exception e) {
        ConnectionUrlRequest request = this.callback;
        // Wraps the provider's exception with a fixed message and puts the request into its error
        // state.
        request.enterErrorState(new CallbackExceptionImpl("Exception received from UploadDataProvider", e));
    }
}
