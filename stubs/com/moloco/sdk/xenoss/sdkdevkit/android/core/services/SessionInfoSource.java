// Stands in for the Moloco render kit's source of the current session's values.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public interface SessionInfoSource {
    String getBundleId();

    String getSessionId();

    boolean isDebugEnabled();

    boolean isTrackingEnabled();

    void setInfo(String bundleId, String sessionId, boolean debugEnabled, boolean trackingEnabled);
}
