/*
 * Wraps another BaseEncoding so that encoded text carries colons, which decoding ignores. Encoding
 * streams the delegate's output through a SeparatingAppendable around the caller's target.
 * Decoding strips every colon before the delegate sees the text. The size bounds add room for the
 * separators.
 */
package unnamed;

import com.google.android.gms.internal.nearby.zzte;

import java.io.IOException;
import java.math.RoundingMode;

/**
 * BaseEncoding with a colon separator after every two characters.
 */
public final class ColonSeparatedEncoding extends BaseEncoding {

    public final BaseEncoding delegate;

    @Override
    public final int decode(final byte[] output, final CharSequence chars) throws zzte {
        StringBuilder resultantString = new StringBuilder(chars.length());
        for (int i = 0; i < chars.length(); i++) {
            char c = chars.charAt(i);
            // Every colon is dropped wherever it appears, not only at every second position, so
            // both "ab:cd" and "a:b:cd" reach the delegate as "abcd".
            if (":".indexOf(c) < 0) {
                resultantString.append(c);
            }
        }
        final CharSequence result = resultantString;
        return (this.delegate).decode(output, result);
    }


    @Override
    public final void encodeTo(final Appendable result, final byte[] bytes, final int start) throws IOException {
        BaseEncoding delegate = this.delegate;

        // Any separators come from this wrapper as the delegate appends; the delegate writes
        // unseparated output.
        SeparatingAppendable wrap = new SeparatingAppendable(result);
        delegate.encodeTo(wrap, bytes, start);
    }

    @Override
    public final int maxEncodedSize(final int bytes) {
        int unseparatedSize = (this.delegate).maxEncodedSize(bytes);
        // One colon goes between each pair of characters: 8 unseparated characters give 8 +
        // floor(7 / 2) = 11, as in "ab:cd:ef:gh". Zero characters give 0, because max clamps the
        // negative term.
        return unseparatedSize + MathUtils.divide(Math.max(0, unseparatedSize - 1), 2, RoundingMode.FLOOR);
    }

    @Override
    public final int maxDecodedSize(final int chars) {
        BaseEncoding delegate = this.delegate;
        int delegateDecoded = (delegate).maxDecodedSize(chars);
        return MathUtils.divide(Math.max(0, delegateDecoded - 1), 2, RoundingMode.FLOOR) + delegateDecoded;
    }

    @Override
    public final CharSequence trimPadding(final CharSequence chars) {
        // Padding is trimmed by the delegate on the text as given, with any colons left in place.
        return (this.delegate).trimPadding(chars);
    }

    @Override
    public final String toString() {
        return this.delegate + ".withSeparator(\":\", 2)";
    }

    public ColonSeparatedEncoding(StandardEncoding delegate_) {
        delegate = delegate_;
    }
}
