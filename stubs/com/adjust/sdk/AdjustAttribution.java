// Stand-in for the Adjust SDK's AdjustAttribution (no member is called).
package com.adjust.sdk;

public class AdjustAttribution {
}
