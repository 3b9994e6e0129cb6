/*
 * Manages the caption row under a TextInputLayout, which holds an error view and a helper-text
 * view and shows one of them at a time. Caption types are ints: 0 for none, 1 for error and 2 for
 * helper, as mapped by getCaptionViewFromDisplayState. currentCaptionType is what is shown and
 * pendingCaptionType is what should be shown. setCaptionTypeEnabled moves from one to the other,
 * building fade and slide animators through createCaptionAnimators when shouldAnimateCaptionChange
 * allows it. Views enter through addCaptionViewToViewTree and leave through removeIndicator, and
 * both use captionViewsAdded to decide when the row is visible.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class IndicatorViewController {
    /**
     * Slide distance in pixels, read once from a dimension resource. A caption that is animated in
     * starts this far above its rest position.
     */
    public final float captionTranslationY;
    public final Context context;
    /**
     * Replaced by each animated setCaptionTypeEnabled call, so cancelCaptionAnimator stops only
     * the latest switch.
     */
    public AnimatorSet captionAnimator;
    public FrameLayout captionFrameLayout;
    /**
     * Number of views added minus views removed. removeIndicator hides the row when this reaches
     * 0.
     */
    public int captionViewsAdded;
    public int currentCaptionType;
    public ColorStateList errorColorStateList;
    public CharSequence errorText;
    public CharSequence errorContentDescription;
    public boolean errorViewEnabled;
    public androidx.appcompat.widget.j errorView;
    public CharSequence helperText;
    public boolean helperTextViewEnabled;
    public int helperTextViewTextAppearance;
    public ColorStateList helperTextViewTextColor;
    public androidx.appcompat.widget.j helperTextView;
    public LinearLayout indicatorArea;
    public int pendingCaptionType;
    public final TextInputLayout textInputLayout;
    public Typeface typeface;
    public int errorTextAppearance;

    public IndicatorViewController(TextInputLayout textInputLayout) {
        Context context = textInputLayout.getContext();
        this.context = context;
        this.textInputLayout = textInputLayout;
        this.captionTranslationY = context.getResources().getDimensionPixelSize(2131165370);
    }

    public final void addCaptionViewToViewTree(androidx.appcompat.widget.j textView, int i) {
        // The row is built on the first add. It is a horizontal LinearLayout appended to the
        // TextInputLayout at full width (-1) and wrap height (-2), and it holds a FrameLayout with
        // zero width and weight 1, so the frame takes all the space the other views leave.
        if (this.indicatorArea == null && this.captionFrameLayout == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            this.indicatorArea = linearLayout;
            linearLayout.setOrientation(0);
            this.textInputLayout.addView(this.indicatorArea, -1, -2);
            this.captionFrameLayout = new FrameLayout(this.context);
            this.indicatorArea.addView(this.captionFrameLayout, new LinearLayout.LayoutParams(0, -2, 1.0f));
            if (this.textInputLayout.getEditText() != null) {
                updateIndicatorPadding();
            }
        }
        // Types 0 and 1 share the FrameLayout and so stack in the same spot. Any other type is
        // appended to the row at its own wrap-content size.
        if (i != 0 && i != 1) {
            this.indicatorArea.addView(textView, new LinearLayout.LayoutParams(-2, -2));
        } else {
            this.captionFrameLayout.setVisibility(0);
            this.captionFrameLayout.addView(textView);
        }
        // 0 is View.VISIBLE, so the row is shown again even if removeIndicator had hidden it at a
        // count of 0.
        this.indicatorArea.setVisibility(0);
        this.captionViewsAdded++;
    }

    public final void updateIndicatorPadding() {
        if (this.indicatorArea != null && this.textInputLayout.getEditText() != null) {
            EditText editText = this.textInputLayout.getEditText();
            Context context = this.context;
            // At a large font scale, start, top and end padding all come from dimension resources.
            // Otherwise start and end follow the EditText, so the captions line up with its text.
            // Bottom padding is always 0.
            boolean largeFontScale = ColorFileUtils.isLargeFontScale(context);
            LinearLayout view = this.indicatorArea;
            WeakHashMap weakHashMap = lk5.a;
            int paddingStart = editText.getPaddingStart();
            if (largeFontScale) {
                paddingStart = context.getResources().getDimensionPixelSize(2131165648);
            }
            int paddingTop = context.getResources().getDimensionPixelSize(2131165647);
            if (largeFontScale) {
                paddingTop = context.getResources().getDimensionPixelSize(2131165649);
            }
            int paddingEnd = editText.getPaddingEnd();
            if (largeFontScale) {
                paddingEnd = context.getResources().getDimensionPixelSize(2131165648);
            }
            view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0);
        }
    }

    public final void cancelCaptionAnimator() {
        AnimatorSet animatorSet = this.captionAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public final void createCaptionAnimators(ArrayList list, boolean z, androidx.appcompat.widget.j textView, int captionState, int fromState, int toState) {
        // Adds animators only for a present, enabled view whose type is one side of the switch;
        // all other views are left untouched.
        if (textView != null && z) {
            if (captionState == toState || captionState == fromState) {
                boolean shown = true;
                // Example: for a switch from 1 to 2, captionState 2 fades the helper to alpha 1
                // and slides it from -captionTranslationY to 0, while captionState 1 only fades
                // the error view to 0.
                if (toState != captionState) {
                    shown = false;
                }
                // With a single value, the animator starts from the view's current alpha, so an
                // interrupted fade continues from where it stopped.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, shown ? 1.0f : 0.0f);
                ofFloat.setDuration(167);
                ofFloat.setInterpolator(MotionInterpolators.alphaInterpolator);
                list.add(ofFloat);
                if (toState == captionState) {
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -this.captionTranslationY, 0.0f);
                    ofFloat2.setDuration(217);
                    ofFloat2.setInterpolator(MotionInterpolators.translationInterpolator);
                    list.add(ofFloat2);
                }
            }
        }
    }

    public final boolean errorShouldBeShown() {
        // True only when the error type is pending, the error view exists and the error text is
        // non-empty.
        return this.pendingCaptionType == 1 && this.errorView != null && !TextUtils.isEmpty(this.errorText);
    }

    public final TextView getCaptionViewFromDisplayState(int i) {
        // 0 and any unknown type map to null, so callers check the result before using it.
        if (i != 1) {
            if (i != 2) {
                return null;
            }
            return this.helperTextView;
        }
        return this.errorView;
    }

    public final void refreshErrorState() {
        this.errorText = null;
        cancelCaptionAnimator();
        // Only a shown error is replaced: by the helper if the helper is enabled and has text,
        // otherwise by nothing (0). If something else is shown, pendingCaptionType keeps its
        // value.
        if (this.currentCaptionType == 1) {
            if (this.helperTextViewEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.pendingCaptionType = 2;
            } else {
                this.pendingCaptionType = 0;
            }
        }
        // Comparing the error view's text with "" means an error view that still holds text counts
        // as a change worth animating.
        setCaptionTypeEnabled(this.currentCaptionType, this.pendingCaptionType, shouldAnimateCaptionChange(this.errorView, ""));
    }

    public final void removeIndicator(androidx.appcompat.widget.j textView, int i) {
        LinearLayout linearLayout = this.indicatorArea;
        // Without a row, nothing is removed and the count stays the same.
        if (linearLayout != null) {
            FrameLayout frameLayout;
            // caption types 0 and 1 live in the frame layout
            if ((i == 0 || i == 1) && (frameLayout = this.captionFrameLayout) != null) {
                frameLayout.removeView(textView);
            } else {
                linearLayout.removeView(textView);
            }
            int remaining = this.captionViewsAdded - 1;
            this.captionViewsAdded = remaining;
            // At 0 the row is set to 8 (View.GONE), so it takes no space.
            if (remaining == 0) {
                this.indicatorArea.setVisibility(8);
            }
        }
    }

    public final boolean shouldAnimateCaptionChange(androidx.appcompat.widget.j textView, CharSequence charSequence) {
        WeakHashMap weakHashMap = lk5.a;
        // Animates only when the layout has been laid out and is enabled. Even then, it animates
        // only if the type changes, the view is missing, or the view's text differs from the new
        // text. Example: a layout that is not yet laid out gives false whatever the text is.
        return this.textInputLayout.isLaidOut() && this.textInputLayout.isEnabled() && (this.pendingCaptionType != this.currentCaptionType || textView == null || !TextUtils.equals(textView.getText(), charSequence));
    }

    public final void setCaptionTypeEnabled(int fromState, int toState, boolean z) {
        if (fromState != toState) {
            if (z) {
                AnimatorSet animatorSet = new AnimatorSet();
                this.captionAnimator = animatorSet;
                ArrayList arrayList = new ArrayList();
                createCaptionAnimators(arrayList, this.helperTextViewEnabled, this.helperTextView, 2, fromState, toState);
                createCaptionAnimators(arrayList, this.errorViewEnabled, this.errorView, 1, fromState, toState);
                dv0.z(animatorSet, arrayList);
                TextView captionViewFromDisplayState = getCaptionViewFromDisplayState(fromState);
                TextView captionViewFromDisplayState2 = getCaptionViewFromDisplayState(toState);
                // The listener receives both states and both views; this path does not assign
                // currentCaptionType itself.
                animatorSet.addListener(new IndicatorAnimationListener(this, toState, captionViewFromDisplayState, fromState, captionViewFromDisplayState2));
                animatorSet.start();
            } else if (fromState != toState) {
                // Without animation the switch is immediate. The new view becomes visible at full
                // alpha, the old one is set to 4 (View.INVISIBLE) so it keeps its space, and an
                // outgoing error view loses its text. currentCaptionType is then updated.
                if (toState != 0) {
                    TextView captionViewFromDisplayState3 = getCaptionViewFromDisplayState(toState);
                    if (captionViewFromDisplayState3 != null) {
                        captionViewFromDisplayState3.setVisibility(0);
                        captionViewFromDisplayState3.setAlpha(1.0f);
                    }
                }
                if (fromState != 0) {
                    TextView captionViewFromDisplayState4 = getCaptionViewFromDisplayState(fromState);
                    if (captionViewFromDisplayState4 != null) {
                        captionViewFromDisplayState4.setVisibility(4);
                        if (fromState == 1) {
                            captionViewFromDisplayState4.setText((CharSequence) null);
                        }
                    }
                }
                this.currentCaptionType = toState;
            }
            // Runs after either path whenever the states differ, and passes the animate flag to t.
            TextInputLayout textInputLayout = this.textInputLayout;
            textInputLayout.p();
            textInputLayout.t(z, false);
            textInputLayout.y();
        }
    }
}
