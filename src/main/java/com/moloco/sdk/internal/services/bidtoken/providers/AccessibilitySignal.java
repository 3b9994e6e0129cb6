/*
 * Holds four accessibility readings as nullable boxed values, so a missing reading stays distinct
 * from false or zero. equals and hashCode both use all four fields, which keeps them consistent
 * for use as map keys or when comparing snapshots. toString lists every field by name.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import unnamed.Equality;

public final class AccessibilitySignal {
    public final Boolean accessibilityCaptioningEnabled;
    public final Boolean accessibilityLargePointerIcon;
    public final Boolean reduceBrightColorsActivated;
    public final Float fontScale;

    public AccessibilitySignal(Boolean accessibilityCaptioningEnabled, Boolean accessibilityLargePointerIcon, Boolean reduceBrightColorsActivated, Float fontScale) {
        this.accessibilityCaptioningEnabled = accessibilityCaptioningEnabled;
        this.accessibilityLargePointerIcon = accessibilityLargePointerIcon;
        this.reduceBrightColorsActivated = reduceBrightColorsActivated;
        this.fontScale = fontScale;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        // Comparing an instance with itself returns true without checking any fields.
        if (this != object) {
            if (!(object instanceof AccessibilitySignal)) {
                return false;
            }
            AccessibilitySignal accessibilitySignal = (AccessibilitySignal) object;
            // Fields are compared in declaration order, and the first mismatch falls through to
            // false.
            if (Equality.areEqual(this.accessibilityCaptioningEnabled, accessibilitySignal.accessibilityCaptioningEnabled)) {
                if (Equality.areEqual(this.accessibilityLargePointerIcon, accessibilitySignal.accessibilityLargePointerIcon)) {
                    if (Equality.areEqual(this.reduceBrightColorsActivated, accessibilitySignal.reduceBrightColorsActivated)) {
                        if (Equality.areEqual(this.fontScale, accessibilitySignal.fontScale)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Boolean bool = this.accessibilityCaptioningEnabled;
        int i = 0;
        // Each null field adds 0 before the running sum is multiplied by 31. With all four null
        // the hash is 0. With only fontScale set, the hash is just the Float's own hash, because
        // the earlier terms are all zero.
        int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
        Boolean bool2 = this.accessibilityLargePointerIcon;
        int hashCode2 = (hashCode + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.reduceBrightColorsActivated;
        int hashCode3 = (hashCode2 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        Float f = this.fontScale;
        if (f != null) {
            i = f.hashCode();
        }
        return hashCode3 + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AccessibilitySignal(accessibilityCaptioningEnabled=" + this.accessibilityCaptioningEnabled + ", accessibilityLargePointerIcon=" + this.accessibilityLargePointerIcon + ", reduceBrightColorsActivated=" + this.reduceBrightColorsActivated + ", fontScale=" + this.fontScale + ')';
    }
}
