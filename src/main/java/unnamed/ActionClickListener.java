/*
 * Turns a click into one of many different actions, chosen by the integer kind fixed at
 * construction, so one listener class serves many views. onClick switches on kind, casts target to
 * the type that branch expects and acts on it. A kind that does not match the target's runtime
 * type fails with ClassCastException at click time, not at construction. Kinds 0 to 21 each have
 * their own branch, and any other value falls to the default branch. The Function0 constructor
 * always uses kind 8, whose branch just invokes the function.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.internal.WebDialog;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.exoplayer2.Player;
import com.usercentrics.sdk.ui.components.UCButton;
import com.usercentrics.sdk.ui.components.UCToggle;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeaderViewModel;
import com.privonor.android.login.ui.ActivityAuthWebView;

import kotlin.jvm.functions.Function0;

/** Click listener that forwards the click to {@link #target}; {@link #kind} selects how. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller must pair obj with the kind whose branch casts to obj's type.
     */
    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The cast runs here, so a Function0 that is not also an ArityFunction fails at construction
     * rather than on click.
     */
    public ActionClickListener(Function0 function0) {
        this.kind = 8;
        this.target = (ArityFunction) function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallbackDispatcher2 callbackDispatcher2;
        switch (this.kind) {
            case 0:
                ActivityAuthWebView.g((ActivityAuthWebView) this.target, view);
                return;
            case 1:
                // The dialog is dismissed before anything else, so it closes even when no callback
                // runs.
                DialogHolder dialogHolder = (DialogHolder) this.target;
                dialogHolder.dialog.dismiss();
                Object tag = view.getTag();
                // Only a String tag is forwarded; a null or non-String tag, or a missing callback,
                // ends the click after the dismiss.
                String str = tag instanceof String ? (String) tag : null;
                if (str == null || (callbackDispatcher2 = dialogHolder.callback) == null) {
                    return;
                }
                callbackDispatcher2.invoke(str);
                return;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                return;
            case 3:
                com.google.android.exoplayer2.ui.e.a((com.google.android.exoplayer2.ui.e) this.target);
                return;
            case 4:
                com.google.android.exoplayer2.ui.e eVar = ((PlayerHolder) this.target).controlView;
                Player player = eVar.h0;
                // With no player attached the click does nothing, not even a dismiss.
                if (player != null) {
                    TrackParameters trackParameters = player.C();
                    Player player2 = eVar.h0;
                    int i = PlaybackConstants.sdkLevel;
                    // getClass() here only forces a NullPointerException if the parameters are
                    // null.
                    trackParameters.getClass();
                    // Copies the player's current parameters, clears track type 1, applies type 1
                    // again, and hands the rebuilt parameters back to the player.
                    TrackParametersBuilder trackParametersBuilder = new TrackParametersBuilder(trackParameters);
                    trackParametersBuilder.clearTrackType(1);
                    trackParametersBuilder.applyTrackType(1);
                    player2.l(trackParametersBuilder.build());
                    // The label at index 1 is set to the automatic-selection string so the menu
                    // matches the parameters just applied.
                    eVar.f.j[1] = eVar.getResources().getString(R.string.exo_track_selection_auto);
                    eVar.k.dismiss();
                    return;
                }
                return;
            case 5:
                ItemHolder itemHolder = (ItemHolder) this.target;
                int adapterPosition = itemHolder.getAdapterPosition();
                com.google.android.exoplayer2.ui.e eVar2 = itemHolder.controlView;
                View view2 = eVar2.z;
                // Position 0 and position 1 each pass a different field of the control view, with
                // the same anchor view, to the same method; any other position, for example 2,
                // only dismisses.
                if (adapterPosition == 0) {
                    view2.getClass();
                    eVar2.d(eVar2.g, view2);
                    return;
                } else if (adapterPosition == 1) {
                    view2.getClass();
                    eVar2.d(eVar2.i, view2);
                    return;
                } else {
                    eVar2.k.dismiss();
                    return;
                }
            case 6:
                com.google.android.exoplayer2.ui.e eVar3 = ((PlayerHolder) this.target).controlView;
                Player player3 = eVar3.h0;
                // Same pattern as kind 4 but for track type 3, reset through applyDefaults, and no
                // label is updated.
                if (player3 != null) {
                    TrackParameters trackParameters2 = player3.C();
                    Player player4 = eVar3.h0;
                    trackParameters2.getClass();
                    TrackParametersBuilder trackParametersBuilder2 = new TrackParametersBuilder(trackParameters2);
                    trackParametersBuilder2.clearTrackType(3);
                    trackParametersBuilder2.applyDefaults();
                    player4.l(trackParametersBuilder2.build());
                    eVar3.k.dismiss();
                    return;
                }
                return;
            case 7:
                PlayerPanel playerPanel = (PlayerPanel) this.target;
                // onInteraction runs for every click on the panel, before the id is checked.
                playerPanel.onInteraction();
                // The play/pause button starts the show animation and the options button the hide
                // animation; clicks from any other view stop after onInteraction.
                if (view.getId() == R.id.playPauseButton) {
                    playerPanel.showAnimator.start();
                    return;
                } else if (view.getId() == R.id.optionsButton) {
                    playerPanel.hideAnimator.start();
                    return;
                } else {
                    return;
                }
            case 8:
                int i2 = UCButton.u;
                ((Function0) (ArityFunction) this.target).invoke();
                return;
            case 9:
                UCToggle uCToggle = (UCToggle) this.target;
                Intrinsics.o(uCToggle, "$toggleView");
                uCToggle.toggle();
                return;
            case 10:
                UCModel uCModel = (UCModel) this.target;
                Intrinsics.o(uCModel, "$model");
                ((Function0) uCModel.action).invoke();
                return;
            case 11:
                UCSecondLayerFooter.h((UCSecondLayerFooter) this.target);
                return;
            case 12:
                int i3 = UCSecondLayerHeader.I;
                UCSecondLayerHeaderViewModel uCSecondLayerHeaderViewModel = ((UCSecondLayerHeader) this.target).E;
                // If the header's view model is not set, this branch ends in an exception instead
                // of returning.
                if (uCSecondLayerHeaderViewModel != null) {
                    uCSecondLayerHeaderViewModel.f();
                    return;
                } else {
                    Intrinsics.N("viewModel");
                    throw null;
                }
            case 13:
                com.facebook.l lVar = (com.facebook.l) this.target;
                // When the crash shield has flagged this class, the click is ignored; otherwise
                // any Throwable below is passed to handleThrowable rather than thrown to the view.
                if (CrashShieldHandler.isObjectCrashing(com.facebook.l.class)) {
                    return;
                }
                try {
                    Intrinsics.o(lVar, "this$0");
                    // The tap is logged first, then at most one listener runs: d if set, otherwise
                    // c.
                    lVar.logButtonTapped(lVar.getContext());
                    View.OnClickListener onClickListener = lVar.d;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                        return;
                    }
                    View.OnClickListener onClickListener2 = lVar.c;
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(view);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, com.facebook.l.class);
                    return;
                }
            case 14:
                WebDialog.c((WebDialog) this.target, view);
                return;
            case 15:
                com.moloco.sdk.internal.publisher.nativead.b bVar = (com.moloco.sdk.internal.publisher.nativead.b) this.target;
                // A null target makes this kind a no-op.
                if (bVar != null) {
                    bVar.invoke();
                    return;
                }
                return;
            case 16:
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e) this.target).a
                        .a("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html");
                return;
            case 17:
                com.applovin.impl.f1.f((com.applovin.impl.f1) this.target, view);
                return;
            case 18:
                ((ads_mobile_sdk.jz2) this.target).g.set(true);
                return;
            case 19:
                ads_mobile_sdk.mt0 mt0Var = (ads_mobile_sdk.mt0) this.target;
                Intrinsics.o(mt0Var, "this$0");
                mt0Var.a(ads_mobile_sdk.ev.CLOSE_BUTTON);
                return;
            case 20:
                com.applovin.impl.p1.a((com.applovin.impl.p1) this.target, view);
                return;
            case 21:
                ads_mobile_sdk.rr1 rr1Var = (ads_mobile_sdk.rr1) this.target;
                Intrinsics.o(rr1Var, "this$0");
                rr1Var.a(true);
                return;
            // Any kind outside 0 to 21 lands here.
            default:
                com.applovin.impl.y1.b((com.applovin.impl.y1) this.target, view);
                return;
        }
    }
}
