/*
 * Adapts a platform android.net.http.UrlRequest to the Chromium ExperimentalUrlRequest API by
 * forwarding each control call (start, read, cancel, followRedirect, isDone, getStatus) to the
 * wrapped delegate. Status queries pass through a StatusListenerWrapper so the caller's Chromium
 * listener receives the delegate's status. When the request ends, onFinished hands the stored
 * callback, url, headers and optional listener wrapper to RequestFinishedReporter along with the
 * outcome.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;

public final class CronetUrlRequestAdapter extends ExperimentalUrlRequest {
    public final UrlRequest delegate;
    public final RequestCallbackWrapper callback;
    public final String url;
    public final ArrayList headers;
    public final RequestFinishedListenerWrapper listenerAdapter;

    public CronetUrlRequestAdapter(UrlRequest delegate, RequestCallbackWrapper callback, String url, ArrayList headers, RequestFinishedInfo.Listener listener) {
        this.delegate = delegate;
        this.callback = callback;
        this.url = url;
        this.headers = headers;
        // A null listener leaves listenerAdapter null, and that null is what the reporter
        // receives.
        this.listenerAdapter = listener == null ? null : new RequestFinishedListenerWrapper(listener);
    }

    /**
     * The int argument and the response info are passed to the reporter unchanged.
     */
    public final void onFinished(int i, ResponseInfoWrapper responseInfo, CronetException cronetException) {
        ArrayList headers = this.headers;
        RequestFinishedReporter.report(this.callback, this.url, headers, this.listenerAdapter, i, responseInfo, cronetException);
    }

    @Override 
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override 
    public final void followRedirect() {
        this.delegate.followRedirect();
    }

    @Override 
    public final void getStatus(org.chromium.net.UrlRequest.StatusListener statusListener) {
        // Each status query builds a new wrapper around the given listener.
        this.delegate.getStatus(new StatusListenerWrapper(statusListener));
    }

    @Override 
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override 
    public final void read(ByteBuffer byteBuffer) {
        this.delegate.read(byteBuffer);
    }

    @Override 
    public final void start() {
        this.delegate.start();
    }
}
