/*
 * Supplies one of three banner values on demand, chosen by the kind given at construction. Kind 0
 * builds a consent response through the host's controller, hands the converted result to the
 * host's result handler and returns Unit. Kind 1 returns whether a wide layout applies. Any other
 * kind returns the legal-links setting from the host's banner settings. Each call reads the host's
 * current state, so the values follow later changes to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.usercentrics.sdk.BannerSettings;
import com.usercentrics.sdk.GeneralStyleSettings;
import com.usercentrics.sdk.LegalLinksSettings;
import com.usercentrics.sdk.ui.PredefinedUIResponse;

import kotlin.jvm.functions.Function0;

public final class BannerUiValueSupplier extends BaseLambda implements Function0 {
    /**
     * Selects the branch of invoke(): 0 and 1 are handled explicitly, and every other value falls
     * to the legal-links branch.
     */
    public final int kind;
    public final BannerHost host;

    public BannerUiValueSupplier(BannerHost host, int kind) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BannerHost host = this.host;
        switch (kind) {
            case 0: {
                PredefinedUIResponse response = host.controller.consentActions.buildResponse();
                host.resultHandler.handle(UiResponses.toResult(response));
                return UnitValue.INSTANCE;
            }
            case 1: {
                // true in landscape orientation or on a large screen
                Context context = host.getContext();
                Resources resources;
                Configuration configuration;
                boolean wideLayout;
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; a missing context,
                // resources or configuration falls through to the screen-size check rather than
                // failing.
                if (context == null || (resources = context.getResources()) == null
                        || (configuration = resources.getConfiguration()) == null || configuration.orientation != 2) {
                    Context hostContext = host.getContext();
                    // Masking with 0xf keeps the screen-size bits of screenLayout, and sizes from
                    // 3 (SCREENLAYOUT_SIZE_LARGE) upward count as wide; a null context gives
                    // false.
                    if (hostContext == null || (hostContext.getResources().getConfiguration().screenLayout & 0xf) < 3) {
                        wideLayout = false;
                    } else {
                        wideLayout = true;
                    }
                } else {
                    wideLayout = true;
                }
                return wideLayout;
            }
            default: {
                BannerSettings bannerSettings = host.bannerSettings;
                LegalLinksSettings links;
                if (bannerSettings != null) {
                    GeneralStyleSettings generalStyle = bannerSettings.getGeneralStyleSettings();
                    if (generalStyle != null) {
                        links = generalStyle.getLinks();
                        if (links != null) {
                            return links;
                        }
                    }
                }
                // Falls back to BOTH when the banner settings, their general style or its links
                // are missing.
                links = LegalLinksSettings.BOTH;
                return links;
            }
        }
    }
}
