// Stand-in for the Google Mobile Ads SDK's com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener
// (its onAdInspectorClosed, shrunk to a): told when the ad inspector closes, with the error if it failed.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface OnAdInspectorClosedListener {
    void a(AdInspectorError error);
}
