// Stand-in for the AppLovin SDK's shrunk internal class com.applovin.impl.sdk.l; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl.sdk;

public class l {
    public static void a(l sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void b(l sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
    }
}
