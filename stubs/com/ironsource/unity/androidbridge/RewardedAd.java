// Stand-in for the ironSource (LevelPlay) Unity bridge's RewardedAd: only its shrunk impression step a, which does nothing here
// (the ad SDK is not rebuilt).
package com.ironsource.unity.androidbridge;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

public class RewardedAd {
    public static void a(UnityImpressionDataListener listener, LevelPlayImpressionData data) {
    }
}
