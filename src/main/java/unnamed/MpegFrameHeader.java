/*
 * Decodes a 32-bit MPEG audio frame header into version, layer descriptor, sample rate, channel
 * count, bitrate, samples per frame and frame size. parseHeader returns false and leaves every
 * field untouched if any of these fails: the sync bits, the version, the layer, the bitrate index
 * or the sample-rate index. Otherwise it sets all seven fields and returns true.
 */
package unnamed;

import java.io.Serializable;

public final class MpegFrameHeader {
   public int frameSize;
   public int version;
   public Serializable layer;
   public int sampleRate;
   public int channels;
   public int bitrate;
   public int samplesPerFrame;

   public boolean parseHeader(int header) {
      // the frame sync occupies the top 11 bits
      if ((header & -2097152) == -2097152) {
         // Version bits of 1 are rejected. Of the accepted values, 3 keeps the table sample rate,
         // 2 halves it and 0 quarters it.
         int versionBits = header >>> 19 & 3;
         if (versionBits != 1) {
            int layerBits = header >>> 17 & 3;
            // Layer bits of 3 select index 0 of the descriptor table, 2 index 1 and 1 index 2.
            if (layerBits != 0) {
               int bitrateIndex = header >>> 12 & 15;
               // Indexes 0 and 15 are rejected, so the bitrate tables below are read at
               // bitrateIndex - 1, which runs from 0 to 13.
               if (bitrateIndex != 0 && bitrateIndex != 15) {
                  int sampleRateIndex = header >>> 10 & 3;
                  if (sampleRateIndex != 3) {
                     this.version = versionBits;
                     this.layer = SerializerKt.LAYER_DESCRIPTORS[3 - layerBits];
                     int baseRate = SerializerKt.SAMPLE_RATES[sampleRateIndex];
                     this.sampleRate = baseRate;
                     if (versionBits == 2) {
                        this.sampleRate = baseRate / 2;
                     } else if (versionBits == 0) {
                        this.sampleRate = baseRate / 4;
                     }

                     int padding = header >>> 9 & 1;
                     int samples = 1152;
                     // Layer bits 3 give 384 samples and 2 give 1152. Bits 1 give 1152 for version
                     // 3 and 576 otherwise.
                     if (layerBits != 1) {
                        if (layerBits != 2) {
                           if (layerBits != 3) {
                              throw new IllegalArgumentException();
                           }

                           samples = 384;
                        }
                     } else if (versionBits != 3) {
                        samples = 576;
                     }

                     this.samplesPerFrame = samples;
                     if (layerBits == 3) {
                        int rate;
                        if (versionBits == 3) {
                           rate = SerializerKt.BITRATES_V1_L1[bitrateIndex - 1];
                        } else {
                           rate = SerializerKt.BITRATES_V2_L1[bitrateIndex - 1];
                        }

                        this.bitrate = rate;
                        // This frame size is counted in four-byte slots. With a rate of 32000 and
                        // a sample rate of 32000, (12 + padding) * 4 gives 48 bytes, or 52 with
                        // padding.
                        this.frameSize = (rate * 12 / this.sampleRate + padding) * 4;
                     } else {
                        int coefficient = 144;
                        if (versionBits == 3) {
                           int rate;
                           if (layerBits == 2) {
                              rate = SerializerKt.BITRATES_V1_L2[bitrateIndex - 1];
                           } else {
                              rate = SerializerKt.BITRATES_V1_L3[bitrateIndex - 1];
                           }

                           this.bitrate = rate;
                           // For example, 144 * 128000 / 44100 is 417 after integer division, and
                           // 418 with the padding bit set.
                           this.frameSize = rate * 144 / this.sampleRate + padding;
                        } else {
                           if (layerBits == 1) {
                              // Outside version 3, the coefficient is 72 for layer bits 1 and
                              // stays 144 for layer bits 2. Both read the one BITRATES_V2 table.
                              coefficient = 72;
                           }

                           this.bitrate = SerializerKt.BITRATES_V2[bitrateIndex - 1];
                           this.frameSize = coefficient * this.bitrate / this.sampleRate + padding;
                        }
                     }

                     // Channel-mode bits equal to 3 give one channel, and every other mode gives
                     // two.
                     if ((header >> 6 & 3) == 3) {
                        this.channels = 1;
                     } else {
                        this.channels = 2;
                     }

                     return true;
                  }
               }
            }
         }
      }

      return false;
   }
}
