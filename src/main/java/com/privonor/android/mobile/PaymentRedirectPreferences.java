/*
 * Reports whether a payment redirect should relaunch the app. It reads a manifest meta-data flag
 * first and falls back to a value stored in private SharedPreferences.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
final class PaymentRedirectPreferences {
    public static final String META_DATA_KEY = "com.privonor.android.PAYMENT_REDIRECT_RELAUNCH_ENABLED";
    private static final String PREFS_NAME = "com.privonor.android.mobile.payment_redirect";
    private static final String KEY_APP_RELAUNCH_ENABLED = "app_relaunch_on_redirect_enabled";

    public PaymentRedirectPreferences() {}

    public static boolean isRedirectAppRelaunchEnabled(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA
            );
            Bundle metaData = applicationInfo.metaData;
            // A manifest entry always wins, so values written by persist take effect only when the
            // key is absent from the manifest.
            if (metaData != null && metaData.containsKey(META_DATA_KEY)) {
                return metaData.getBoolean(META_DATA_KEY, false);
            }
        } catch (PackageManager.NameNotFoundException ignored) { }
        // Missing package info and an unset preference both default to false.
        return prefs(context).getBoolean(KEY_APP_RELAUNCH_ENABLED, false);
    }

    public static void persist(@NonNull Context context, boolean enabled) {
        // apply writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        prefs(context).edit().putBoolean(KEY_APP_RELAUNCH_ENABLED, enabled).apply();
    }

    private static SharedPreferences prefs(@NonNull Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
