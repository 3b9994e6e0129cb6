/*
 * A view model for a consent banner's first layer. It stores the layout, state, style and callback
 * inputs, and it keeps each visible section in an lq4 holder built by rz5.B and read through
 * getValue. User actions reach a() and handleEvent, which route them to the bannerHolder, to
 * analytics, or to showDialog. showDialog builds its dialog config from the mutable status field.
 * getButtons picks between the primary and fallback button holders by checking the public
 * fallbackActive flag.
 */
package unnamed;

import com.usercentrics.sdk.FirstLayerStyleSettings;
import com.usercentrics.sdk.HeaderImageSettings;
import com.usercentrics.sdk.LegalLinksSettings;
import com.usercentrics.sdk.UsercentricsBanner;
import com.usercentrics.sdk.UsercentricsImage;
import com.usercentrics.sdk.UsercentricsLayout;
import com.usercentrics.sdk.analytics.UsercentricsAnalyticsManager;
import com.usercentrics.sdk.ui.firstLayer.UCFirstLayerViewModel;

import java.util.List;

public final class FirstLayerPresenter implements UCFirstLayerViewModel {
    public final pb4 resources;
    public final j22 eventSink;
    public final j95 themeSource;
    public final boolean tcfEnabled;
    public final hj3 analyticsInfo;
    public final o95 state;

    public final UsercentricsLayout layout;
    /**
     * Its b field must hold a UsercentricsBanner, because showDialog casts it to that type.
     */
    public final gu4 bannerHolder;
    /**
     * This field starts from state.c.a and is copied into every f84 config that showDialog
     * creates.
     */
    public Boolean status;
    /**
     * Supplies the E() value that a() sends with ordinal-1 actions.
     */
    public final j22 toggleMediator;
    public final lq4 headerLabel;
    public final lq4 headerImage;
    public final lq4 itemList;
    public final lq4 logoView;
    public final lq4 secondarySection;
    public final lq4 footerText;
    public final lq4 primaryButtons;
    public final lq4 fallbackButtons;
    public final LegalLinksSettings legalLinks;
    public final lq4 linkLabel;
    /**
     * When true, getButtons returns the fallback buttons even if primary buttons exist.
     */
    public boolean fallbackActive;
    public final lq4 bottomSection;
    public final lq4 closeButton;

    public FirstLayerPresenter(
            UsercentricsLayout layout,
            o95 state,
            j22 eventSink,
            pb4 resources,
            j95 themeSource,
            FirstLayerStyleSettings style,
            UsercentricsImage headerImage,
            LegalLinksSettings linksSettings,
            gu4 bannerHolder,
            j22 toggleMediator,
            boolean tcfEnabled,
            hj3 analyticsInfo,
            Integer resultCode
    ) {
        Intrinsics.o(layout, "layout");
        Intrinsics.o(linksSettings, "linksSettings");
        Intrinsics.o(toggleMediator, "toggleMediator");
        this.layout = layout;
        this.state = state;
        this.eventSink = eventSink;
        this.resources = resources;
        this.themeSource = themeSource;
        this.legalLinks = linksSettings;
        this.bannerHolder = bannerHolder;
        this.toggleMediator = toggleMediator;
        this.tcfEnabled = tcfEnabled;
        this.analyticsInfo = analyticsInfo;
        // state must be non-null here, because state.c.a is read right away to seed status.
        this.status = state.c.a;
        // Each section holder gets a lambda built with this presenter, so the lambda can read the
        // fields assigned above. i75 and h75 are each used with several different integer
        // arguments, one per section.
        this.headerLabel = rz5.B(new i75(this, 5));
        this.headerImage = rz5.B(new k75(style, headerImage, this));
        this.itemList = rz5.B(new h75(this, style, 0));
        this.logoView = rz5.B(new i75(this, 2));
        this.secondarySection = rz5.B(new h75(this, style, 3));
        this.footerText = rz5.B(new i75(this, 6));
        this.primaryButtons = rz5.B(new h75(this, style, 2));
        this.fallbackButtons = rz5.B(new h75(this, style, 1));
        this.linkLabel = rz5.B(new i75(this, 4));
        this.bottomSection = rz5.B(new i75(this, 0));
        this.closeButton = rz5.B(new i75(this, 1));
    }

