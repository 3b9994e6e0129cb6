/*
 * Holds the current session values behind SessionInfoSource. setInfo replaces all four at once,
 * and each getter reads from the latest SessionInfo.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.SessionInfoSource;

public final class SessionInfoHolder implements SessionInfoSource {
    /**
     * This is null until setInfo runs, so any getter called before then throws
     * NullPointerException.
     */
    public SessionInfo info;

    @Override
    public final String getBundleId() {
        return this.info.bundleId;
    }

    @Override
    public final String getSessionId() {
        return this.info.sessionId;
    }

    @Override
    public final boolean isDebugEnabled() {
        return this.info.debugEnabled;
    }

    @Override
    public final boolean isTrackingEnabled() {
        return this.info.trackingEnabled;
    }

    @Override
    public final void setInfo(String bundleId, String sessionId, boolean debugEnabled, boolean trackingEnabled) {
        // Swapping in a new object, rather than writing fields one by one, keeps the four values
        // from one call together.
        this.info = new SessionInfo(bundleId, sessionId, debugEnabled, trackingEnabled);
    }
}
