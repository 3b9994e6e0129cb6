// Stand-in for the Privonor Store SDK's SettingsRedirectPolicy (order request entity): when and how the pay station redirects back.
package com.privonor.android.store.entity.request.payment;

public final class SettingsRedirectPolicy {
    private final String redirectConditions;
    private final int delay;
    private final String statusForManualRedirection;
    private final String redirectButtonCaption;

    public SettingsRedirectPolicy(String redirectConditions, int delay, String statusForManualRedirection,
            String redirectButtonCaption) {
        this.redirectConditions = redirectConditions;
        this.delay = delay;
        this.statusForManualRedirection = statusForManualRedirection;
        this.redirectButtonCaption = redirectButtonCaption;
    }

    public String getRedirectConditions() {
        return redirectConditions;
    }
}