    @Override
    public final void a(gk3 type) {
        Intrinsics.o(type, "type");
        int ordinal = type.ordinal();
        gu4 adapter = this.bannerHolder;
        j22 eventSink = this.eventSink;

        // For ordinal 0, eventSink.i records the first-layer action. For ordinal 1, eventSink.s
        // does it together with toggleMediator.E(). In both cases the result is wrapped by gb5.F
        // and passed to bannerHolder.s. Ordinal 2 opens the dialog with no result code, and any
        // other ordinal does nothing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                showDialog(null);
                return;
            }

            adapter.s(gb5.F(
                    eventSink.s(rr4.FIRST_LAYER, toggleMediator.E())));
            return;
        }

        adapter.s(gb5.F(eventSink.i(rr4.FIRST_LAYER)));
    }

    public final List getItemList() {
        // This is an unchecked cast of the holder's value, so the element type is not checked.
        return (List) this.itemList.getValue();
    }

    public final z65 getBottomSection() {
        return (z65) this.bottomSection.getValue();
    }

    public final boolean isDefaultEnabled() {
        // A null state.b.h counts as false, so the default stays disabled unless the state sets
        // it.
        Boolean enabled = (Boolean) this.state.b.h;
        if (enabled != null) {
            return enabled;
        }

        return false;
    }

    public final String getTitle() {
        return (String) this.state.b.g;
    }

    public final HeaderImageSettings getHeaderImage() {
        return (HeaderImageSettings) this.headerImage.getValue();
    }

    // Uses the fallback buttons when there are no primary buttons or the fallback is switched on.
    public final e75 getButtons() {
        lq4 primaryButtons = this.primaryButtons;
        e75 value = (e75) primaryButtons.getValue();
        lq4 fallbackButtons = this.fallbackButtons;

        // The fallback holder is read only in these two branches, so it is never read while the
        // primary buttons are used.
        if (value == null) {
            return (e75) fallbackButtons.getValue();
        }

        if (this.fallbackActive) {
            return (e75) fallbackButtons.getValue();
        }

        // The primary value is read a second time and passed through Intrinsics.l before it is
        // returned.
        e75 primaryValue = (e75) primaryButtons.getValue();
        Intrinsics.l(primaryValue);
        return primaryValue;
    }

    public final String getVersion() {
        // Returns field b of the ea stored in state.c.b, or null when there is no ea.
        ea stage = (ea) this.state.c.b;
        if (stage != null) {
            return stage.b;
        }

        return null;
    }

    public final f75 getSecondarySection() {
        return (f75) this.secondarySection.getValue();
    }

    public final void handleEvent(mk3 mk) {
        nk3 kind = mk.c;
        int ordinal = kind.ordinal();

        // For ordinal 0, mk.b goes to bannerHolder.t and mk.d is logged to analytics. Ordinals 1
        // and 2 both open the dialog with the kind's code, kind.a. Any other ordinal is ignored.
        if (ordinal != 0) {
            Integer code = kind.a;

            if (ordinal != 1) {
                if (ordinal != 2) return;

                this.showDialog(code);
                return;
            }

            this.showDialog(code);
            return;
        }

        this.bannerHolder.t(mk.b);
        ef5 event = mk.d;
        UsercentricsAnalyticsManager manager = zj3.c;
        // When zj3.c holds no manager, a new b22(4) receives the event instead, so the call below
        // always has a receiver.
        if (manager == null) {
            manager = new b22(4);
        }

        manager.f(event);
    }

    public final void showDialog(Integer resultCode) {
        // The config carries the current status and the given result code, which may be null when
        // the call comes from a().
        f84 config = new f84(this.status, resultCode, null);
        UsercentricsBanner renderer = (UsercentricsBanner) this.bannerHolder.b;
        qf5 dialog = renderer.dialog;

        // The banner's dialog may be null. In that case only the analytics event below is sent.
        if (dialog != null) {
            dialog.d(config);
        }

        // Every call logs MORE_INFORMATION_LINK, whether or not a dialog was shown.
        ef5 event = ef5.MORE_INFORMATION_LINK;
        UsercentricsAnalyticsManager manager = zj3.c;

        if (manager == null) manager = new b22(4);
        manager.f(event);
    }
}
