// Stand-in for the Google Mobile Ads SDK's com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError:
// why the ad inspector closed with an error (no members are called).
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdInspectorError {
}
