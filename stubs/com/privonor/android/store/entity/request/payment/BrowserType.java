// Stand-in for the Privonor Store SDK's BrowserType (order request entity): how the pay station is shown.
package com.privonor.android.store.entity.request.payment;

public enum BrowserType {
    EXTERNAL("external"),
    WEB_VIEW("webview"),
    CUSTOM_TABS("custom_tabs"),
    TRUSTED_WEB_ACTIVITY("twa");

    private final String value;

    BrowserType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
