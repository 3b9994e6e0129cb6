// Stand-in for the Privonor Payments SDK's pay station activity. It asks the pay station server
// (the stand-in on this machine when the system property privonor.server names it) for the
// payment's page with the access token, and finishes with the status the page reports:
// "done" as COMPLETED, "canceled" as CANCELLED, anything else as UNKNOWN. It registers a network
// callback while it runs; with the network lost it asks nothing and finishes as UNKNOWN.
package com.privonor.android.payments.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;

import com.privonor.android.payments.XPayments;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ActivityPayStation extends Activity {
    private volatile boolean online = true;
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerNetworkCallback();
        Intent intent = getIntent();
        String token = intent.getStringExtra(XPayments.EXTRA_ACCESS_TOKEN);
        boolean sandbox = intent.getBooleanExtra(XPayments.EXTRA_SANDBOX, false);
        new Thread(() -> {
            XPayments.Status status = XPayments.Status.UNKNOWN;
            String invoiceId = null;
            try {
                if (!online) {
                    throw new IllegalStateException("No network");
                }
                JSONObject page = fetchPage(token, sandbox);
                String pageStatus = page.optString("status");
                status = "done".equals(pageStatus) ? XPayments.Status.COMPLETED
                        : "canceled".equals(pageStatus) ? XPayments.Status.CANCELLED : XPayments.Status.UNKNOWN;
                invoiceId = page.has("invoice_id") ? String.valueOf(page.optLong("invoice_id")) : null;
            } catch (Exception ignored) {
                // An unreachable page reports UNKNOWN, so the caller asks the server for the status.
            }
            XPayments.Status finalStatus = status;
            String finalInvoiceId = invoiceId;
            runOnUiThread(() -> {
                setResult(finalStatus == XPayments.Status.COMPLETED ? RESULT_OK : RESULT_CANCELED,
                        XPayments.Result.toResultIntent(finalStatus, finalInvoiceId));
                finish();
            });
        }, "PayStation").start();
    }

    private void registerNetworkCallback() {
        networkCallback = new ActivityPayStation$registerNetworkCallback$callback$1(this);
        getSystemService(ConnectivityManager.class).registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
    }

    /** Whether the network is there, as the network callback tells it. */
    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    protected void onDestroy() {
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    private static JSONObject fetchPage(String token, boolean sandbox) throws Exception {
        String host = (sandbox ? "sandbox-" : "") + "secure.vendor.example";
        String server = System.getProperty("privonor.server");
        String base = server == null || server.isEmpty() ? "https://" + host : server.replaceAll("/$", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/paystation4/?access_token="
                + URLEncoder.encode(token == null ? "" : token, StandardCharsets.UTF_8)).openConnection();
        try {
            if (server != null && !server.isEmpty()) {
                connection.setRequestProperty("X-Forwarded-Host", host);
            }
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream input = in) {
                input.transferTo(bytes);
            }
            return new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
        } finally {
            connection.disconnect();
        }
    }
}
