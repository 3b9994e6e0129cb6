/*
 * Decodes one subtitle payload, inflating it first when its leading byte is 120, into a list of
 * bitmap cues. The payload is a sequence of segments, each a type byte, a 16-bit body length and
 * the body. Type 20 fills a palette, type 21 collects pixel data (possibly across several
 * segments), and type 22 sets page size and region offset. Type 128 turns what has been gathered
 * so far into one cue, then clears it all. The shared DvbState carries this data between segments.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class DvbSubtitleDecoder extends BaseSubtitleDecoder {
        /**
         * Reused on every decode; reset to the new bytes each time, or repointed at inflated
         * output.
         */
        public final ParsableBuffer inputBuffer = new ParsableBuffer(1, false);
        public final ParsableBuffer decodedBuffer = new ParsableBuffer(1, false);
        /**
         * Holds one display set's palette, geometry and pixel bytes while segments are read.
         */
        public final DvbState dvbState = new DvbState();
        /**
         * Created lazily on the first compressed payload and kept for later calls.
         */
        public Inflater inflater;

        @Override
        public final Subtitle decode(byte[] bArr, int i, boolean z) {
            ParsableBuffer parsableByteArray = this.inputBuffer;
            parsableByteArray.reset(i, bArr);
            // Peeks at the first byte without consuming it.
            if (parsableByteArray.bytesLeft() > 0 && (parsableByteArray.data[parsableByteArray.position] & 255) == 120) {
                if (this.inflater == null) {
                    this.inflater = new Inflater();
                }
                Inflater inflater = this.inflater;
                ParsableBuffer parsableByteArray2 = this.decodedBuffer;
                // If inflation fails, the original bytes are parsed unchanged.
                if (ByteUtils.inflate(parsableByteArray, parsableByteArray2, inflater)) {
                    byte[] bArr2 = parsableByteArray2.data;
                    parsableByteArray.reset(parsableByteArray2.limit, bArr2);
                }
            }
            DvbState dvbState = this.dvbState;
            // Clears anything left from a previous payload so it cannot combine with this one's
            // segments.
            dvbState.pageWidth = 0;
            int[] iArr = dvbState.palette;
            ParsableBuffer parsableByteArray3 = dvbState.pixelData;
            dvbState.pageHeight = 0;
            dvbState.xOffset = 0;
            dvbState.yOffset = 0;
            dvbState.regionWidth = 0;
            dvbState.regionHeight = 0;
            parsableByteArray3.resetLimit(0);
            dvbState.hasPalette = false;
            ArrayList arrayList = new ArrayList();
            // A segment header needs three bytes: the type and a two-byte length.
            while (parsableByteArray.bytesLeft() >= 3) {
                int i2 = parsableByteArray.limit;
                int unsignedByte = parsableByteArray.readUnsignedByte();
                int unsignedShort = parsableByteArray.readUnsignedShort();
                // End of the body; e.g. position 10 after the header with length 19 gives 29.
                int i3 = parsableByteArray.position + unsignedShort;
                TextCue textCue = null;
                // A body running past the data is truncated input; jumping to the limit ends the
                // loop with no cue.
                if (i3 > i2) {
                    parsableByteArray.setPosition(i2);
                } else {
                    if (unsignedByte != 128) {
                        switch (unsignedByte) {
                            case 20:
                                // The body is 2 skipped bytes plus 5-byte entries: index, Y, Cr,
                                // Cb, alpha. For example, length 12 gives 12 / 5 = 2 entries,
                                // since integer division drops the 2.
                                if (unsignedShort % 5 == 2) {
                                    parsableByteArray.skipBytes(2);
                                    // Indexes not listed in this segment read as zero, a fully
                                    // transparent colour.
                                    Arrays.fill(iArr, 0);
                                    int i5 = unsignedShort / 5;
                                    for (int i6 = 0; i6 < i5; i6++) {
                                        int unsignedByte2 = parsableByteArray.readUnsignedByte();
                                        int unsignedByte3 = parsableByteArray.readUnsignedByte();
                                        int unsignedByte4 = parsableByteArray.readUnsignedByte();
                                        int unsignedByte5 = parsableByteArray.readUnsignedByte();
                                        int unsignedByte6 = parsableByteArray.readUnsignedByte();
                                        double d = unsignedByte4 - 128;
                                        double d2 = unsignedByte5 - 128;
                                        // Palette entries are converted from YCbCr to ARGB.
                                        iArr[unsignedByte2] = (ByteUtils.clamp((int) ((1.402d * d) + unsignedByte3), 0, 255) << 16) | (unsignedByte6 << 24) | (ByteUtils.clamp((int) ((unsignedByte3 - (0.34414d * d2)) - (0.71414d * d)), 0, 255) << 8) | ByteUtils.clamp((int) ((1.772d * d2) + unsignedByte3), 0, 255);
                                    }
                                    dvbState.hasPalette = true;
                                    break;
                                }
                                break;
                            case 21:
                                // After 3 skipped bytes, a flag byte with bit 7 set starts a new
                                // pixel block. That block adds a 24-bit total size, then the width
                                // and height.
                                if (unsignedShort >= 4) {
                                    parsableByteArray.skipBytes(3);
                                    boolean z2 = (parsableByteArray.readUnsignedByte() & 128) != 0;
                                    int i7 = unsignedShort - 4;
                                    if (z2) {
                                        // A header needs 7 more body bytes: 3 for the size and 4
                                        // for the dimensions.
                                        if (i7 < 7) {
                                            break;
                                        }
                                        int readInt = (parsableByteArray.readUnsignedByte() << 16) | parsableByteArray.readUnsignedShort();
                                        // The size counts the 4 dimension bytes, so the pixel byte
                                        // count is size minus 4.
                                        if (readInt < 4) {
                                            break;
                                        }
                                        dvbState.regionWidth = parsableByteArray.readUnsignedShort();
                                        dvbState.regionHeight = parsableByteArray.readUnsignedShort();
                                        readInt -= 4;
                                        parsableByteArray3.resetLimit(readInt);
                                        // Body bytes left for pixels after the 4 fixed and 7
                                        // header bytes.
                                        i7 = unsignedShort - 11;
                                    }
                                    // The pixel buffer's position counts bytes filled so far and
                                    // its limit the expected total. Each segment copies at most
                                    // what fits. For example, size 104 expects 100 bytes: a
                                    // flagged segment of length 61 adds 50, and an unflagged one
                                    // of length 54 adds the last 50.
                                    int i8 = parsableByteArray3.position;
                                    int i9 = parsableByteArray3.limit;
                                    if (i8 < i9 && i7 > 0) {
                                        int min = Math.min(i7, i9 - i8);
                                        parsableByteArray.readBytes(parsableByteArray3.data, i8, min);
                                        parsableByteArray3.setPosition(i8 + min);
                                    }
                                }
                                break;
                            case 22:
                                // 19 bytes: width and height (4), 11 skipped, then x and y offsets
                                // (4).
                                if (unsignedShort >= 19) {
                                    dvbState.pageWidth = parsableByteArray.readUnsignedShort();
                                    dvbState.pageHeight = parsableByteArray.readUnsignedShort();
                                    parsableByteArray.skipBytes(11);
                                    dvbState.xOffset = parsableByteArray.readUnsignedShort();
                                    dvbState.yOffset = parsableByteArray.readUnsignedShort();
                                    break;
                                }
                                break;
                        }
                    } else {
                        // A cue is built only with a nonzero page and region, an area that fits in
                        // an int, a palette, and pixel data filled exactly to its nonzero limit.
                        // Otherwise the end segment yields nothing but still clears the state.
                        if (dvbState.pageWidth != 0 && dvbState.pageHeight != 0 && dvbState.regionWidth != 0 && dvbState.regionHeight != 0 && (long) dvbState.regionWidth * dvbState.regionHeight <= Integer.MAX_VALUE && parsableByteArray3.limit != 0 && parsableByteArray3.position == parsableByteArray3.limit && dvbState.hasPalette) {
                            Bitmap.Config config = Bitmap.Config.ARGB_8888;
                            // Rewinds so the collected bytes are read from the start.
                            parsableByteArray3.setPosition(0);
                            int i10 = dvbState.regionWidth * dvbState.regionHeight;
                            int[] iArr2 = new int[i10];
                            int i11 = 0;
                            // A nonzero byte is one pixel's palette index. A zero byte followed by
                            // a nonzero control byte is a run. Two zero bytes emit nothing.
                            while (i11 < i10) {
                                int unsignedByte7 = parsableByteArray3.readUnsignedByte();
                                if (unsignedByte7 != 0) {
                                    int i12 = i11 + 1;
                                    iArr2[i11] = iArr[unsignedByte7];
                                    i11 = i12;
                                } else {
                                    int unsignedByte8 = parsableByteArray3.readUnsignedByte();
                                    if (unsignedByte8 != 0) {
                                        // Run-length encoded pixels: bit 6 selects a 14-bit length, bit 7 a palette colour.
                                        int i13 = (unsignedByte8 & 64) == 0 ? unsignedByte8 & 63 : ((unsignedByte8 & 63) << 8) | parsableByteArray3.readUnsignedByte();
                                        // Runs without bit 7 use colour 0, which is transparent.
                                        int i14 = (unsignedByte8 & 128) == 0 ? 0 : iArr[parsableByteArray3.readUnsignedByte()];
                                        // Clipped to the pixel count so an overlong run cannot
                                        // write past the array.
                                        int i15 = Math.min(i13 + i11, i10);
                                        Arrays.fill(iArr2, i11, i15, i14);
                                        i11 = i15;
                                    }
                                }
                            }
                            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iArr2, dvbState.regionWidth, dvbState.regionHeight, config);
                            int i16 = dvbState.xOffset;
                            int i17 = dvbState.pageWidth;
                            int i18 = dvbState.yOffset;
                            int i19 = dvbState.pageHeight;
                            int i20 = dvbState.regionWidth;
                            int i21 = dvbState.regionHeight;
                            float f = i16;
                            float f2 = i17;
                            float f3 = i18;
                            float f4 = i19;
                            float f5 = i20 / f2;
                            textCue = new TextCue(null, null, null, bitmapCreateBitmap, f3 / f4, 0, 0, f / f2, 0, Integer.MIN_VALUE, -3.4028235E38f, f5, i21 / f4, false, -16777216, Integer.MIN_VALUE, 0.0f);
                        }
                        // Cleared after every end segment, so a later display set in the same
                        // payload starts empty.
                        dvbState.pageWidth = 0;
                        dvbState.pageHeight = 0;
                        dvbState.xOffset = 0;
                        dvbState.yOffset = 0;
                        dvbState.regionWidth = 0;
                        dvbState.regionHeight = 0;
                        parsableByteArray3.resetLimit(0);
                        dvbState.hasPalette = false;
                    }
                    // Moves to the body's end however much the handler read, which also skips
                    // unknown segment types.
                    parsableByteArray.setPosition(i3);
                }
                if (textCue != null) {
                    arrayList.add(textCue);
                }
            }
            return new CueListSubtitle(Collections.unmodifiableList(arrayList), 2);
        }
}
