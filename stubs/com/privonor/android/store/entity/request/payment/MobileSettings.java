// Stand-in for the Privonor Store SDK's MobileSettings (order request entity): mobile pay station settings.
package com.privonor.android.store.entity.request.payment;

public final class MobileSettings {
    private final String mode;
    private final UiMobileProjectSettingHeader header;
    private final String footer;

    public MobileSettings() {
        this(null, null, null);
    }

    public MobileSettings(String mode, UiMobileProjectSettingHeader header, String footer) {
        this.mode = mode;
        this.header = header;
        this.footer = footer;
    }

    public String getMode() {
        return mode;
    }

    public UiMobileProjectSettingHeader getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }
}
