/*
 * Adds one header view to a container based on the presenter's HeaderImageSettings. An extended
 * logo becomes a full-width, center-cropped image capped at a third of the display height. A logo
 * becomes a fixed-height image inset by margins and aligned through its scale type. Hidden or
 * missing settings become an invisible placeholder. Any other settings type falls through all
 * three checks and adds nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.usercentrics.sdk.HeaderImageSettings;
import com.usercentrics.sdk.SectionAlignment;
import com.usercentrics.sdk.ui.components.UCImageView;

import kotlin.NoWhenBranchMatchedException;

public abstract class HeaderImageLayout {
    public static final SectionAlignment DEFAULT_ALIGNMENT = SectionAlignment.START;

    public static final void applyHeaderImage(HeaderContainer container, float cornerRadius, FirstLayerPresenter presenter) {
        int height;
        Checks.checkNotNullParameter(container, "<this>");

        String title = presenter.getTitle();

        // hasTitle zeroes the bottom margin in the extended and hidden branches and the top margin
        // in the logo branch. For example, with a 16px margin and no title, that margin stays
        // 16px.
        boolean hasTitle = title != null || presenter.isDefaultEnabled();

        String headerThemeLabel = presenter.analyticsInfo.headerLabel;

        HeaderImageSettings headerImageSettings = presenter.getHeaderImage();
        if (headerImageSettings instanceof HeaderImageSettings.ExtendedLogoSettings) {
            HeaderImageSettings.ExtendedLogoSettings extendedSettings = (HeaderImageSettings.ExtendedLogoSettings) headerImageSettings;
            HeaderLayoutParams params = new HeaderLayoutParams(-1, -2);
            // The same dimension resource 2131165905 supplies the margin in all three branches.
            int margin = container.getResources().getDimensionPixelOffset(2131165905);
            params.setMarginStart(0);
            params.setMarginEnd(0);
            params.topMargin = 0;
            int bottomMargin = hasTitle ? 0 : margin;
            params.bottomMargin = bottomMargin;
            // This is the whole display's height, not the container's. On a 2400px display the
            // image can grow to 800px, and a non-positive height leaves it uncapped.
            int displayHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            Context context = container.getContext();
            Checks.checkNotNullValue(context, "getContext(...)");
            UCImageView view = new UCImageView(context, null);
            // Both image branches give the view the same id, whichever branch runs.
            view.setId(2131362559);
            view.setImage(extendedSettings.getImage());
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewLabels.apply(view, headerThemeLabel);
            // One radius is passed for both corner values.
            view.setCornerSettings(new ImageCornerSettings(Float.valueOf(cornerRadius), Float.valueOf(cornerRadius)));
            if (displayHeight > 0) {
                view.setMaxHeight(displayHeight / 3);
            }
            container.addView(view, params);
            return;
        }

        if (headerImageSettings instanceof HeaderImageSettings.LogoSettings) {
            HeaderImageSettings.LogoSettings logoSettings = (HeaderImageSettings.LogoSettings) headerImageSettings;
            SectionAlignment alignment = logoSettings.getAlignment();
            // A missing alignment falls back to START, which gives FIT_START below.
            SectionAlignment alignmentValue = alignment != null ? alignment : DEFAULT_ALIGNMENT;
            Float heightDp = logoSettings.getHeightInDp();
            int heightPx;
            // An explicit dp height is converted to pixels; otherwise the dimension resource
            // 2131165904 sets the height.
            if (heightDp != null) {
                float heightDpF = heightDp.floatValue();
                Context context = container.getContext();
                Checks.checkNotNullValue(context, "getContext(...)");
                heightPx = (int) SharedUtils.dpToPx(context, heightDpF);
            } else {
                heightPx = container.getResources().getDimensionPixelOffset(2131165904);
            }
            HeaderLayoutParams params = new HeaderLayoutParams(-1, heightPx);
            int margin = container.getResources().getDimensionPixelOffset(2131165905);
            // Unlike the extended branch, the logo is inset on both sides. Its bottom margin is
            // always kept, while the top margin applies only when there is no title.
            params.setMarginStart(margin);
            params.setMarginEnd(margin);
            int topMarginValue = hasTitle ? 0 : margin;
            params.topMargin = topMarginValue;
            int bottomMarginValue = margin;
            params.bottomMargin = bottomMarginValue;
            Context context = container.getContext();
            Checks.checkNotNullValue(context, "getContext(...)");
            UCImageView view = new UCImageView(context, null);
            view.setId(2131362559);
            view.setImage(logoSettings.getImage());
            ImageView.ScaleType scaleType;
            switch (alignmentValue) {
                case START:
                    scaleType = ImageView.ScaleType.FIT_START;
                    break;
                case END:
                    scaleType = ImageView.ScaleType.FIT_END;
                    break;
                case CENTER:
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                    break;
                // An alignment outside the three handled constants throws
                // NoWhenBranchMatchedException.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            view.setScaleType(scaleType);
            ViewLabels.apply(view, headerThemeLabel);
            container.addView(view, params);
            return;
        }

        if (Checks.areEqual(headerImageSettings, HeaderImageSettings.Hidden.INSTANCE) || headerImageSettings == null) {
            int bottomMarginValue;
            // The placeholder copies the container's current height, which View reports as 0
            // before the container has been laid out.
            height = container.getHeight();
            HeaderLayoutParams params = new HeaderLayoutParams(-1, height);
            int margin = container.getResources().getDimensionPixelOffset(2131165905);
            params.setMarginStart(0);
            params.topMargin = 0;
            params.setMarginEnd(0);
            bottomMarginValue = hasTitle ? 0 : margin;
            params.bottomMargin = bottomMarginValue;
            Context context = container.getContext();
            View view = new View(context);
            // Visibility 4 is View.INVISIBLE: the placeholder keeps its space but draws nothing.
            view.setVisibility(4);
            container.addView(view, params);
            return;
        }
    }
}
