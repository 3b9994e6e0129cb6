// Stand-in for the Singular attribution SDK's static entry point com.singular.sdk.Singular: no Singular server here,
// so it only keeps the tracking state it is told (the calls SingularTracker makes).
package com.singular.sdk;

public final class Singular {
    public static volatile boolean dataSharingLimited;
    public static volatile boolean trackingStopped;
    public static volatile boolean trackingOptedIn;

    private Singular() {
    }

    public static void limitDataSharing(boolean limit) {
        dataSharingLimited = limit;
    }

    public static void stopAllTracking() {
        trackingStopped = true;
    }

    public static void resumeAllTracking() {
        trackingStopped = false;
    }

    public static void trackingOptIn() {
        trackingOptedIn = true;
    }
}
