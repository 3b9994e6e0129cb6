/*
 * Backs the second-layer consent header. Title, language, description and style are read from the
 * StateHolder. Link clicks, button presses, language changes and closing are forwarded to the
 * ShapeState controller and its listener. The category list and logo come from lazy values built
 * around SecondLayerHeaderInitializer and are read through getValue() in c() and b(). Link clicks
 * also report their event to the shared analytics manager.
 */
package unnamed;

import com.usercentrics.sdk.LegalLinksSettings;
import com.usercentrics.sdk.SecondLayerStyleSettings;
import com.usercentrics.sdk.UsercentricsConsentUserResponse;
import com.usercentrics.sdk.UsercentricsImage;
import com.usercentrics.sdk.analytics.UsercentricsAnalyticsManager;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeaderViewModel;

import java.util.List;

public final class ConsentSecondLayerViewModel implements UCSecondLayerHeaderViewModel {
    public final LazyValue categories;
    public final ShapeState controller;
    public final StateHolder headerTexts;
    public final LegalLinksSettings legalLinksSettings;
    public final LazyValue logo;

    public ConsentSecondLayerViewModel(StateHolder headerTexts, LegalLinksSettings linksSettings, ShapeState controller) {
        // Only linksSettings is null-checked, and the check runs before any field is set.
        Intrinsics.checkNotNullParameter(linksSettings, "linksSettings");
        this.headerTexts = headerTexts;
        this.legalLinksSettings = linksSettings;
        this.controller = controller;
        // Selector 0 builds the list, selector 1 resolves the logo image.
        this.categories = ReaderUtils.lazy(new SecondLayerHeaderInitializer(this, 0));
        this.logo = ReaderUtils.lazy(new SecondLayerHeaderInitializer(this, 1));
    }

    @Override
    public final void a(LinkClick link) {
        ShapeState controller = this.controller;
        LinkType linkType = link.type;
        // Only the first link type is handled here.
        if (linkType.ordinal() != 0) {
            return;
        }
        String str = link.url;
        // A link without a URL still opens, with an empty string passed to openUrl.
        if (str == null) {
            str = "";
        }
        controller.listener.openUrl(str);
        UsercentricsAnalyticsManager usercentricsAnalyticsManager = AnalyticsHolder.analyticsManager;
        // When no analytics manager has been registered, a new NoOpAnalytics is created for this
        // call so the event report below still has a receiver.
        if (usercentricsAnalyticsManager == null) {
            usercentricsAnalyticsManager = new NoOpAnalytics(4);
        }
        usercentricsAnalyticsManager.f(link.event);
    }

    @Override
    public final UsercentricsImage b() {
        return (UsercentricsImage) this.logo.getValue();
    }

    @Override
    public final List c() {
        return (List) this.categories.getValue();
    }

    @Override
    public final void d(ButtonType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Ordinal 0 triggers ACCEPT_ALL, 1 triggers DENY_ALL and 2 triggers MORE; any other button
        // ordinal returns without acting.
        int ordinal = type.ordinal();
        ShapeState controller = this.controller;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                controller.handleAction(ConsentAction.MORE);
                return;
            }
            controller.handleAction(ConsentAction.DENY_ALL);
            return;
        }
        controller.handleAction(ConsentAction.ACCEPT_ALL);
    }

    @Override
    public final SettingsState e() {
        // Returns whatever the controller's settings store currently holds, cast to SettingsState.
        return (SettingsState) this.controller.settingsStore.current;
    }

    @Override
    public final void f() {
        ShapeState controller = this.controller;
        // Closing turns the controller's current consents into a user response, which is passed to
        // the listener's dismiss.
        UsercentricsConsentUserResponse response = ActivityResolver.toUserResponse(controller.consentHolder.currentConsents());
        controller.listener.dismiss(response);
    }

    @Override
    public final HeaderStyle g() {
        return (HeaderStyle) this.headerTexts.style;
    }

    @Override
    public final String getContentDescription() {
        return (String) this.headerTexts.contentDescription;
    }

    @Override
    public final LanguageOption getLanguage() {
        return (LanguageOption) this.headerTexts.language;
    }

    @Override
    public final String getTitle() {
        return (String) this.headerTexts.title;
    }

    @Override
    public final void h(String selectedLanguage) {
        Intrinsics.checkNotNullParameter(selectedLanguage, "selectedLanguage");
        ShapeState controller = this.controller;
        ((ShapeHandle) controller.languageSwitcher.handler).invoke(selectedLanguage, new ActionFunction1(controller, 25), LanguageCallbacks.IGNORE_ERROR);
    }

    @Override
    public final boolean i() {
        Boolean showCloseButton;
        SecondLayerStyleSettings secondLayerStyleSettings = this.controller.secondLayerStyleSettings;
        // Returns false unless the style settings exist and showCloseButton is non-null. For
        // example, null settings and a null flag both give false.
        if (secondLayerStyleSettings != null && (showCloseButton = secondLayerStyleSettings.getShowCloseButton()) != null) {
            return showCloseButton.booleanValue();
        }
        return false;
    }
}
