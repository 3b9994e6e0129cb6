/*
 * Encodes bytes to text and decodes them back with a 64-character alphabet and '=' padding,
 * building on AlphabetEncoding. Encoding packs each 3 bytes into 24 bits and writes four 6-bit
 * alphabet indexes, passing any shorter tail to encodeChunkTo. Decoding strips the padding and
 * rebuilds bytes four characters at a time.
 */
package unnamed;

import com.google.android.gms.internal.nearby.zzte;

import java.io.IOException;

public final class Base64Encoder
extends AlphabetEncoding {
    public Base64Encoder(String name, String alphabetChars) {
        super(new EncodingAlphabet(name, alphabetChars.toCharArray()), Character.valueOf('='));
        // An alphabet that is not exactly 64 characters long is rejected with
        // IllegalArgumentException.
        if (this.alphabet.chars.length == 64) {
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final int decodeInto(byte[] target, CharSequence chars) throws zzte {
        CharSequence trimmed = this.trimTrailingPadding(chars);
        int length = trimmed.length();
        EncodingAlphabet alphabet = this.alphabet;
        // The trimmed length modulo the alphabet's chunk size indexes validPadding, so a length
        // that cannot end a valid chunk throws zzte before any byte is written.
        if (!alphabet.validPadding[length % alphabet.charsPerChunk]) {
            throw new zzte("Invalid input length " + trimmed.length());
        }
        int charIndex = 0;
        int byteIndex = 0;
        // every 4 characters carry 24 bits, written out as up to 3 bytes
        while (charIndex < trimmed.length()) {
            // target must have room for every decoded byte; the method returns the count written
            // and does not compare it with target's size.
            int chunk = alphabet.decode(trimmed.charAt(charIndex)) << 18 | alphabet.decode(trimmed.charAt(charIndex + 1)) << 12;
            target[byteIndex++] = (byte) (chunk >>> 16);
            // A group cut short after two or three characters yields only one or two bytes.
            if (charIndex + 2 < trimmed.length()) {
                chunk |= alphabet.decode(trimmed.charAt(charIndex + 2)) << 6;
                target[byteIndex++] = (byte) (chunk >>> 8 & 255);
                if (charIndex + 3 < trimmed.length()) {
                    chunk |= alphabet.decode(trimmed.charAt(charIndex + 3));
                    target[byteIndex++] = (byte) (chunk & 255);
                }
            }
            charIndex += 4;
        }
        return byteIndex;
    }

    @Override
    public final void encode(Appendable appendable, byte[] bytes, int length) throws IOException {
        int index = 0;
        // length must lie within bytes, and this is checked before any output is written.
        SerializationErrors.checkPositionIndexes(0, length, bytes.length);
        for (int remaining = length; remaining >= 3; remaining -= 3) {
            // For bytes 0x4D 0x61 0x6E the chunk is 0x4D616E, which gives the alphabet indexes 19,
            // 22, 5 and 46.
            int chunk = (bytes[index] & 255) << 16 | (bytes[index + 1] & 255) << 8 | bytes[index + 2] & 255;
            char[] chars = this.alphabet.chars;
            appendable.append(chars[chunk >>> 18]);
            appendable.append(chars[chunk >>> 12 & 63]);
            appendable.append(chars[chunk >>> 6 & 63]);
            appendable.append(chars[chunk & 63]);
            index += 3;
        }
        // One or two leftover bytes go to encodeChunkTo, which handles the partial group.
        if (index < length) {
            this.encodeChunkTo(appendable, bytes, index, length - index);
        }
    }
}
