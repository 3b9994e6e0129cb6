// Stand-in for the Privonor Payments SDK's TrustedWebActivityImageRef: the splash image of a
// trusted web activity, a drawable id or a file path.
package com.privonor.android.payments.ui.utils;

public final class TrustedWebActivityImageRef {
    public final Integer drawableId;
    public final String filepath;

    private TrustedWebActivityImageRef(Integer drawableId, String filepath) {
        this.drawableId = drawableId;
        this.filepath = filepath;
    }

    public static TrustedWebActivityImageRef forDrawableId(int drawableId) {
        return new TrustedWebActivityImageRef(drawableId, null);
    }

    public static TrustedWebActivityImageRef forFilepath(String filepath) {
        return new TrustedWebActivityImageRef(null, filepath);
    }
}
