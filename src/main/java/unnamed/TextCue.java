/*
 * Immutable subtitle cue that holds either text or a bitmap, plus alignment, position, size,
 * window-colour and shear settings as plain fields. The constructor enforces the text-or-bitmap
 * rule and stores the text as an immutable copy. buildUpon copies every field into a
 * TextCueBuilder so a changed cue can be made from an existing one. equals and hashCode cover the
 * same seventeen fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import com.google.android.exoplayer2.Bundleable;

import java.util.Arrays;
import java.util.Objects;

/**
 * Contains information about a specific cue, including textual content and formatting data.
 */
public final class TextCue implements Bundleable {

    /**
     * Null exactly when bitmap is non-null; otherwise a String or SpannedString, never the
     * caller's mutable sequence.
     */
    public final CharSequence text;

    public final Layout.Alignment textAlignment;

    public final Layout.Alignment multiRowAlignment;

    public final Bitmap bitmap;

    public final float line;

    public final int lineType;

    public final int lineAnchor;

    public final float position;

    public final int positionAnchor;

    public final float size;

    public final float bitmapHeight;

    public final boolean windowColorSet;

    public final int windowColor;

    public final int textSizeType;

    public final float textSize;

    public final int verticalType;

    public final float shearDegrees;

    /**
     * Creates a {@code TextCue}. Exactly one of {@code text} and {@code bitmap} must be non-null.
     */
    public TextCue(
            CharSequence text,
            Layout.Alignment textAlignment,
            Layout.Alignment multiRowAlignment,
            Bitmap bitmap,
            float line,
            int lineType,
            int lineAnchor,
            float position,
            int positionAnchor,
            int textSizeType,
            float textSize,
            float size,
            float bitmapHeight,
            boolean windowColorSet,
            int windowColor,
            int verticalType,
            float shearDegrees) {
        // A null text needs a bitmap (NullPointerException otherwise), and a non-null text needs a
        // null bitmap, so a cue with neither or both fails here before any field is set.
        if (text == null) {
            Objects.requireNonNull(bitmap);
        } else {
            Checks.checkArgument(bitmap == null);
        }
        // Spanned text becomes a SpannedString and other text a String, so later edits to the
        // caller's CharSequence do not reach the cue; styling spans survive only for Spanned
        // input.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        // The remaining arguments are stored as given, with no range checks; for example, EMPTY
        // stores -3.4028235E38 and Integer.MIN_VALUE directly.
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    /** Returns a new {@link TextCueBuilder} initialised with the values of this cue. */
    public TextCueBuilder buildUpon() {
        // The builder receives the stored text, already a String or SpannedString, not the
        // caller's original sequence.
        TextCueBuilder builder = new TextCueBuilder(0);
        builder.text = text;
        builder.bitmap = bitmap;
        builder.textAlignment = textAlignment;
        builder.multiRowAlignment = multiRowAlignment;
        builder.line = line;
        builder.lineType = lineType;
        builder.lineAnchor = lineAnchor;
        builder.position = position;
        builder.positionAnchor = positionAnchor;
        builder.textSizeType = textSizeType;
        builder.textSize = textSize;
        builder.size = size;
        builder.bitmapHeight = bitmapHeight;
        builder.windowColorSet = windowColorSet;
        builder.windowColor = windowColor;
        builder.verticalType = verticalType;
        builder.shearDegrees = shearDegrees;
        return builder;
    }

    // Object overrides.

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another TextCue qualifies; null gives false.
        if (other == null || TextCue.class != other.getClass()) {
            return false;
        }
        TextCue that = (TextCue) other;
        // TextUtils.equals compares text by characters, so a String and a SpannedString with the
        // same characters match and spans are ignored. Alignments are enums compared by identity,
        // bitmaps match by pixel content through sameAs, and two null bitmaps also match.
        return TextUtils.equals(this.text, that.text)
                && this.textAlignment == that.textAlignment
                && this.multiRowAlignment == that.multiRowAlignment
                && (this.bitmap != null
                ? that.bitmap != null && this.bitmap.sameAs(that.bitmap)
                : that.bitmap == null)
                && this.line == that.line
                && this.lineType == that.lineType
                && this.lineAnchor == that.lineAnchor
                && this.position == that.position
                && this.positionAnchor == that.positionAnchor
                && this.size == that.size
                && this.bitmapHeight == that.bitmapHeight
                && this.windowColorSet == that.windowColorSet
                && this.windowColor == that.windowColor
                && this.textSizeType == that.textSizeType
                && this.textSize == that.textSize
                && this.verticalType == that.verticalType
                && this.shearDegrees == that.shearDegrees;
    }

    @Override
    public int hashCode() {
        // The floats, ints and boolean are boxed into the array, and Arrays.hashCode combines each
        // element's hash in order, with null counting as 0.
        return Arrays.hashCode(
                new Object[]{
                        text,
                        textAlignment,
                        multiRowAlignment,
                        bitmap,
                        line,
                        lineType,
                        lineAnchor,
                        position,
                        positionAnchor,
                        size,
                        bitmapHeight,
                        windowColorSet,
                        windowColor,
                        textSizeType,
                        textSize,
                        verticalType,
                        shearDegrees
                });
    }

    // Static constants.

    /** An empty cue with empty text. */
    public static final TextCue EMPTY =
            new TextCue(
                    "",
                    null,
                    null,
                    null,
                    -3.4028235E38F,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE,
                    -3.4028235E38F,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE,
                    -3.4028235E38F,
                    -3.4028235E38F,
                    -3.4028235E38F,
                    false,
                    -16777216,
                    Integer.MIN_VALUE,
                    0.0F);

    /**
     * Static BundleCreator created once with argument 4 and shared by every use of
     * TextCue.CREATOR.
     */
    public static final BundleCreator CREATOR = new BundleCreator(4);
}
