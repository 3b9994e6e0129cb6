/*
 * UTF-8 helpers: encodeUtf8 writes a string into a byte array window, and encodedLength computes
 * the byte count in advance so callers can size that window. Both treat a lone or badly ordered
 * surrogate as an error and throw UnpairedSurrogateException.
 */
package unnamed;

public abstract class Utf8Codec
{
    static
    {
        // reading the field loads the unsafe processor when both unsafe features are present
        if (UnsafeFeatures.hasArrayAccess && UnsafeFeatures.hasMemoryAccess) {
            int mode = UnsafeUtf8Processor.mode;
        }
    }

    /**
     * Returns the offset just past the last byte written. Example: "é" (U+00E9) at offset 0 writes
     * 0xC3 0xA9 and returns 2.
     */
    public static int encodeUtf8(String s, int outputOffsetIn, int outputAreaLength, byte[] out)
    {
        int inputIndex = 0, ch = 0, codePoint = 0, outputOffset = outputOffsetIn;
        int inputLength = s.length();
        // lim is exclusive; no byte is written at or past it.
        int lim = outputOffsetIn + outputAreaLength;
        // Copy the leading ASCII run directly
        for (; inputIndex < inputLength && inputIndex + outputOffset < lim && (ch = (int)s.charAt(inputIndex)) < 128; ++inputIndex) {
            out[inputIndex+outputOffset] = (byte)ch;
        }
        // An all-ASCII string returns here without the per-character branches.
        if (inputIndex == inputLength) {
            return outputOffset + inputLength;
        }
        outputOffset += inputIndex;
        for (; inputIndex < inputLength; ++inputIndex) {
            char c = s.charAt(inputIndex);
            // Code points up to U+007F take 1 byte and up to U+07FF take 2; bits of the char are
            // spread over the lead and continuation bytes.
            if (c < 128 && outputOffset < lim) {
                out[outputOffset++] = (byte)c;
            } else if (c < 2048 && outputOffset <= lim - 2) {
                out[outputOffset++] = (byte)((0xF << 6 | c >>> 6));
                out[outputOffset++] = (byte)(0x80 | 0x3F & c);
            } else if (c >= '\uD800' && c <= '\uDFFF' || outputOffset > lim - 3) {
                if (outputOffset <= lim - 4) {
                    char low;
                    if (inputIndex + 1 == inputLength || !Character.isSurrogatePair(c, low = s.charAt(++inputIndex))) {
                        throw new UnpairedSurrogateException(--inputIndex, inputLength);
                    }
                    codePoint = Character.toCodePoint(c, low);
                    out[outputOffset++] = (byte)(0xF << 4 | codePoint >>> 18);
                    out[outputOffset++] = (byte)(0x80 | 0x3F & codePoint >>> 12);
                    out[outputOffset++] = (byte)(0x80 | 0x3F & codePoint >>> 6);
                    out[outputOffset++] = (byte)(0x80 | 0x3F & codePoint);
                } else {
                    // Not enough room: a bad surrogate is reported first, otherwise the shortage.
                    // A string that runs out of room during its leading ASCII run also ends here.
                    if (c >= '\uD800' && c <= '\uDFFF' && (inputIndex + 1 == inputLength || !Character.isSurrogatePair(c, s.charAt(inputIndex + 1)))) {
                        throw new UnpairedSurrogateException(inputIndex, inputLength);
                    }
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
            } else {
                // Other BMP characters need 3 bytes.
                out[outputOffset++] = (byte)(0xF << 5 | c >>> 12);
                out[outputOffset++] = (byte)(0x80 | 0x3F & c >>> 6);
                out[outputOffset++] = (byte)(0x80 | 0x3F & c);
            }
        }
        return outputOffset;
    }

    /**
     * Starts at one byte per UTF-16 unit and adds the extra bytes. Example: "aé€" gives 3 + 1 + 2
     * = 6. A surrogate pair counts 2 units plus 2 extra, so 4 bytes.
     */
    public static int encodedLength(String sequence)
    {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;

        char c;
        int i;
        for(i = 0; i < utf16Length; ++i) {
            if (sequence.charAt(i) >= 128) {
                break;
            }
        }

        // Once a unit of U+0800 or above appears, the inner loop counts every remaining unit and
        // the outer loop ends.
        for (; i < utf16Length; ++i) {
            c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31; //count extra
                continue;
            }

            for (int j = i; j < utf16Length; ++j) {
                c = sequence.charAt(j);
                if (c < 0x800) {
                    utf8Length += (0x7f - c) >>> 31; //count extra
                } else {
                    utf8Length += 2; // three bytes per char, four per surrogate pair
                    if (c >= '\uD800' && c <= '\uDFFF') {
                        int cp = Character.codePointAt(sequence, j);
                        if (cp < 0x10000) {
                            throw new UnpairedSurrogateException(j, utf16Length);
                        }
                        ++j;
                    }
                }
            }
            break;
        }

        // A total that wrapped past the int range comes out below the unit count, which is caught
        // here.
        if (utf8Length < utf16Length)
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + ((long) utf8Length + 4294967296L));
        return utf8Length;
    }
}
