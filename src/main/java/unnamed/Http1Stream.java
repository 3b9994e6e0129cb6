package unnamed;

import okio.BufferedSink;

/** okhttp's HTTP/1 exchange codec as ChunkedSink reads it: the connection's sink and the codec state. */
public abstract class Http1Stream {
    public BufferedSink sink;
    public int state;
}
