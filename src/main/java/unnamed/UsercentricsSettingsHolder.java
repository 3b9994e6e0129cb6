/*
 * Immutable holder that bundles Usercentrics settings with a DeviceInfo and a ConsentState, plus a
 * Companion instance and a default horizontal alignment of LEFT.
 */
package unnamed;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import org.jetbrains.annotations.NotNull;

public final class UsercentricsSettingsHolder {

    public final UsercentricsSettings settings;
    public final DeviceInfo deviceInfo;
    public final ConsentState consentState;


    public UsercentricsSettingsHolder(@NotNull UsercentricsSettings settings, DeviceInfo deviceInfo, ConsentState consentState) {
        this.consentState = consentState;
        this.settings = settings;
        this.deviceInfo = deviceInfo;
    }


    @NotNull
    public static final SettingsHolderCompanion Companion = new SettingsHolderCompanion();
    public static final HorizontalAlignment DEFAULT_ALIGNMENT = HorizontalAlignment.LEFT;
}
