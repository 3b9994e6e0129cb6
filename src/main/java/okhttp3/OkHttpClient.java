/*
 * Requests run asynchronously: newCall wraps a request in a RealCall, and enqueue hands the
 * blocking exchange to the client's shared dispatcher, which reports to the callback from its
 * worker thread. Each exchange opens one HttpURLConnection and applies the client's timeouts, then
 * the method, headers and body. It reads the whole response body into memory and disconnects
 * before the response is handed out. Timeouts come from the Builder and are fixed once the client
 * is built.
 */
package okhttp3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.AutoCloseableHolder;
import unnamed.HeaderList;
import unnamed.HttpRequest2;
import unnamed.HttpResponse;

/**
 * The HTTP client: runs each call on its own dispatcher threads over HttpURLConnection.
 *
 * <p>Setting: the system property {@code privonor.server} (for example
 * {@code http://localhost:8080}) sends every request to that server instead of the host the URL
 * names, keeping path and query; the named host travels in the {@code X-Forwarded-Host} header.
 * Unset, requests go where their URLs say.
 */
public class OkHttpClient {
    public static final String SERVER_PROPERTY = "privonor.server";

    final int connectTimeoutMillis;
    final int readTimeoutMillis;
    final ExecutorService dispatcher;

    public OkHttpClient(Builder builder) {
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
        // Core size 0 with a SynchronousQueue means no task waits in a queue: each gets an idle
        // thread or a new one, with no upper limit, and idle threads end after 60 seconds. Daemon
        // threads do not keep the JVM alive.
        this.dispatcher = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "OkHttp Dispatcher");
                    thread.setDaemon(true);
                    return thread;
                });
    }

    public OkHttpClient() {
        this(new Builder());
    }

    public Call newCall(HttpRequest2 request) {
        return new RealCall(this, request);
    }

    public static final class Builder {
        /**
         * Both timeouts default to 10 seconds, kept in milliseconds.
         */
        int connectTimeoutMillis = 10_000;
        int readTimeoutMillis = 10_000;

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            // Converted to milliseconds and narrowed to int for HttpURLConnection.
            this.connectTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            this.readTimeoutMillis = (int) unit.toMillis(timeout);
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(this);
        }
    }

    static final class RealCall implements Call {
        private final OkHttpClient client;
        private final HttpRequest2 request;

        RealCall(OkHttpClient client, HttpRequest2 request) {
            this.client = client;
            this.request = request;
        }

        @Override
        public HttpRequest2 request() {
            return request;
        }

        @Override
        public void enqueue(Callback callback) {
            // The callback runs on the dispatcher thread, not on the caller's.
            client.dispatcher.execute(() -> {
                HttpResponse response;
                try {
                    response = execute();
                } catch (IOException e) {
                    // A transport failure skips onResponse entirely.
                    callback.onFailure(this, e);
                    return;
                }
                try {
                    callback.onResponse(this, response);
                } catch (IOException e) {
                    // An IOException thrown by onResponse is also reported through onFailure, so
                    // one call can reach both methods; other exceptions are not caught here.
                    callback.onFailure(this, e);
                }
            });
        }

        private HttpResponse execute() throws IOException {
            // Read on every call, so setting or clearing the property affects later calls without
            // rebuilding the client; an empty value counts as unset.
            String server = System.getProperty(SERVER_PROPERTY);
            // With the property set, only the path and query of the request's URL are kept and
            // appended to the server after one trailing slash is removed.
            String target = server == null || server.isEmpty()
                    ? request.url.toString()
                    : stripSlash(server) + request.url.pathAndQuery();
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            try {
                connection.setConnectTimeout(client.connectTimeoutMillis);
                connection.setReadTimeout(client.readTimeoutMillis);
                connection.setRequestMethod(request.method);
                if (server != null && !server.isEmpty()) {
                    // Set before the request's own headers, which are then added, so a request
                    // header of the same name adds a second value rather than replacing this one.
                    connection.setRequestProperty("X-Forwarded-Host", request.url.host);
                }
                HeaderList headers = request.headers;
                for (int i = 0; headers != null && i < headers.size(); i++) {
                    // addRequestProperty keeps repeated names, so each value of a multi-valued
                    // header is sent.
                    connection.addRequestProperty(headers.name(i), headers.value(i));
                }
                if (request.body != null) {
                    if (request.body.contentType() != null) {
                        connection.setRequestProperty("Content-Type", request.body.contentType());
                    }
                    // Output must be enabled before getOutputStream, which otherwise throws;
                    // Content-Type is set first because request properties cannot change once the
                    // connection is open.
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.body.bytes());
                    }
                }
                // Sends the request if not yet sent and blocks, within the timeouts, until the
                // status line arrives.
                int code = connection.getResponseCode();
                // Codes of 400 and above carry their body on the error stream, which can be null;
                // a null stream gives an empty body.
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] content = in == null ? new byte[0] : readAll(in);
                List<String> namesAndValues = new ArrayList<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    // HttpURLConnection lists the status line under a null key; skipping it leaves
                    // only real headers.
                    if (header.getKey() == null) {
                        continue;
                    }
                    for (String value : header.getValue()) {
                        // Flattened to alternating names and values, one pair per value.
                        namesAndValues.add(header.getKey());
                        namesAndValues.add(value);
                    }
                }
                // The body is fully read before the finally disconnects, so the response no longer
                // depends on the connection.
                return new HttpResponse(request, code, connection.getResponseMessage(),
                        new HeaderList(namesAndValues.toArray(new String[0])), new AutoCloseableHolder(content));
            } finally {
                connection.disconnect();
            }
        }

        private static String stripSlash(String value) {
            // Removes at most one trailing slash.
            return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            // try-with-resources closes the given stream once it is read to the end.
            try (InputStream input = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream; each chunk of up to 8192 bytes is appended in
                // order.
                while ((read = input.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        }
    }
}
