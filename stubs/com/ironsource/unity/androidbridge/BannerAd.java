// Stand-in for the ironSource (LevelPlay) Unity bridge's BannerAd: only its shrunk impression step c, which does nothing here
// (the ad SDK is not rebuilt).
package com.ironsource.unity.androidbridge;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

public class BannerAd {
    public static void c(UnityImpressionDataListener listener, LevelPlayImpressionData data) {
    }
}
