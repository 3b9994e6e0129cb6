/*
 * Carries a consent style and whether the banner is shown, with LEFT as the shared default
 * horizontal position.
 */
package unnamed;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import org.jetbrains.annotations.NotNull;

public final class ConsentSettingsHolder {
    public final ConsentStyle consentStyle;
    public final boolean showBanner;
    public static final HorizontalAlignment defaultPosition = HorizontalAlignment.LEFT;
    @NotNull
    public static final ConsentSettingsHolderCompanion Companion = new ConsentSettingsHolderCompanion();

    public ConsentSettingsHolder(UsercentricsSettings settings, ConsentStyle consentStyle, boolean showBanner) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        // Unlike settings, consentStyle is not null-checked, so it may hold null.
        this.consentStyle = consentStyle;
        this.showBanner = showBanner;
    }
}
