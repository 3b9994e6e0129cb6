// Stand-in for the AppLovin SDK's shrunk internal class com.applovin.impl.f1; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl;

public class f1 {
    public static void h(f1 owner, android.view.View anchor, android.widget.FrameLayout container) {
    }
}
