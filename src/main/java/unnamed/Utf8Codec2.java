package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

/**
 * Utility class for UTF-8 encoding and decoding.
 */
public abstract class Utf8Codec2 {

    /**
     * Decoder for heap buffers. It is built once when the class loads, whatever the runtime flags
     * hold.
     */
    public static final BufferSpec processor;

    static {
        if (RuntimeFlags.fastPathEnabled && RuntimeFlags.memoryAccessEnabled) {
            Class memoryClass = ReflectionHolder.memoryClass;
        }
        processor = new BufferSpec(12);
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}. This will never be
     * smaller than {@code sequence.length()}.
     *
     * @throws IllegalArgumentException if {@code sequence} contains ill-formed UTF-16 (unpaired
     *     surrogates) or the length does not fit in an int
     */
    public static int encodedUtf8Length(String sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            // An ASCII char encodes to one byte, and utf8Length already counts one byte per char,
            // so nothing is added.
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 only when c > 0x7f. For 'é' (0xe9) the difference is
                // -106, whose sign bit is 1, so one extra byte is added; for 'A' it is 0.
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                // From the first char at or above 0x800, this inner loop scans the rest of the
                // string and also handles surrogates. The break then leaves the outer loop.
                int extraLength = 0;
                for (int len = sequence.length(); i < len; i++) {
                    char ch = sequence.charAt(i);
                    if (ch < 0x800) {
                        extraLength += (0x7f - ch) >>> 31; // branch free!
                    } else {
                        // A three-byte char adds two. A valid surrogate pair adds two here and the
                        // low half is skipped, so the two chars give four bytes.
                        extraLength += 2;
                        // codePointAt returns a lone surrogate unchanged, which is below 0x10000.
                        // So a high surrogate with no low half, or a stray low surrogate, throws.
                        if ('\ud800' <= ch && ch <= '\udfff') {
                            // Check that we have a well-formed surrogate pair.
                            if (Character.codePointAt(sequence, i) < 0x10000) {
                                throw new UnpairedSurrogateException(i, len);
                            }
                            i++;
                        }
                    }
                }
                utf8Length += extraLength;
                break;
            }
        }

        // The message restores the true length by adding 2^32. A wrapped result of 4 stands for
        // 4,294,967,300.
        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    /**
     * Encodes {@code sequence} into UTF-8 at the position of the given {@code buffer} and advances
     * that position.
     *
     * @param sequence the source sequence
     * @param buffer the target buffer
     */
    public static void encodeUtf8IntoBuffer(String sequence, ByteBuffer buffer) {
        if (buffer.hasArray()) {
            // Array index = position + arrayOffset, and remaining() is the room. The returned
            // array index is mapped back by subtracting arrayOffset.
            int arrayOffset = buffer.arrayOffset();
            byte[] bytes = buffer.array();
            buffer.position(
                    encodeUtf8IntoBytes(sequence, buffer.position() + arrayOffset, buffer.remaining(), bytes)
                            - arrayOffset);
            return;
        }
        // Direct buffers and other array-less buffers take the same path.
        if (buffer.isDirect()) {
            BufferSpec.encodeBuffer(sequence, buffer);
            return;
        }
        BufferSpec.encodeBuffer(sequence, buffer);
    }

    /**
     * Encodes {@code sequence} into UTF-8, putting the result starting at {@code index} in the
     * given {@code bytes} array.
     *
     * @param sequence the source sequence
     * @param index the index of the first written byte in {@code bytes}
     * @param limit the number of bytes available for writing starting with {@code index}
     * @param bytes the target byte array
     * @return the index after the last written byte
     * @throws UnpairedSurrogateException if {@code sequence} contains unpaired surrogates
     * @throws ArrayIndexOutOfBoundsException if the encoded form does not fit into {@code limit}
     *     bytes
     */
    public static int encodeUtf8IntoBytes(String sequence, int index, int limit, byte[] bytes) {
        int utf16Length = sequence.length();
        // end is exclusive, so bytes may be written up to end - 1.
        int end = limit + index;
        int i;
        // Copies the leading ASCII characters directly.
        for (i = 0; i < utf16Length; i++) {
            int position = i + index;
            // When room runs out here, the second loop finds no room either. It throws, either for
            // the overflow or for an unpaired surrogate.
            if (position >= end) {
                break;
            }
            char c = sequence.charAt(i);
            if (c >= 0x80) {
                break;
            }
            bytes[position] = (byte) c;
        }
        if (i == utf16Length) {
            // The whole string was ASCII and it fit.
            return index + utf16Length;
        }
        int position = index + i;
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            // Each branch checks room for its whole sequence first. A char that does not fit falls
            // through to the surrogate branch, which throws.
            if (c < 0x80 && position < end) {
                bytes[position++] = (byte) c;
            } else if (c < 0x800 && position <= end - 2) {
                // The low eight bits of 0x3c0 form the 0xc0 lead-byte prefix.
                bytes[position++] = (byte) (c >>> 6 | 0x3c0);
                // Example: 'é' (0xe9) gives lead 0xc3, then 0xe9 & 0x3f | 0x80 = 0xa9.
                bytes[position++] = (byte) (c & 0x3f | 0x80);
            } else if ((c >= '\ud800' && c <= '\udfff') || position > end - 3) {
                // A pair needs four bytes. With fewer left, surrogates are only checked below.
                if (position <= end - 4) {
                    int next = i + 1;
                    if (next != sequence.length()) {
                        char low = sequence.charAt(next);
                        if (Character.isSurrogatePair(c, low)) {
                            int codePoint = Character.toCodePoint(c, low);
                            // U+1F600 (0xd83d 0xde00) encodes as 0xf0 0x9f 0x98 0x80.
                            bytes[position++] = (byte) (codePoint >>> 18 | 0xf0);
                            bytes[position++] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                            bytes[position++] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                            bytes[position++] = (byte) (codePoint & 0x3f | 0x80);
                            // Skips the low surrogate that has already been written.
                            i = next;
                            continue;
                        }
                        i = next;
                    }
                    throw new UnpairedSurrogateException(--i, utf16Length);
                }
                // Even with too little room, an unpaired surrogate is reported as such, not as
                // overflow.
                if ('\ud800' <= c && c <= '\udfff') {
                    int next = i + 1;
                    if (next == sequence.length() || !Character.isSurrogatePair(c, sequence.charAt(next))) {
                        throw new UnpairedSurrogateException(i, utf16Length);
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + position);
            } else {
                // The low eight bits of 0x1e0 form the 0xe0 lead-byte prefix.
                bytes[position++] = (byte) (c >>> 12 | 0x1e0);
                // Example: '€' (0x20ac) encodes as 0xe2 0x82 0xac.
                bytes[position++] = (byte) (c >>> 6 & 0x3f | 0x80);
                bytes[position++] = (byte) (c & 0x3f | 0x80);
            }
        }
        return position;
    }

    /**
     * Decodes the given portion of the {@link ByteBuffer} into a {@link String} assuming UTF-8
     * encoding.
     *
     * @param buffer the source buffer to decode
     * @param offset the starting offset in the buffer
     * @param length the length of the section to decode
     * @return the decoded string
     */
    public static String decodeUtf8Buffer(ByteBuffer buffer, int offset, int length)
            throws InvalidProtocolBufferException {
        // offset is added to arrayOffset only; the buffer's position plays no part on this path.
        if (buffer.hasArray()) {
            int arrayOffset = buffer.arrayOffset();
            return processor.decodeBytes(buffer.array(), arrayOffset + offset, length);
        }
        if (buffer.isDirect()) {
            return BufferSpec.decodeBuffer(buffer, offset, length);
        }
        return BufferSpec.decodeBuffer(buffer, offset, length);
    }

    /**
     * Bytes arrive signed: (byte) 0xf4 is -12 and (byte) 0xbf is -65. So byte1 must lie in
     * 0x80..0xf4 and byte2 must be a continuation byte. Both sign extensions cancel in the XOR, so
     * the state is non-negative and never -1. For example, 0xe2 and 0x82 give 0x7de2.
     */
    public static int packTwoBytes(int byte1, int byte2) {
        // Packs two bytes of an incomplete sequence into one state, or -1 if malformed.
        if (byte1 <= (byte) 0xf4 && byte2 <= (byte) 0xbf) {
            int composite = byte1;
            composite ^= byte2 << 8;
            return composite;
        }
        return -1;
    }

    /**
     * Same signed ranges as packTwoBytes. Three sign extensions leave the top byte 0xff, so this
     * state is negative. The continuation bytes keep it from being -1.
     */
    public static int packThreeBytes(int byte1, int byte2, int byte3) {
        // Packs three bytes of an incomplete sequence into one state, or -1 if malformed.
        if (byte1 <= (byte) 0xf4 && byte2 <= (byte) 0xbf && byte3 <= (byte) 0xbf) {
            int composite = byte1;
            composite ^= byte2 << 8;
            composite ^= byte3 << 16;
            return composite;
        }
        return -1;
    }

    /**
     * state holds the lead byte, and len counts the bytes after it starting at offset; only 0 to 2
     * are accepted. A lone lead above -12 as a signed byte (ASCII or 0xf5..0xff) gives -1.
     */
    public static int validatePartialBuffer(int state, int offset, int len, ByteBuffer buffer) {
        switch (len) {
            case 0:
                state = state > (byte) 0xf4 ? -1 : state;
                break;
            case 1:
                state = packTwoBytes(state, buffer.get(offset));
                break;
            case 2:
                state = packThreeBytes(state, buffer.get(offset), buffer.get(offset + 1));
                break;
            default:
                throw new AssertionError();
        }
        return state;
    }

    /**
     * The lead byte sits at index - 1, so index must be at least 1. limit - index must be 0 to 2.
     */
    public static int validatePartialBytes(byte[] bytes, int index, int limit) {
        byte byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > (byte) 0xf4 ? -1 : byte1;
            case 1:
                return packTwoBytes(byte1, bytes[index]);
            case 2:
                return packThreeBytes(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
