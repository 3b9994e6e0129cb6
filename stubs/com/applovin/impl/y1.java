// Stand-in for the AppLovin SDK's shrunk internal class com.applovin.impl.y1; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl;

public class y1 {
    public static void m(y1 target, String arg) {
    }

    public static void c(y1 target, String arg) {
    }
}
