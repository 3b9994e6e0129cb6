/*
 * Exposes login, token, event, order and payment-status HTTP calls as static methods, each
 * returning a CompletableFuture of an Either whose left side carries an Error. Each public call
 * builds a RequestUrl with a ServerReply builder, adds a JSON, form or empty body or a bearer
 * header, and passes the request to sendRequest, which enqueues it on the single OkHttpClient held
 * by ImplInstanceHolder. Most responses then go through parseResponseBody into a JSONObject, and a
 * per-endpoint parser turns the status code and fields into a result, with parseErrorResponse
 * formatting failures. Mapping runs through FutureUtils on the caller's executor, and one social
 * login flow chains an auth-code request into a token exchange.
 */
package com.privonor.android.mobile;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.data.AccessToken;
import com.privonor.android.payments.entity.response.InvoicesDataResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AutoCloseableHolder;
import unnamed.FormBody;
import unnamed.FormBuilder;
import unnamed.HeaderValidator;
import unnamed.Headers;
import unnamed.HttpRequest2;
import unnamed.HttpResponse;
import unnamed.MediaTypes;
import unnamed.RequestBody;
import unnamed.RequestBuilder;
import unnamed.RequestUrl;
import unnamed.ServerReply;
import unnamed.Strings;

/**
 * Holds no instance state, so the public constructor is never needed to reach the static API; all
 * shared state lives in the lazily created Impl.
 */
public final class Server {

    public Server() {}

