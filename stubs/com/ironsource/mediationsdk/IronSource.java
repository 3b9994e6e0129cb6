// Stand-in for the ironSource mediation SDK's static entry point com.ironsource.mediationsdk.IronSource: no ironSource
// server here, so it only keeps the consent and metadata it is told (the calls SdkConsentAdapter makes).
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    public static volatile Boolean consent;
    public static final Map<String, String> metaData = new HashMap<>();

    private IronSource() {
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static synchronized void setMetaData(String key, String value) {
        metaData.put(key, value);
    }
}
