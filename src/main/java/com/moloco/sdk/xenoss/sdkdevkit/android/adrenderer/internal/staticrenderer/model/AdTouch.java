/*
 * Immutable value that records a touch point together with the on-screen position and size of the
 * view it landed in, and compares, hashes and prints by all six int fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

public final class AdTouch {

    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public final int touchX;
    public final int touchY;

    /**
     * Argument order puts height before width, the reverse of the usual width-then-height order,
     * so callers passing positional ints must match it exactly.
     */
    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public boolean equals(Object other) {
        // Same-reference and type checks come first, and then the six fields are compared in
        // declaration order, stopping at the first mismatch.
        if (this == other) {
            return true;
        } else if (!(other instanceof AdTouch)) {
            return false;
        } else {
            AdTouch touch = (AdTouch)other;
            if (this.viewPositionX != touch.viewPositionX) {
                return false;
            } else if (this.viewPositionY != touch.viewPositionY) {
                return false;
            } else if (this.viewSizeHeight != touch.viewSizeHeight) {
                return false;
            } else if (this.viewSizeWidth != touch.viewSizeWidth) {
                return false;
            } else if (this.touchX != touch.touchX) {
                return false;
            } else {
                return this.touchY == touch.touchY;
            }
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so this is a base-31 fold: all fields zero
        // gives 0, and (1,0,0,0,0,0) gives 31^5 = 28629151; overflow just wraps.
        int result = Integer.hashCode(this.viewPositionX);
        result = result * 31 + Integer.hashCode(this.viewPositionY);
        result = result * 31 + Integer.hashCode(this.viewSizeHeight);
        result = result * 31 + Integer.hashCode(this.viewSizeWidth);
        result = result * 31 + Integer.hashCode(this.touchX);
        return result * 31 + Integer.hashCode(this.touchY);
    }

    @Override
    public String toString() {
        return "AdTouch(viewPositionX=" + this.viewPositionX + ", viewPositionY=" + this.viewPositionY + ", viewSizeHeight=" + this.viewSizeHeight + ", viewSizeWidth=" + this.viewSizeWidth + ", touchX=" + this.touchX + ", touchY=" + this.touchY + ')';
    }
}
