// Stand-in for the ironSource (LevelPlay) Unity bridge's UnityImpressionDataListener (no member is called).
package com.ironsource.unity.androidbridge;

public interface UnityImpressionDataListener {
}
