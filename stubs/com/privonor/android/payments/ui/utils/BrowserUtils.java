// Stand-in for the Privonor Payments SDK's BrowserUtils: the browser settings the pay station
// follows. On this machine no browser provider is installed, so every activity type falls back to
// the web view.
package com.privonor.android.payments.ui.utils;

import android.content.Context;

import com.privonor.android.payments.ui.ActivityType;

import java.util.Map;
import java.util.Collection;

public final class BrowserUtils {
    private static Collection<String> blacklistedProviders;
    private static Collection<String> blacklistedTWAProviders;
    private static boolean embeddedProviderBlacklistEnabled = true;
    private static boolean embeddedTWAProviderBlacklistEnabled = true;
    private static Map<String, Float> providerWeights;
    private static boolean fallbackToFirstAvailableTWA;

    private BrowserUtils() {}

    /** The activity type that can show the page: the wanted one when a browser offers it, else the web view. */
    public static ActivityType deduceActivityType(Context context, ActivityType wanted) {
        if (wanted == ActivityType.WEB_VIEW) {
            return wanted;
        }
        boolean browserInstalled = !context.getPackageManager().queryIntentActivities(
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://")), 0).isEmpty();
        return browserInstalled ? wanted : ActivityType.WEB_VIEW;
    }

    public static void setUserBlacklistedProviders(Collection<String> providers) {
        blacklistedProviders = providers;
    }

    public static void setEmbeddedProviderBlacklistEnabled(boolean enabled) {
        embeddedProviderBlacklistEnabled = enabled;
    }

    public static void setUserBlacklistedTWAProviders(Collection<String> providers) {
        blacklistedTWAProviders = providers;
    }

    public static void setEmbeddedTWAProviderBlacklistEnabled(boolean enabled) {
        embeddedTWAProviderBlacklistEnabled = enabled;
    }

    public static void setUserProviderWeights(Map<String, Float> weights) {
        providerWeights = weights;
    }

    public static void setUserFallbackToFirstAvailableTWA(boolean fallback) {
        fallbackToFirstAvailableTWA = fallback;
    }
}
