// Stand-in for the AppLovin SDK's AppLovinBidTokenCollectionListener (no member is called); the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
