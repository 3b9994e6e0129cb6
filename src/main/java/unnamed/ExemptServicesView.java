/*
 * Constraint-layout view that shows a title, a description and an action button for exempt
 * services. The constructor inflates a fixed layout, and each child view is resolved through a
 * lazy holder on first access. bind fills the children from an ExemptActionItem and wires the
 * click listener, applyTheme styles them, and updateButtonText relabels the button from the
 * optInAll flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.usercentrics.sdk.PurposeListStyle;
import com.usercentrics.sdk.ui.components.UCButton;
import com.usercentrics.sdk.ui.components.UCTextView;

import org.jetbrains.annotations.NotNull;

public final class ExemptServicesView extends ConstraintLayout {
    @NotNull
    public static final ExemptServicesViewCompanion Companion = new ExemptServicesViewCompanion();
    public final SynchronizedLazyImpl exemptButtonLazy;
    public final SynchronizedLazyImpl exemptDescriptionLazy;
    public final SynchronizedLazyImpl exemptTitleLazy;
    public boolean optInAll;

    public ExemptServicesView(Context context) {
        super(context, null, 0);
        // The lazies are created before inflation but evaluated only on the first getter call, and
        // the constructor makes no such call, so lookups run after the children exist.
        this.exemptTitleLazy = SerializationErrors.lazy(new ExemptViewLookup(this, 2));
        this.exemptDescriptionLazy = SerializationErrors.lazy(new ExemptViewLookup(this, 1));
        this.exemptButtonLazy = SerializationErrors.lazy(new ExemptViewLookup(this, 0));
        // Inflates the layout with this view as the root, so the inflated children become its own.
        LayoutInflater.from(context).inflate(0x7F0D00DC, this);
    }

    private final UCButton getUcExemptActionButton() {
        Object value = this.exemptButtonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        // The cast throws ClassCastException if the looked-up view is not a UCButton.
        return (UCButton) value;
    }

    private final UCTextView getUcExemptActionDescription() {
        Object value = this.exemptDescriptionLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (UCTextView) value;
    }

    private final UCTextView getUcExemptActionTitle() {
        Object value = this.exemptTitleLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (UCTextView) value;
    }

    /**
     * The title text is fixed; the description and the opt-in flag come from the item. optInAll
     * must be assigned before updateButtonText, which reads it. A null item fails on the
     * description read.
     */
    public final void bind(ExemptActionItem exemptActionItem) {
        UCTextView ucExemptActionTitle = getUcExemptActionTitle();
        ucExemptActionTitle.setText("Allow exempted services");
        UCTextView ucExemptActionDescription = getUcExemptActionDescription();
        ucExemptActionDescription.setText(exemptActionItem.description);
        this.optInAll = exemptActionItem.optInAll;
        this.updateButtonText();
        UCButton ucExemptActionButton = getUcExemptActionButton();
        // setOnClickListener replaces any listener attached by an earlier bind, so rebinding
        // leaves one listener, tied to the newest item.
        MultiClickListener linkHandler = new MultiClickListener(2, this, exemptActionItem);
        ucExemptActionButton.setOnClickListener(linkHandler);
    }

    public final void applyTheme(Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The background is built from the theme colors in the boxed list style, and is replaced
        // on each call.
        this.setBackground(BackgroundDrawables.create(theme.colors, context, PurposeListStyle.BOXED));
        UCTextView.s(this.getUcExemptActionTitle(), theme, 12);
        UCTextView.s(this.getUcExemptActionDescription(), theme, 14);
    }

    public final void updateButtonText() {
        // true gives "Opt in all"; false, which is also the field's value before any bind, gives
        // "Opt out all".
        this.getUcExemptActionButton().setText(this.optInAll ? "Opt in all" : "Opt out all");
    }
}
