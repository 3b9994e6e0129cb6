// Stand-in for the AppLovin SDK's AppLovinSdk (only its SdkInitializationListener type); the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
    }
}
