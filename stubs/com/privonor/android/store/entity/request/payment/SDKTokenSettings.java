// Stand-in for the Privonor Store SDK's SDKTokenSettings (order request entity): external transaction token and browser type.
package com.privonor.android.store.entity.request.payment;

public final class SDKTokenSettings {
    private final String externalTransactionToken;
    private final BrowserType browserType;

    public SDKTokenSettings(String externalTransactionToken, BrowserType browserType) {
        this.externalTransactionToken = externalTransactionToken;
        this.browserType = browserType;
    }

    public BrowserType getBrowserType() {
        return browserType;
    }
}
