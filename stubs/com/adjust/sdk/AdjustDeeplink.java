// Stand-in for the Adjust SDK's AdjustDeeplink (no member is called).
package com.adjust.sdk;

public class AdjustDeeplink {
}
