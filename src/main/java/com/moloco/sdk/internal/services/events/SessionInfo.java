/*
 * Immutable holder of four session values fixed at construction. Its fields are public and final,
 * so changing any one of them means building a new SessionInfo.
 */
package com.moloco.sdk.internal.services.events;

/** The four session values that SessionInfoHolder hands out, set together. */
public final class SessionInfo {
    public final String bundleId;
    public final String sessionId;
    public final boolean debugEnabled;
    public final boolean trackingEnabled;

    public SessionInfo(String bundleId, String sessionId, boolean debugEnabled, boolean trackingEnabled) {
        this.bundleId = bundleId;
        this.sessionId = sessionId;
        this.debugEnabled = debugEnabled;
        this.trackingEnabled = trackingEnabled;
    }
}
