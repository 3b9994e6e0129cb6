package okhttp3;

import unnamed.HttpRequest2;

/** One request made ready to run on the client. */
public interface Call {
    HttpRequest2 request();

    void enqueue(Callback callback);
}
