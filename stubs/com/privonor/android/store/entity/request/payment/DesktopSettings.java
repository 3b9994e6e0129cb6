// Stand-in for the Privonor Store SDK's DesktopSettings (order request entity): desktop pay station settings.
package com.privonor.android.store.entity.request.payment;

public final class DesktopSettings {
    private final UiDesktopProjectSettingHeader header;

    public DesktopSettings(UiDesktopProjectSettingHeader header) {
        this.header = header;
    }

    public UiDesktopProjectSettingHeader getHeader() {
        return header;
    }
}
