// Stand-in for the Privonor Payments SDK's analytics values (sdk, version, game engine) that it sends
// with its requests; process-wide, any caller can overwrite them.
package com.privonor.android.payments.util;

public final class AnalyticsUtils {
    private static String sdk = "payments";
    private static String sdkVersion = "";
    private static String gameEngine = "";
    private static String gameEngineVersion = "";

    private AnalyticsUtils() {}

    public static void setSdk(String value) {
        sdk = value;
    }

    public static String getSdk() {
        return sdk;
    }

    public static void setSdkVersion(String value) {
        sdkVersion = value;
    }

    public static void setGameEngine(String value) {
        gameEngine = value;
    }

    public static void setGameEngineVersion(String value) {
        gameEngineVersion = value;
    }
}
