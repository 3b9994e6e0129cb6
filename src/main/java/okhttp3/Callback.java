package okhttp3;

import java.io.IOException;

import unnamed.HttpResponse;

/** Hears the end of an enqueued call: a reply, or the transport failure. */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpResponse response) throws IOException;
}
