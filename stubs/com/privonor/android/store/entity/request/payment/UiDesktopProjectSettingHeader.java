// Stand-in for the Privonor Store SDK's UiDesktopProjectSettingHeader (order request entity): the pay station header on desktop.
package com.privonor.android.store.entity.request.payment;

public final class UiDesktopProjectSettingHeader {
    private final boolean visible;
    private final Boolean showLogo;
    private final boolean visibleName;
    private final boolean visiblePurchase;
    private final String type;
    private final boolean closeButton;
    private final String closeButtonIcon;

    public UiDesktopProjectSettingHeader(boolean visible, Boolean showLogo, boolean visibleName,
            boolean visiblePurchase, String type, boolean closeButton, String closeButtonIcon) {
        this.visible = visible;
        this.showLogo = showLogo;
        this.visibleName = visibleName;
        this.visiblePurchase = visiblePurchase;
        this.type = type;
        this.closeButton = closeButton;
        this.closeButtonIcon = closeButtonIcon;
    }

    public boolean isVisible() {
        return visible;
    }

    public Boolean getShowLogo() {
        return showLogo;
    }

    public boolean getVisibleName() {
        return visibleName;
    }

    public boolean getVisiblePurchase() {
        return visiblePurchase;
    }

    public String getType() {
        return type;
    }

    public boolean getCloseButton() {
        return closeButton;
    }

    public boolean isShowCloseButton() {
        return closeButton;
    }

    public String getCloseButtonIcon() {
        return closeButtonIcon;
    }
}
