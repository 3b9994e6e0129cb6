// Stands in for Cronet's org.chromium.net.UploadDataSink: where an UploadDataProvider reports
// that a read or a rewind is done.
package org.chromium.net;

public abstract class UploadDataSink {
    public abstract void onReadSucceeded(boolean finalChunk);

    public abstract void onRewindSucceeded();
}
