/*
 * Static helpers that each pass one setting to an Android HTTP stream or request builder supplied
 * by the caller, holding no state of their own; each call changes only that builder, so it must
 * come before the builder creates its stream or request.
 */
package unnamed;

import android.net.http.BidirectionalStream;
import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class CronetRequests {
    public static void applyTrafficStatsTag(BidirectionalStream.Builder builder, int tag) {
        builder.setTrafficStatsTag(tag);
    }

    public static void applyTrafficStatsUid(BidirectionalStream.Builder builder, int uid) {
        builder.setTrafficStatsUid(uid);
    }

    public static void applyPriority(BidirectionalStream.Builder builder, int priority) {
        builder.setPriority(priority);
    }

    public static void applyHttpMethod(BidirectionalStream.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static void addStreamHeader(BidirectionalStream.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    /**
     * When enabled, the stream holds back its request headers until the first flush, so they can
     * go out together with early body data.
     */
    public static void setDelayRequestHeadersUntilFirstFlush(BidirectionalStream.Builder builder, boolean isEnabled) {
        builder.setDelayRequestHeadersUntilFirstFlushEnabled(isEnabled);
    }
    
    /**
     * The executor given here runs the provider's read and rewind callbacks.
     */
    public static void setUploadDataProvider(UrlRequest.Builder builder, UploadDataProvider dataSource, Executor executor) {
        builder.setUploadDataProvider(dataSource, executor);
    }
    
    public static void addRequestHeader(UrlRequest.Builder builder, String name, String value){
        builder.addHeader(name, value);
    }

}
