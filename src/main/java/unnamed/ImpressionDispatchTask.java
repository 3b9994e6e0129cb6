/*
 * Runnable that forwards one impression-data event to a listener through the banner, interstitial
 * or rewarded ad bridge, chosen by kind when run.
 */
package unnamed;

import com.ironsource.unity.androidbridge.BannerAd;
import com.ironsource.unity.androidbridge.InterstitialAd;
import com.ironsource.unity.androidbridge.RewardedAd;
import com.ironsource.unity.androidbridge.UnityImpressionDataListener;
import com.unity3d.mediation.impression.LevelPlayImpressionData;

public final class ImpressionDispatchTask implements Runnable {
   public final UnityImpressionDataListener listener;
   public final LevelPlayImpressionData data;
   /**
    * Fixed at construction, so each task always targets the same ad format.
    */
   public final int kind;

   public ImpressionDispatchTask(UnityImpressionDataListener listener, LevelPlayImpressionData data, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.data = data;
   }

   @Override
   public final void run() {
      // Kind 0 goes to BannerAd and 1 to InterstitialAd; any other value, including a negative
      // one, goes to RewardedAd.
      switch (this.kind) {
         case 0:
            BannerAd.c(this.listener, this.data);
            break;
         case 1:
            InterstitialAd.a(this.listener, this.data);
            break;
         default:
            RewardedAd.a(this.listener, this.data);
      }
   }
}
