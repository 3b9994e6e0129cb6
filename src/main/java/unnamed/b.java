/*
 * Helpers for okio Buffers: one reads a line up to a known newline index, and the other matches
 * the buffer's bytes against a flattened trie of options. The trie walk follows the buffer's
 * circular segment list and reports which option, or longest option prefix, the data starts with.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okio.Buffer;
import okio.Segment;

public abstract class b {
    public static final byte[] a;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        a = bytes;
    }

    /**
     * The newline argument is the index of the line's terminator. For "ab\r\n" with newline 3,
     * byte 2 is 13, so "ab" is read and both terminator bytes are skipped. Without a preceding 13,
     * a single byte is skipped instead.
     */
    public static final String a(Buffer buffer, long newline) throws java.io.EOFException {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        if (newline > 0) {
            long beforeNewline = newline - 1;
            if (buffer.getByte(beforeNewline) == 13) {
                String line = buffer.readString(beforeNewline, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    /**
     * Each trie node holds a scan or select count followed by a prefix index, where -1 means none.
     * A non-negative next step is the final option index, and a negative one is the position of
     * the next node. The result is a matched option, the last complete prefix when a byte
     * mismatches, or -2 when selectTruncated is set and the data ends mid-trie.
     */
    public static final int b(Buffer buffer, ArrayListView options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment head = buffer.head;
        if (head != null) {
            int pos = head.pos;
            int limit = head.limit;
            byte[] data = head.data;
            Segment segment = head;
            int prefixIndex = -1;
            int triePos = 0;
            outer:
            while (true) {
                int prefixPos = triePos + 1;
                int[] trie = options.indices;
                int scanOrSelect = trie[triePos];
                triePos += 2;
                int possiblePrefixIndex = trie[prefixPos];
                // Remembers the deepest option that is already fully matched, so a mismatch later
                // on can still return it.
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                if (segment == null) {
                    break;
                }
                int nextStep;
                int nextPos;
                if (scanOrSelect < 0) {
                    // Scan a run of bytes that must all match.
                    int scanEnd = scanOrSelect * -1 + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int current = data[pos] & 0xff;
                        int nextTriePos = triePos + 1;
                        if (current != trie[triePos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTriePos == scanEnd;
                        if (nextPos == limit) {
                            Intrinsics.checkNotNull(segment);
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            // Segments form a ring, so arriving back at head means the data is
                            // exhausted. Mid-scan this leaves the walk undecided; after a complete
                            // scan, segment becomes null and the next loop pass stops.
                            if (segment == head) {
                                if (!scanComplete) {
                                    break outer;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // Select one of several possible next bytes.
                    nextPos = pos + 1;
                    int current = data[pos] & 0xff;
                    // A count of n lists n candidate bytes, followed by n next steps at the same
                    // offsets. A byte found at triePos therefore takes trie[triePos + n].
                    int selectEnd = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectEnd) {
                            return prefixIndex;
                        }
                        if (current == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                Intrinsics.checkNotNull(segment);
                                nextPos = segment.pos;
                                limit = segment.limit;
                                data = segment.data;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                if (nextStep >= 0) {
                    return nextStep;
                }
                // Negating the step gives the next node's trie position, and the walk continues
                // from the byte after the matched one.
                triePos = -nextStep;
                pos = nextPos;
            }
            // The data ran out before a decision, so -2 tells the caller that more bytes might
            // still match.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // An empty buffer matches nothing: the result is -1, or -2 when truncation is being
        // reported.
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}
