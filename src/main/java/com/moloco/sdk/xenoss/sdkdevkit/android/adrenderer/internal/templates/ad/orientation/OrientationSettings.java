/*
 * Immutable value pairing an orientation code with a flag for whether orientation may change, with
 * value equality and a readable toString.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

import unnamed.KotlinHelpers;

public final class OrientationSettings {
    public final int orientation;
    public final boolean allowOrientationChange;

    public OrientationSettings() {
        // Default is code 3, which toString prints as None, with changes allowed.
        this(3, true);
    }

    public OrientationSettings(int orientation, boolean allowOrientationChange) {
        // orientation is a non-null enum value encoded as 1..3
        if (orientation == 0) {
            // throw null raises a NullPointerException, so code 0 is rejected at construction.
            throw null;
        }
        this.orientation = orientation;
        this.allowOrientationChange = allowOrientationChange;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OrientationSettings) {
                OrientationSettings settings = (OrientationSettings)other;
                // Equal only when both the code and the flag match.
                if (this.orientation == settings.orientation && this.allowOrientationChange == settings.allowOrientationChange) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = KotlinHelpers.ordinalHashCode(this.orientation);
        return result * 31 + Boolean.hashCode(this.allowOrientationChange);
    }

    @Override
    public String toString() {
        int orientation = this.orientation;
        // Maps 1 to Portrait, 2 to Landscape, 3 to None and any other value to the text null, e.g.
        // (2, false) prints OrientationSettings(orientation=Landscape,
        // allowOrientationChange=false).
        String orientationName = orientation != 1 ? orientation != 2 ? orientation != 3 ? "null" : "None" : "Landscape" : "Portrait";
        return "OrientationSettings(orientation=" + orientationName + ", allowOrientationChange=" + this.allowOrientationChange + ')';
    }
}
