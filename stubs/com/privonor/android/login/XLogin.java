// Stand-in for the Privonor Login SDK's com.privonor.android.login.XLogin. It signs in against the
// login server (the stand-in on this machine when the system property privonor.server names it),
// keeps the token it gets with its refresh token and expiry in the app's preferences, and refreshes
// it with the refresh token.
package com.privonor.android.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import com.privonor.android.login.callback.AuthViaDeviceIdCallback;
import com.privonor.android.login.callback.FinishPrivonorWidgetAuthCallback;
import com.privonor.android.login.callback.RefreshTokenCallback;
import com.privonor.android.login.callback.StartPrivonorWidgetAuthCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class XLogin {
    private static final String HOST = "login.vendor.example";
    private static final String PREFS = "xlogin_token";
    /** The request code the widget's page is started for. */
    public static final int RC_WIDGET = 31337;

    private static Context appContext;
    private static LoginConfig config;
    private static String token;
    private static String refreshToken;
    private static Long expireTimeSecs;

    private XLogin() {}

    public static synchronized void init(Context context, LoginConfig loginConfig) {
        appContext = context.getApplicationContext();
        config = loginConfig;
        SharedPreferences prefs = prefs();
        token = prefs.getString("token", null);
        refreshToken = prefs.getString("refresh_token", null);
        expireTimeSecs = prefs.contains("expire") ? prefs.getLong("expire", 0) : null;
    }

    public static synchronized String getToken() {
        return token;
    }

    public static synchronized String getRefreshToken() {
        return refreshToken;
    }

    /** Seconds since the epoch, or null when the token has no expiry. */
    public static synchronized Long getTokenExpireTime() {
        return expireTimeSecs;
    }

    public static synchronized boolean isTokenExpired() {
        return token == null || (expireTimeSecs != null && System.currentTimeMillis() / 1000 >= expireTimeSecs);
    }

    public static synchronized boolean canRefreshToken() {
        return refreshToken != null;
    }

    public static synchronized void setTokenData(String newToken, String newRefreshToken, long newExpireTimeSecs) {
        token = newToken;
        refreshToken = newRefreshToken;
        expireTimeSecs = newExpireTimeSecs;
        save();
    }

    /** Signs in by this device's id; the callback hears the end on a background thread. */
    public static void authenticateViaDeviceId(AuthViaDeviceIdCallback callback, String payload) {
        LoginConfig cfg = requireConfig();
        String deviceId = deviceId();
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject().put("device", android.os.Build.MODEL).put("device_id", deviceId);
                if (payload != null) {
                    body.put("payload", payload);
                }
                JSONObject answer = post("/api/oauth2/login/device/android?client_id=" + cfg.oauthClientId
                        + "&projectId=" + encode(cfg.projectId), "application/json", body.toString());
                storeTokenAnswer(answer);
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(e, e.getMessage());
            }
        }, "XLogin").start();
    }

    /** Exchanges the refresh token for a new token; the callback hears the end on a background thread. */
    public static void refreshToken(RefreshTokenCallback callback) {
        LoginConfig cfg = requireConfig();
        String refresh = getRefreshToken();
        new Thread(() -> {
            try {
                if (refresh == null) {
                    throw new IllegalStateException("No refresh token");
                }
                JSONObject answer = post("/api/oauth2/token", "application/x-www-form-urlencoded",
                        "grant_type=refresh_token&refresh_token=" + encode(refresh) + "&client_id=" + cfg.oauthClientId);
                storeTokenAnswer(answer);
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(e, e.getMessage());
            }
        }, "XLogin").start();
    }

    /** Opens the login widget's page for a result. */
    public static void startAuthWithPrivonorWidget(Activity activity, StartPrivonorWidgetAuthCallback callback, String locale) {
        try {
            LoginConfig cfg = requireConfig();
            Uri page = Uri.parse("https://" + HOST + "/api/oauth2/login/widget?client_id=" + cfg.oauthClientId
                    + "&projectId=" + encode(cfg.projectId) + (locale != null ? "&locale=" + encode(locale) : ""));
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, page), RC_WIDGET);
            callback.onAuthStarted();
        } catch (Exception e) {
            callback.onError(e, e.getMessage());
        }
    }

    /** Ends the widget's sign-in: an OK result carrying a code is exchanged for a token. */
    public static void finishAuthWithPrivonorWidget(Activity activity, int requestCode, int resultCode, Intent data,
                                                    FinishPrivonorWidgetAuthCallback callback) {
        String code = data != null && data.getData() != null ? data.getData().getQueryParameter("code") : null;
        if (requestCode != RC_WIDGET || resultCode != Activity.RESULT_OK || code == null) {
            callback.onAuthCancelled();
            return;
        }
        LoginConfig cfg = requireConfig();
        new Thread(() -> {
            try {
                JSONObject answer = post("/api/oauth2/token", "application/x-www-form-urlencoded",
                        "grant_type=authorization_code&code=" + encode(code) + "&client_id=" + cfg.oauthClientId);
                storeTokenAnswer(answer);
                callback.onAuthSuccess();
            } catch (Exception e) {
                callback.onAuthError(e, e.getMessage());
            }
        }, "XLogin").start();
    }

    private static synchronized LoginConfig requireConfig() {
        if (config == null) {
            throw new IllegalStateException("XLogin is not initialised");
        }
        return config;
    }

    private static void storeTokenAnswer(JSONObject answer) throws Exception {
        String newToken = answer.getString("access_token");
        String newRefresh = answer.optString("refresh_token", null);
        long expiresIn = answer.optLong("expires_in", 0);
        synchronized (XLogin.class) {
            token = newToken;
            refreshToken = newRefresh;
            expireTimeSecs = expiresIn > 0 ? System.currentTimeMillis() / 1000 + expiresIn : null;
            save();
        }
    }

    private static synchronized SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static synchronized void save() {
        if (appContext == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs().edit().putString("token", token).putString("refresh_token", refreshToken);
        if (expireTimeSecs != null) {
            editor.putLong("expire", expireTimeSecs);
        } else {
            editor.remove("expire");
        }
        editor.apply();
    }

    private static String deviceId() {
        String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            SharedPreferences prefs = prefs();
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", id).apply();
            }
        }
        return id;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** POSTs to the login server and answers its JSON; an answer other than 200 throws its error. */
    private static JSONObject post(String pathAndQuery, String contentType, String body) throws Exception {
        String server = System.getProperty("privonor.server");
        String base = server == null || server.isEmpty() ? "https://" + HOST : server.replaceAll("/$", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + pathAndQuery).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestProperty("Content-Type", contentType);
            if (server != null && !server.isEmpty()) {
                connection.setRequestProperty("X-Forwarded-Host", HOST);
            }
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream input = in) {
                    input.transferTo(bytes);
                }
            }
            JSONObject answer = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
            if (code != 200) {
                JSONObject error = answer.optJSONObject("error");
                throw new IllegalStateException("Login server answered " + code
                        + (error != null ? ": " + error.optString("description") : ""));
            }
            return answer;
        } finally {
            connection.disconnect();
        }
    }
}
