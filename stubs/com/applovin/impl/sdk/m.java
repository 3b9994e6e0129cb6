// Stand-in for the AppLovin SDK's shrunk internal class com.applovin.impl.sdk.m; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl.sdk;

public class m {
    public static void d(m impl) {
    }

    public static void e(m impl) {
    }

    public static void b(m impl) {
    }
}
