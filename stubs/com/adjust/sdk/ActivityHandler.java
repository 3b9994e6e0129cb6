// Stand-in for the Adjust SDK's ActivityHandler (only its shrunk static steps); the SDK is not rebuilt here, so its internal steps do nothing.
package com.adjust.sdk;

public class ActivityHandler {
    public static void z(String first, String second, ActivityHandler handler) {
    }

    public static void t(String first, String second, ActivityHandler handler) {
    }

    public static void I(ActivityHandler handler, AdjustDeeplink deeplink, long clickTime) {
    }

    public static void A(ActivityHandler handler, AdjustDeeplink deeplink, long clickTime) {
    }

    public static void x(ActivityHandler handler, AdjustDeeplink deeplink, long clickTime) {
    }

    public static void X(ActivityHandler handler, AdjustDeeplink deeplink, long clickTime) {
    }
}