    /**
     * Bridges the OkHttp callback API to a future: the call is enqueued and this returns at once,
     * and the future is later completed from OkHttp's callback thread. A transport failure
     * completes it with a left Error. Any HTTP response, including 4xx and 5xx, completes it with
     * a right value, so every caller must check the status code itself.
     */
    @AnyThread
    @NonNull
    private static CompletableFuture<Either<Error, HttpResponse>> sendRequest(@NonNull HttpRequest2 httpRequest, @NonNull String debugTag) {
        CompletableFuture<Either<Error, HttpResponse>> future = new CompletableFuture<>();
        // Each request goes through the same client from getImpl, so all calls share one
        // connection pool and dispatcher.
        Server.getImpl().getHttpClient().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.errorD(String.format(Locale.getDefault(), "[%s] Sending a request has failed:\n%s", debugTag, e));
                future.complete(Either.<Error, HttpResponse>left(
                        Error.forThrowable("Sending a request has failed", e)
                ));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse response) {
                Logger.debug(String.format(
                        Locale.getDefault(),
                        "[%s] Received a response from the request (code=%d)",
                        debugTag,
                        response.code
                ));
                // The response body stays open here; parseResponseBody or parseMarkEventResponse
                // is what reads and closes it.
                future.complete(Either.<Error, HttpResponse>right(response));
            }
        });
        return future;
    }

    /**
     * Reads the whole body as a string and parses it as one JSON object. A missing body gives a
     * left Error. Any failure while reading, or a body that is not a JSON object (for example an
     * empty string or a JSON array), is caught and returned as a left Error instead of being
     * thrown into the future chain.
     */
    @AnyThread
    @NonNull
    private static Either<Error, JSONObject> parseResponseBody(@NonNull HttpResponse response, @NonNull String tag) {
        try {
            AutoCloseableHolder responseBody = response.body;
            if (responseBody == null) {
                Logger.errorD("[" + tag + "] Response is empty");
                return Either.left(Error.forMessage("Response body is missing"));
            }

            // string() consumes the body stream, so it can be read only once per response.
            String bodyString = responseBody.string();
            Logger.debug("[" + tag + "] Response body received (" + bodyString.length() + " characters)");
            // Closing here releases the underlying connection after the body has been read in
            // full.
            response.body.close();
            return Either.right(new JSONObject(bodyString));
        } catch (Exception e) {
            Logger.errorD(String.format(Locale.getDefault(), "[%s] Failed to parse response body:\n%s", tag, e));
            return Either.left(Error.forThrowable("Failed to parse response body", e));
        }
    }

    /**
     * Builds a readable error from the status code plus an optional nested "error" object. For
     * example, context "JWT request failed", code 401 and an error object holding only code "x"
     * give "JWT request failed (code=401):" followed by code=x, description=n/a and details=n/a on
     * separate lines. When there is no "error" object, only "JWT request failed (code=401)"
     * remains.
     */
    @AnyThread
    @NonNull
    private static Error parseErrorResponse(@NonNull JSONObject responseBodyJson, @NonNull String context, int code) {
        return Error.forMessage(String.format(
                Locale.getDefault(),
                "%s (code=%d)%s",
                context,
                code,
                Optional.ofNullable(responseBodyJson.optJSONObject("error"))
                        .map(errorObject -> {
                            String errCode = errorObject.optString("code", "n/a");
                            String errDescription = errorObject.optString("description", "n/a");
                            String details = errorObject.optString("details", "n/a");
                            return ":\n  code=" + errCode
                                    + "\n  description=" + errDescription
                                    + "\n  details=" + details + "\n";
                        })
                        .orElse("")
        ));
    }

    /**
     * First step of the OAuth2 social login: sends the provider's access token and expects a
     * login_url whose query carries an authorization code. A non-200 status is turned into an
     * error through parseErrorResponse. A 200 response without login_url, or whose URL has no code
     * parameter, becomes a left Error.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, AuthCode>> socialAccessTokenToAuthCodeAsync(
            @NonNull String provider,
            @NonNull String accessToken,
            @NonNull OAuth2ClientId oauthClientId,
            @Nullable ExecutorService executor
    ) {
        RequestUrl requestUrl;
        {
            ServerReply requestUrlBuilder = new ServerReply();
            requestUrlBuilder.setScheme("https");
            requestUrlBuilder.setHost("login.vendor.example");
            requestUrlBuilder.addPathSegment("api/oauth2/social");
            requestUrlBuilder.addPathSegment(provider);
            requestUrlBuilder.addPathSegment("login_with_token");
            requestUrlBuilder.addQueryParameter("client_id", String.valueOf(oauthClientId.toInteger()));
            // A fresh random state value is sent on every call; nothing in this method compares it
            // against the response.
            requestUrlBuilder.addQueryParameter("state", UUID.randomUUID().toString());
            requestUrlBuilder.addQueryParameter("redirect_uri", "https://login.vendor.example/api/blank");
            requestUrlBuilder.addQueryParameter("response_type", "code");
            requestUrlBuilder.addQueryParameter("scope", "offline");
            requestUrl = requestUrlBuilder.build();
        }

        JSONObject requestBodyJson;
        try {
            // In org.json, putting a null value removes the key, so the serialized body carries
            // only access_token.
            requestBodyJson = new JSONObject()
                    .put("access_token", accessToken)
                    .put("access_token_secret", null)
                    .put("openid", null);
        } catch (Exception e) {
            return FutureUtils.completedAsLeft(Error.of(e, "Failed to create a body for the server request"));
        }

        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = requestUrl;
        RequestBody requestBody = RequestBody.create(requestBodyJson.toString(), MediaTypes.parse("application/json"));
        requestBuilder.body(requestBody);

        CompletableFuture<Either<Error, HttpResponse>> futureServerResponse = sendRequest(
                requestBuilder.build(),
                "SocialAccessTokenToAuthCode"
        );
        return FutureUtils.map(futureServerResponse, either -> {
            return either
                    .flatMapRight(httpResponse -> parseResponseBody(httpResponse, "SocialAccessTokenToAuthCode")
                            .flatMapRight(responseBodyJson -> {
                                // Only a 200 status is read as success; any other status, even
                                // another 2xx, falls through to the error path below.
                                if (httpResponse.code == 200) {
                                    try {
                                        String loginUrl = responseBodyJson.getString("login_url");
                                        // For example, a login_url whose query holds code=abc
                                        // yields AuthCode "abc". If the code parameter is absent,
                                        // getQueryParameter returns null and
                                        // invalidSocialCodeError supplies the left value.
                                        return Either.ofNullable(Uri.parse(loginUrl).getQueryParameter("code"),
                                                        Server::invalidSocialCodeError)
                                                .mapRight(Server.AuthCode::new);
                                    } catch (Exception e) {
                                        return Either.left(Error.of(e, "Failed to parse the social token code response"));
                                    }
                                }

                                return Either.left(parseErrorResponse(responseBodyJson, "Failed to acquire the social token code", httpResponse.code));
                            }));
        }, executor);
    }

    /**
     * Full OAuth2 social login: gets an auth code from the provider token, then exchanges that
     * code for login information. Both requests use the same client id and executor, and the token
     * exchange is only reached with an auth code produced by the first step.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, LoginInfo>> socialAccessTokenToLoginInfoAsync(
            @NonNull String provider,
            @NonNull String accessToken,
            @NonNull OAuth2ClientId oauthClientId,
            @Nullable ExecutorService executor
    ) {
        CompletableFuture<Either<Error, Server.AuthCode>> completableAuthCode = socialAccessTokenToAuthCodeAsync(provider, accessToken, oauthClientId, executor);
        return FutureUtils.flatMapRight(completableAuthCode, authCode -> {
            return authCodeToAuthTokenAsync(authCode, oauthClientId, executor);
        }, executor);
    }


    /**
     * Exchanges an authorization code for access and refresh tokens with a form-encoded request.
     * The redirect_uri must match the one sent when the code was requested in
     * socialAccessTokenToAuthCodeAsync. Status and field checks are delegated to
     * parseAuthTokenResponse.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, LoginInfo>> authCodeToAuthTokenAsync(
            @NonNull Server.AuthCode authCode,
            @NonNull OAuth2ClientId oauthClientId,
            @Nullable ExecutorService executor
    ) {
        RequestBody requestBody;
        {
            // The FormBody is built from the builder's parallel names and values lists, so each
            // add call contributes one matching name and value pair.
            FormBuilder formBuilder = new FormBuilder();
            formBuilder.add("code", authCode.getCode());
            formBuilder.add("grant_type", "authorization_code");
            formBuilder.add("client_id", String.valueOf(oauthClientId.toInteger()));
            formBuilder.add("redirect_uri", "https://login.vendor.example/api/blank");
            requestBody = new FormBody(formBuilder.names, formBuilder.values);
        }

        RequestUrl requestUrl;
        {
            ServerReply urlBuilder = new ServerReply();
            urlBuilder.setScheme("https");
            urlBuilder.setHost("login.vendor.example");
            urlBuilder.addPathSegment("api/oauth2/token");
            requestUrl = urlBuilder.build();
        }

        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = requestUrl;
        requestBuilder.body(requestBody);

        CompletableFuture<Either<Error, HttpResponse>> futureServerResponse = sendRequest(
                requestBuilder.build(),
                "AuthCodeToAuthToken"
        );
        return FutureUtils.map(futureServerResponse, either -> either
                .flatMapRight(response -> parseResponseBody(
                        response,
                        "AuthCodeToAuthToken"
                ).flatMapRight(responseBodyJson -> {
                    return Server.parseAuthTokenResponse(response, responseBodyJson);
                })), executor);
    }

    /**
     * Overload keyed by LoginUuid rather than an OAuth2 client id. This endpoint returns a token
     * directly in one request, so no code exchange follows. The resulting LoginInfo has no refresh
     * token and no expiry.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, LoginInfo>> socialAccessTokenToLoginInfoAsync(
            @NonNull String provider,
            @NonNull String accessToken,
            @NonNull LoginUuid loginUuid,
            @Nullable ExecutorService executor
    ) {
        RequestUrl requestUrl;
        {
            ServerReply urlBuilder = new ServerReply();
            urlBuilder.setScheme("https");
            urlBuilder.setHost("login.vendor.example");
            urlBuilder.addPathSegment("api/social");
            urlBuilder.addPathSegment(provider);
            urlBuilder.addPathSegment("login_with_token");
            // The project id comes from LoginUuid.toString(), whereas configureJwtRequest uses
            // loginUuid.toUuid().toString().
            urlBuilder.addQueryParameter("projectId", loginUuid.toString());
            requestUrl = urlBuilder.build();
        }

        JSONObject requestBodyJson;
        try {
            requestBodyJson = new JSONObject()
                    .put("access_token", accessToken)
                    .put("access_token_secret", null)
                    .put("openid", null);
        } catch (Exception e) {
            return FutureUtils.completedAsLeft(Error.of(e, "Failed to create a body for the server request"));
        }

        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = requestUrl;
        RequestBody requestBody = RequestBody.create(requestBodyJson.toString(), MediaTypes.parse("application/json"));
        requestBuilder.body(requestBody);

        CompletableFuture<Either<Error, HttpResponse>> futureServerResponse = sendRequest(
                requestBuilder.build(),
                "SocialAccessTokenToAuthCode(JWT)"
        );
        return FutureUtils.map(futureServerResponse, either -> {
            return either
                    .flatMapRight(httpResponse -> parseResponseBody(httpResponse, "SocialAccessTokenToAuthCode(JWT)")
                            .flatMapRight(responseBodyJson -> {
                                if (httpResponse.code == 200) {
                                    try {
                                        // getString throws when "token" is missing or null, and
                                        // the catch below turns that into a left Error.
                                        // AuthToken.of can itself return a left value, which
                                        // passes through unchanged.
                                        return AuthToken.of(responseBodyJson.getString("token"))
                                                .mapRight(authToken -> LoginInfo.create(authToken, null, null));
                                    } catch (Exception e) {
                                        return Either.left(Error.of(e, "Failed to parse the social token JWT response"));
                                    }
                                }

                                return Either.left(parseErrorResponse(responseBodyJson, "Failed to acquire the social token JWT", httpResponse.code));
                            }));
        }, executor);
    }

    /**
     * Marks one event as processed and resolves with the same eventId on success. The request
     * carries an empty body and a bearer Authorization header; a non-200 status gives a left Error
     * built from the response's string form.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, Integer>> markEventAsync(
            @NonNull AuthToken authToken,
            int eventId,
            @Nullable ExecutorService executor
    ) {
        RequestUrl requestUrl;
        {
            ServerReply urlBuilder = new ServerReply();
            urlBuilder.setScheme("https");
            urlBuilder.setHost("getupdate.vendor.example");
            urlBuilder.addPathSegment("events");
            urlBuilder.addPathSegment(String.valueOf(eventId));
            urlBuilder.addPathSegment("processed");
            requestUrl = urlBuilder.build();
        }

        // A zero-length byte body still gives the request a body.
        RequestBody requestBody = RequestBody.create(new byte[0]);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = requestUrl;
        requestBuilder.body(requestBody);
        requestBuilder.addHeader("Authorization", ("Bearer " + authToken.getToken()));

        CompletableFuture<Either<Error, HttpResponse>> futureServerResponse = sendRequest(
                requestBuilder.build(),
                "MarkEvent"
        );
        // Unlike most calls, this result never parses JSON; only the status code matters.
        return FutureUtils.map(futureServerResponse, either -> mapMarkEventResult(eventId, either), executor);
    }

    /**
     * Package-private helper that keeps the status mapping separate from the networking. A
     * transport Error passes through untouched, and only a received response reaches
     * parseMarkEventResponse.
     */
    static Either<Error, Integer> mapMarkEventResult(int eventId, Either<Error, HttpResponse> either) {
        return either
                .flatMapRight(httpResponse -> Server.parseMarkEventResponse(eventId, httpResponse));
    }

    /**
     * Fetches one store order with a GET request and a bearer token, then reads its item SKUs.
     * Only the first item is kept, because parseOrderDetailsResponse passes a limit of 1 to
     * OrderDetails.parseJson.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, OrderDetails>> getOrderDetailsAsync(
            int orderId,
            @NonNull ProjectId projectId,
            @NonNull AccessToken accessToken,
            @Nullable ExecutorService executor
    ) {
        RequestUrl requestUrl;
        {
            ServerReply urlBuilder = new ServerReply();
            urlBuilder.setScheme("https");
            urlBuilder.setHost("store.vendor.example");
            // Locale.ROOT keeps the formatted ids in ASCII digits regardless of the device locale,
            // so the path does not change with the user's language settings.
            urlBuilder.addPathSegment(String.format(
                    Locale.ROOT,
                    "api/v2/project/%d/order/%d",
                    projectId.value,
                    orderId
            ));
            requestUrl = urlBuilder.build();
        }

        Headers requestHeaders;
        {
            // Header names and values, interleaved
            ArrayList<String> namesAndValues = new ArrayList<>(20);
            // The header is validated before it is added, so an invalid character in the token
            // makes checkName or checkValue fail here while the request is being built, not inside
            // the async call.
            String authorization = "Bearer " + accessToken.getToken();
            HeaderValidator.checkName("Authorization");
            HeaderValidator.checkValue(authorization, "Authorization");
            namesAndValues.add("Authorization");
            // The stored value is trimmed after validation, so leading or trailing whitespace in
            // the token does not reach the wire.
            namesAndValues.add(Strings.trim(authorization).toString());
            // Headers takes a flat array alternating name and value, here just ["Authorization",
            // "Bearer …"].
            requestHeaders = new Headers(namesAndValues.toArray(new String[0]));
        }

        // A GET request with a null body; the last argument is an empty map.
        HttpRequest2 httpRequest = new HttpRequest2(
                requestUrl,
                "GET",
                requestHeaders,
                null,
                Collections.emptyMap()
        );
        CompletableFuture<Either<Error, HttpResponse>> futureServerResponse = sendRequest(
                httpRequest,
                "GetOrderDetailsAsync"
        );
        return FutureUtils.map(futureServerResponse, either -> mapOrderDetailsResult(orderId, either), executor);
    }

    /**
     * Splits the future mapping into testable steps: a transport Error passes through, and a
     * response goes on to body parsing and then the status check.
     */
    static Either<Error, OrderDetails> mapOrderDetailsResult(int orderId, Either<Error, HttpResponse> either) {
        return either
                .flatMapRight(httpResponse -> parseOrderDetailsBody(orderId, httpResponse));
    }

    /**
     * Parses the body before checking the status, so a non-JSON error body yields the parse error
     * rather than the order-specific message.
     */
    static Either<Error, OrderDetails> parseOrderDetailsBody(int orderId, HttpResponse httpResponse) {
        return parseResponseBody(
                        httpResponse,
                        "GetOrderDetailsAsync"
                ).flatMapRight(responseBodyJson -> {
                    return Server.parseOrderDetailsResponse(httpResponse, orderId, responseBodyJson);
                });
    }

    /**
     * Polls payment status for an access token. isSandbox only changes the host by prefixing
     * "sandbox-". The token travels as a query parameter rather than a header, so the request is
     * sent with an empty header set.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, OrderStatusInfo>> getOrderStatusAsync(
            @NonNull AccessToken accessToken,
            boolean isSandbox,
            @Nullable ExecutorService executor
    ) {
        RequestUrl requestUrl;
        {
            ServerReply urlBuilder = new ServerReply();
            urlBuilder.setScheme("https");
            urlBuilder.setHost((isSandbox ? "sandbox-" : "")
                    + "secure.vendor.example");
            urlBuilder.addPathSegment("paystation2/api/payments/status");
            urlBuilder.addQueryParameter("access_token", accessToken.getToken());
            requestUrl = urlBuilder.build();
        }

        Headers requestHeaders;
        {
            // Headers are empty here; the interleaved list keeps the same shape as the authorized
            // requests.
            ArrayList<String> namesAndValues = new ArrayList<>(20);
            requestHeaders = new Headers(namesAndValues.toArray(new String[0]));
        }

        HttpRequest2 httpRequest = new HttpRequest2(
                requestUrl,
                "GET",
                requestHeaders,
                null,
                Collections.emptyMap()
        );
        CompletableFuture<Either<Error, HttpResponse>> futureServerResponse = sendRequest(
                httpRequest,
                "GetOrderStatusAsync"
        );
        return FutureUtils.map(futureServerResponse, either -> {
            return either
                    .flatMapRight(httpResponse -> parseResponseBody(httpResponse, "GetOrderStatusAsync")
                            .flatMapRight(responseBodyJson -> Server.parseOrderStatusResponse(httpResponse, responseBodyJson)));
        }, executor);
    }

    /**
     * Lists pending events for a project with a bearer token. The raw "events" array is returned
     * without further parsing, so callers read each element and can mark it afterwards with
     * markEventAsync.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, JSONArray>> queryEventsAsync(
            @NonNull ProjectId projectId,
            @NonNull AuthToken authToken,
            @Nullable ExecutorService executor
    ) {
        RequestUrl requestUrl;
        {
            ServerReply urlBuilder = new ServerReply();
            urlBuilder.setScheme("https");
            urlBuilder.setHost("getupdate.vendor.example");
            urlBuilder.addPathSegment("events");
            urlBuilder.addQueryParameter("project_id", String.valueOf(projectId.value));
            requestUrl = urlBuilder.build();
        }

        Headers requestHeaders;
        {
            // Header names and values, interleaved
            ArrayList<String> namesAndValues = new ArrayList<>(20);
            String authorization = "Bearer " + authToken.getToken();
            HeaderValidator.checkName("Authorization");
            HeaderValidator.checkValue(authorization, "Authorization");
            namesAndValues.add("Authorization");
            namesAndValues.add(Strings.trim(authorization).toString());
            requestHeaders = new Headers(namesAndValues.toArray(new String[0]));
        }

        HttpRequest2 httpRequest = new HttpRequest2(
                requestUrl,
                "GET",
                requestHeaders,
                null,
                Collections.emptyMap()
        );
        CompletableFuture<Either<Error, HttpResponse>> futureServerResponse = sendRequest(
                httpRequest,
                "QueryEvents"
        );
        return FutureUtils.map(futureServerResponse, either -> {
            return either
                    .flatMapRight(httpResponse -> parseResponseBody(httpResponse, "QueryEvents")
                            .flatMapRight(responseBodyJson -> Server.parseEventsResponse(httpResponse, responseBodyJson)));
        }, executor);
    }

    /**
     * Requests a device JWT for a login project. The body names the device and its id, and the URL
     * carries the project UUID, a with_logout flag and an optional, truncated payload. A 200
     * response is parsed by JWT.parse; anything else is formatted by parseErrorResponse.
     */
    @SuppressLint("HardwareIds")
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, JWT>> requestJWTAsync(@NonNull RequestJWTIdentity jwtIdentity, @NonNull LoginUuid loginUuid, boolean withLogout,
                                                                        @Nullable String payload, @Nullable ExecutorService executor) {
        RequestBody requestBody;
        {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject()
                        .put("device", jwtIdentity.deviceName.name)
                        .put("device_id", jwtIdentity.deviceId.id);
            } catch (JSONException e) {
                return FutureUtils.completedAsLeft(Error.forThrowable("Failed to request a JWT", e));
            }
            requestBody = RequestBody.create(jsonObject.toString(), MediaTypes.parse("application/json"));
        }

        RequestUrl requestUrl;
        {
            // Optional.of on a new builder is never empty, and each step returns the same builder,
            // so get() always succeeds. The order matters: the base URL is configured first, then
            // the payload is appended as the last query parameter, then the URL is built.
            requestUrl = Optional.of(new ServerReply())
                    .map(serverReply -> Server.configureJwtRequest(loginUuid, withLogout, serverReply))
                    .map(serverReply -> Server.applyOptionalPayload(serverReply, payload))
                    .map(ServerReply::build)
                    .get();
            // Logs the full URL, including the payload and project id query values.
            Logger.debug("JWT request url: " + requestUrl);
        }

        RequestBuilder oauthTokenRequestBuilder = new RequestBuilder();
        oauthTokenRequestBuilder.url = requestUrl;
        oauthTokenRequestBuilder.body(requestBody);

        CompletableFuture<Either<Error, HttpResponse>> futureServerResponse = sendRequest(oauthTokenRequestBuilder.build(), "RequestJWTAsync");
        return FutureUtils.map(futureServerResponse, either -> either
                .flatMapRight(response -> parseResponseBody(response, "RequestJWTAsync")
                        .flatMapRight(responseBodyJson -> Server.parseJwtResponse(response, responseBodyJson))), executor);
    }

    /**
     * Owns the one OkHttpClient that sendRequest uses for every call; it has no other state.
     */
    public static final class Impl {
        @NonNull
        private final OkHttpClient httpClient;

        public Impl() {
            this.httpClient = new OkHttpClient(new OkHttpClient.Builder());
        }

        @NonNull
        public OkHttpClient getHttpClient() {
            return this.httpClient;
        }
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE when the holder class is first
     * used, which is the first getImpl call, and class initialization makes that creation
     * thread-safe without locking.
     */
    public static final class ImplInstanceHolder {
        @NonNull
        public static final Impl INSTANCE = new Impl();

        private ImplInstanceHolder() {}
    }

    @NonNull
    private static Impl getImpl() {
        return ImplInstanceHolder.INSTANCE;
    }

    /**
     * Immutable wrapper that keeps an authorization code apart from other strings in the login
     * chain; it does no validation itself.
     */
    public static final class AuthCode {
        @NonNull
        private final String code;

        public AuthCode(@NonNull String code) {
            this.code = code;
        }

        @NonNull
        public final String getCode() {
            return this.code;
        }
    }

    /**
     * A null payload leaves the builder unchanged, so no payload parameter is added at all rather
     * than an empty one.
     */
    private static ServerReply applyOptionalPayload(ServerReply requestUrlBuilder, String payload) {
        return Optional.ofNullable(payload).map(s -> Server.addPayloadParam(requestUrlBuilder, s))
                .orElse(requestUrlBuilder);
    }

    private static ServerReply addPayloadParam(ServerReply requestUrlBuilder, String payload) {
        // Keeps at most the first 499 characters; for example, a 600-character payload is sent as
        // its first 499 characters, and a 10-character one is sent whole.
        requestUrlBuilder.addQueryParameter("payload", payload.substring(0, Math.min(payload.length(), 499)));
        return requestUrlBuilder;
    }

    /**
     * Sets scheme, host and path, then appends projectId and with_logout. Query parameters keep
     * this call order in the built URL, which is why the payload is added afterwards.
     */
    static ServerReply configureJwtRequest(LoginUuid loginUuid, boolean withLogout, ServerReply requestUrlBuilder) {
        requestUrlBuilder.setScheme("https");
        requestUrlBuilder.setHost("login.vendor.example");
        requestUrlBuilder.addPathSegment("api/login/device/android");
        requestUrlBuilder.addQueryParameter("projectId", loginUuid.toUuid().toString());
        // The flag is sent as "1" or "0" rather than true or false.
        requestUrlBuilder.addQueryParameter("with_logout", withLogout ? "1" : "0");
        return requestUrlBuilder;
    }

    private static Error invalidSocialCodeError() {
        return Error.of("The parsed social token code is invalid");
    }

    /**
     * On a 200 response, reads access_token, refresh_token and expires_in. Any of them missing, or
     * expires_in not convertible to an int, throws and is returned as a left Error. A non-200
     * response is formatted by parseErrorResponse.
     */
    private static Either<Error, LoginInfo> parseAuthTokenResponse(HttpResponse response, JSONObject responseBodyJson) {
        int code = response.code;
        if (code == 200) {
            try {
                String accessToken = responseBodyJson.getString("access_token");
                String refreshToken = responseBodyJson.getString("refresh_token");
                int expiresIn = responseBodyJson.getInt("expires_in");
                // A left value from AuthToken.of passes through, so a rejected access token string
                // ends the chain with that Error.
                return AuthToken.of(accessToken).mapRight(authToken -> withAuthToken(refreshToken, expiresIn, authToken));
            } catch (Exception e) {
                return Either.left(Error.of(e, "Failed to parse the authentication code to login information response"));
            }
        }
        return Either.left(parseErrorResponse(responseBodyJson,
                "Failed to exchange the authentication code for login information", code));
    }

    /**
     * expiresIn is handed to LoginInfo unchanged, in whatever unit the server uses.
     */
    static LoginInfo withAuthToken(String refreshToken, int expiresIn, AuthToken authToken) {
        return LoginInfo.create(authToken, refreshToken, expiresIn);
    }

    /**
     * Closes the body without reading it, since only the status code decides the result. Closing
     * first also releases the connection on both the success and the error path.
     */
    static Either<Error, Integer> parseMarkEventResponse(int eventId, HttpResponse response) {
        AutoCloseableHolder responseBody = response.body;
        if (responseBody != null) {
            responseBody.close();
        }
        if (response.code == 200) {
            return Either.right(eventId);
        }
        // The error text is the response's string form, not a parsed server message.
        return Either.left(Error.of(response.toString()));
    }

    /**
     * The limit of 1 means only the first item's SKU is returned. A non-200 status yields a
     * message with the order id but ignores the body's error details.
     */
    static Either<Error, OrderDetails> parseOrderDetailsResponse(HttpResponse response, int orderId, JSONObject responseBodyJson) {
        if (response.code == 200) {
            return OrderDetails.parseJson(responseBodyJson, 1);
        }
        return Either.left(Error.of("Failed to retrieve order details (order_id=%d)", orderId));
    }

    /**
     * A 404 means no invoices yet and gives an empty list. Every other status, including other
     * errors, is handed to OrderStatusInfo.parse, which reports an error when invoices_data is
     * missing or empty.
     */
    private static Either<Error, OrderStatusInfo> parseOrderStatusResponse(HttpResponse response, JSONObject responseBodyJson) {
        if (response.code == 404) {
            return Either.right(new OrderStatusInfo(Collections.emptyList()));
        }
        return OrderStatusInfo.parse(responseBodyJson);
    }

    private static Either<Error, JSONArray> parseEventsResponse(HttpResponse response, JSONObject responseBodyJson) {
        if (response.code != 200) {
            return Either.left(parseErrorResponse(responseBodyJson, "Failed to query events", response.code));
        }
        try {
            return Either.right(responseBodyJson.getJSONArray("events"));
        } catch (Exception e) {
            // A missing or non-array "events" field of a 200 answer gives an empty array.
            return Either.right(new JSONArray());
        }
    }

    /**
     * optString returns an empty string for a missing token, so a 200 without "token" reaches
     * JWT.parse rather than failing here.
     */
    private static Either<Error, JWT> parseJwtResponse(HttpResponse response, JSONObject responseBodyJson) {
        int code = response.code;
        if (code == 200) {
            return JWT.parse(responseBodyJson.optString("token"));
        }
        return Either.left(parseErrorResponse(responseBodyJson, "JWT request failed", code));
    }

    /**
     * Holds the SKUs read from an order's content.items array, in array order, keeping the list it
     * is given.
     */
    public static final class OrderDetails {

        @NonNull
        private final List<NonEmptyString> skus;

        public OrderDetails(@NonNull List<NonEmptyString> skus) {
            this.skus = skus;
        }

        @NonNull
        public List<NonEmptyString> getSkus() {
            return this.skus;
        }

        /**
         * Reads content.items and takes up to limit items, each of which must have a non-empty
         * "sku". A missing content or items field, a non-object item, or an empty or missing sku
         * throws, and the catch turns it into one left Error that includes the whole input JSON.
         */
        @NonNull
        public static Either<Error, Server.OrderDetails> parseJson(@NonNull JSONObject dataObject, int limit) {
            try {
                JSONArray itemsArray = dataObject.getJSONObject("content").getJSONArray("items");

                // The limit is clamped to at least 1 and at most the item count. For example,
                // limit 0 with 3 items gives 1, limit 5 with 3 items gives 3, and an empty items
                // array gives 0 and an empty SKU list.
                int max = Math.min(Math.max(limit, 1), itemsArray.length());
                ArrayList<NonEmptyString> skus = new ArrayList<>(itemsArray.length());
                for (int itemIndex = 0; itemIndex < max; ++itemIndex) {
                    JSONObject item = itemsArray.getJSONObject(itemIndex);
                    Optional<NonEmptyString> sku = NonEmptyString.of(item.getString("sku"));
                    if (sku.isPresent()) {
                        skus.add(sku.get());
                    } else {
                        // One invalid SKU fails the whole parse; no partial list is returned.
                        throw new Exception(String.format(Locale.getDefault(), "Invalid SKU (item_index=%d)", itemIndex));
                    }
                }
                return Either.right(new Server.OrderDetails(skus));
            } catch (Exception e) {
                // The message from the caught exception is dropped; only the input JSON is
                // reported.
                return Either.left(Error.of("Failed to parse order details from JSON:\n%s", dataObject.toString()));
            }
        }
    }

    /**
     * Result of the payment-status call: the invoices that parsed, in response order. An empty
     * list is the 404 case from parseOrderStatusResponse.
     */
    public static final class OrderStatusInfo {

        @NonNull
        private final List<Invoice> invoices;

        public OrderStatusInfo(@NonNull List<Invoice> invoices) {
            this.invoices = invoices;
        }

        @NonNull
        public List<Invoice> getInvoices() {
            return this.invoices;
        }

        /**
         * A missing or empty invoices_data array is an error. Individual invoices that fail
         * Invoice.parse are logged and skipped, so a response with three invoices where one is bad
         * yields a list of two.
         */
        @NonNull
        public static Either<Error, OrderStatusInfo> parse(@NonNull JSONObject dataObject) {
            try {
                JSONArray invoicesDataArray = dataObject.optJSONArray("invoices_data");
                if (invoicesDataArray == null || invoicesDataArray.length() == 0) {
                    return Either.left(Error.forMessage("No invoices found in the response"));
                }

                ArrayList<Invoice> invoiceList = new ArrayList<>(invoicesDataArray.length());
                for (int index = 0; index < invoicesDataArray.length(); ++index) {
                    // getJSONObject throws when an element is not an object, and the outer catch
                    // then turns the whole response into an Error instead of skipping that
                    // element.
                    JSONObject invoiceObject = invoicesDataArray.getJSONObject(index);
                    if (invoiceObject != null) {
                        final int invoiceIndex = index;
                        // invoiceIndex is a final copy of the loop index because the lambdas
                        // cannot capture the changing index.
                        Server.OrderStatusInfo.Invoice.parse(invoiceObject).voidFold(error -> {
                                    warnInvoiceParseFailure(invoiceIndex, invoicesDataArray, error);
                                },
                                it -> {
                                    invoiceList.add(it);
                                });
                        continue;
                    }

                    // Positions are logged 1-based, for example "(2/5)" for index 1 of five
                    // invoices.
                    Logger.warn("Invoice is missing (%d/%d), skipping..",
                            index + 1,
                            invoicesDataArray.length()
                    );
                }
                return Either.right(new Server.OrderStatusInfo(invoiceList));
            } catch (Exception e) {
                return Either.left(Error.forThrowable("Error parsing OrderStatusInfo", e));
            }
        }

        /**
         * Logs only the position; the Error's details are not written out.
         */
        private static void warnInvoiceParseFailure(int index, JSONArray invoicesArray, Error error) {
            Logger.warn("Failed to parse an invoice (%d/%d), skipping..",
                    index + 1, invoicesArray.length()
            );
        }

        /**
         * One invoice entry with a required id and status, and an order id that is present only
         * when the server sends a non-negative order_id.
         */
        public static final class Invoice {
            @Nullable private final Long completedOrderId;
            private final long invoiceId;
            @NonNull private final InvoicesDataResponse.Status status;

            public Invoice(@NonNull InvoicesDataResponse.Status status, long invoiceId, @Nullable Long completedOrderId) {
                this.status = status;
                this.invoiceId = invoiceId;
                this.completedOrderId = completedOrderId;
            }

            public long getInvoiceId() {
                return this.invoiceId;
            }

            @NonNull
            public InvoicesDataResponse.Status getStatus() {
                return this.status;
            }

            @NonNull
            public Optional<Long> getCompletedOrderId() {
                return Optional.ofNullable(this.completedOrderId);
            }

            /**
             * Each check turns a bad field into a left Error rather than throwing, so
             * OrderStatusInfo.parse can skip just this invoice.
             */
            @NonNull
            public static Either<Error, Server.OrderStatusInfo.Invoice> parse(@NonNull JSONObject dataObject) {
                // -1 serves as the missing marker, so an invoice_id that is absent, non-numeric or
                // actually -1 is rejected.
                final long invoiceId = dataObject.optLong("invoice_id", -1);
                if (invoiceId == -1) {
                    return Either.left(Error.forMessage("Missing or invalid `invoice_id`"));
                }

                final int number = dataObject.optInt("status", -1);
                // Status numbers are 1-based positions in the enum: with N constants, 1 maps to
                // values()[0] and N to values()[N-1], while 0, N+1 or a missing status (which
                // reads as -1) give null and an error.
                @Nullable InvoicesDataResponse.Status status =
                        (number >= 1 && number <= InvoicesDataResponse.Status.values().length)
                                ? InvoicesDataResponse.Status.values()[number - 1]
                                : null;
                if (status == null) {
                    return Either.left(Error.forMessage("Invalid or missing status value: " + number));
                }

                long orderId = dataObject.optLong("order_id", -1);
                // A missing or negative order_id becomes null, which getCompletedOrderId exposes
                // as an empty Optional.
                @Nullable Long completedOrderId = (orderId >= 0) ? (Long) orderId : null;
                return Either.right(new Server.OrderStatusInfo.Invoice(status, invoiceId, completedOrderId));
            }
        }
    }

}
