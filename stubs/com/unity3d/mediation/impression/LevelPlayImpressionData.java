// Stand-in for Unity LevelPlay's LevelPlayImpressionData (no member is called).
package com.unity3d.mediation.impression;

public class LevelPlayImpressionData {
}
