/*
 * Handles two unrelated callbacks in one Function2 class, picked by the constructor used. Mode 0
 * handles the result of creating an interstitial for a Unity load request, and mode 1 renders
 * AdControls in composition. The fields are reused by mode: receiver is the Handler or the
 * Modifier, extra is the loader or a third string, and callback is the Unity load callback or a
 * Function0. In mode 0, results reach the Unity callback through tasks posted on the Handler
 * rather than being delivered on the calling thread.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdControls;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.TaskRunner;
import unnamed.UnitObject;

public final class UnityBridgeLambda implements Function2 {
    /**
     * Set to 0 or 1 by the constructors. Any value other than 0 takes the rendering branch.
     */
    public final int mode;
    public final Object receiver;
    public final Object extra;
    public final String adUnitId;
    public final String placement;
    public final Object callback;

    /**
     * The trailing int is not stored.
     */
    public UnityBridgeLambda(Modifier modifier, String str, String str2, String str3, Function0 function0, int i) {
        this.mode = 1;
        this.receiver = modifier;
        this.adUnitId = str;
        this.placement = str2;
        this.extra = str3;
        this.callback = function0;
    }

    public UnityBridgeLambda(Handler handler, InterstitialLoader loader, String str, String str2, MolocoUnityLoadCallback molocoUnityLoadCallback) {
        this.mode = 0;
        this.receiver = handler;
        this.extra = loader;
        this.adUnitId = str;
        this.placement = str2;
        this.callback = molocoUnityLoadCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Handler handler = (Handler) this.receiver;
                InterstitialLoader loader = (InterstitialLoader) this.extra;
                MolocoUnityLoadCallback molocoUnityLoadCallback = (MolocoUnityLoadCallback) this.callback;
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                MolocoAdError.AdCreateError adCreateError = (MolocoAdError.AdCreateError) obj2;
                String str = this.adUnitId;
                // A creation error is posted straight to the Unity callback, and nothing is
                // loaded.
                if (adCreateError != null) {
                    handler.post(new TaskRunner(molocoUnityLoadCallback, str, adCreateError, 25));
                } else {
                    // Throws NullPointerException if creation reported neither an error nor an ad.
                    interstitialAd.getClass();
                    // Reuse an already loaded ad for this unit, otherwise replace it with the new one.
                    InterstitialAd interstitialAd2 = (InterstitialAd) loader.registry.ads.get(str);
                    if (interstitialAd2 != null) {
                        // If the ad already stored for this unit is loaded, success is posted at
                        // once and the new ad is not loaded.
                        if (interstitialAd2.isLoaded()) {
                            handler.post(new LoadedCallbackTask(molocoUnityLoadCallback, str, 0));
                            return UnitObject.INSTANCE;
                        }
                        // A stored ad that has not finished loading is destroyed before the new
                        // one starts loading.
                        interstitialAd2.destroy();
                    }
                    // The listener is given the loader, unit id, new ad, Handler and Unity
                    // callback, so it has what it needs once loading ends.
                    interstitialAd.load(this.placement, new InterstitialLoadListener(loader, str, interstitialAd, handler, molocoUnityLoadCallback));
                }
                return UnitObject.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                AdControls.render((Modifier) this.receiver, this.adUnitId, this.placement, (String) this.extra, (Function0) this.callback, (Composer) obj, 24577);
                return UnitObject.INSTANCE;
        }
    }
}
