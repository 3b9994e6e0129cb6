// Stand-in for the Privonor Store SDK's UiMobileProjectSettingHeader (order request entity): the pay station header on mobile.
package com.privonor.android.store.entity.request.payment;

public final class UiMobileProjectSettingHeader {
    private final boolean showCloseButton;
    private final String closeButtonIcon;

    public UiMobileProjectSettingHeader(boolean showCloseButton, String closeButtonIcon) {
        this.showCloseButton = showCloseButton;
        this.closeButtonIcon = closeButtonIcon;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public String getCloseButtonIcon() {
        return closeButtonIcon;
    }
}
