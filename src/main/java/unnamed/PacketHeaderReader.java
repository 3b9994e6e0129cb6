/*
 * Holds the timing state for reading packet headers and the helpers that parse their bytes. The
 * start, end and last times begin at an unset marker, and readHeader returns that same marker when
 * it cannot produce a clock value. reset reloads the byte buffer from the default bytes and
 * rewinds the output.
 */
package unnamed;

public final class PacketHeaderReader {
    public final int type;
    public final MonotonicClock clock = new MonotonicClock(0L);

    /**
     * The unset marker that readHeader also returns for short or malformed input.
     */
    public long startTime = -9223372036854775807L;
    public long endTime = -9223372036854775807L;
    public long lastTime = -9223372036854775807L;

    public final ByteReader buffer;
    public boolean pendingFlush;

    public boolean closed;
    public boolean started;

    public PacketHeaderReader(int type) {
        this.type = type;
        this.buffer = new ByteReader(1, false);
    }

    /**
     * The 0xFF masks stop sign extension. For example, the bytes 01 02 03 04 give 0x01020304.
     */
    public static int readInt32BigEndian(int offset, byte[] data) {
        return (data[offset] & 0xFF) << 24
                | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8
                | (data[offset + 3] & 0xFF);
    }

    // Reads the 33-bit clock value from a 9-byte header without moving the reader.
    public static long readHeader(ByteReader data) {
        int position = data.position;
        // Fewer than 9 bytes give the unset marker without reading anything.
        if (data.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrData = new byte[9];
        data.readBytes(scrData, 0, scrData.length);
        // The position is restored so that the caller's read offset is unchanged.
        data.setPosition(position);
        // Checks fixed bit patterns in bytes 0, 2, 4, 5 and 8. Any mismatch rejects the header.
        if ((scrData[0] & 0xC4) != 0x44 || (scrData[2] & 0x04) != 0x04
                || (scrData[4] & 0x04) != 0x04 || (scrData[5] & 0x01) != 0x01
                || (scrData[8] & 0x03) != 0x03) {
            // Invalid SCR header.
            return -9223372036854775807L;
        }
        // Assembles 3+2+8+5+2+8+5 = 33 bits. For example, bits 5 to 3 of byte 0 become bits 32 to
        // 30 of the result.
        return (scrData[0] & 0x38L) >> 3 << 30
                | (scrData[0] & 0x03L) << 28
                | (scrData[1] & 0xFFL) << 20
                | (scrData[2] & 0xF8L) >> 3 << 15
                | (scrData[2] & 0x03L) << 13
                | (scrData[3] & 0xFFL) << 5
                | (scrData[4] & 0xF8L) >> 3;
    }

    /**
     * Both branches do the same work. The buffer takes the default bytes, a flush is marked as
     * pending, and the output position returns to 0.
     */
    public final void reset(OutputSink output) {
        switch (type) {
            case 0:
                byte[] firstFrame = PlaybackConstants.defaultBytes;
                buffer.reset(firstFrame.length, firstFrame);
                pendingFlush = true;
                output.position = 0;
                break;
            default:
                byte[] defaultFrame = PlaybackConstants.defaultBytes;
                buffer.reset(defaultFrame.length, defaultFrame);
                pendingFlush = true;
                output.position = 0;
        }
    }
}
