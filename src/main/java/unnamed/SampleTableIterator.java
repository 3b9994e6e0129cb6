/*
 * Steps through a table of 32-bit or 64-bit offsets, one entry per moveNext, while reading a
 * second table of runs alongside it. Each run puts a value into chunkIndex that applies from its
 * 0-based start index until the next run begins. Callers must check moveNext's result before
 * reading sampleOffset or chunkIndex.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public final class SampleTableIterator {
   public final boolean useLongOffsets;
   public int chunkIndex;
   public int nextChunkBoundary;
   public final ByteReader chunkTable;
   public final ByteReader sampleTable;
   public final int sampleCount;
   public int remainingChunks;
   public int sampleIndex;
   public long sampleOffset;

   public SampleTableIterator(ByteReader chunkTable, ByteReader sampleTable, boolean useLongOffsets) throws ParserException {
      this.chunkTable = chunkTable;
      this.sampleTable = sampleTable;
      this.useLongOffsets = useLongOffsets;
      // Offset 12 is where each table's entry count begins. The chunk table's first entry must
      // start at 1, otherwise ParserException is thrown.
      sampleTable.setPosition(12);
      this.sampleCount = sampleTable.readUnsignedIntToInt();
      chunkTable.setPosition(12);
      this.remainingChunks = chunkTable.readUnsignedIntToInt();
      ParserChecks.checkInput("first_chunk must be 1", chunkTable.readInt() == 1);
      // Starting at -1 makes the first moveNext land on index 0, which matches the initial
      // nextChunkBoundary of 0 and loads the first run.
      this.sampleIndex = -1;
   }

   public final boolean moveNext() {
      int next = this.sampleIndex + 1;
      this.sampleIndex = next;
      // Returns false once the index reaches sampleCount; a count of 0 makes the very first call
      // return false.
      if (next == this.sampleCount) {
         return false;
      } else {
         ByteReader table;
         // Offsets are read as 8 bytes when useLongOffsets is set and as unsigned 4 bytes
         // otherwise.
         if (this.useLongOffsets) {
            table = this.sampleTable;
            this.sampleOffset = table.readUnsignedLongToLong();
         } else {
            table = this.sampleTable;
            this.sampleOffset = table.readUnsignedInt();
         }

         // At a boundary the run's value is read, the following 4 bytes are skipped, and the next
         // run's 1-based start is read and made 0-based. With no runs left the boundary is set to
         // -1 so it never matches again. For example, a next start of 3 gives a boundary of 2, so
         // indices 0 and 1 keep this run's value.
         if (this.sampleIndex == this.nextChunkBoundary) {
            table = this.chunkTable;
            this.chunkIndex = table.readUnsignedIntToInt();
            table.skipBytes(4);
            next = this.remainingChunks - 1;
            this.remainingChunks = next;
            if (next > 0) {
               next = table.readUnsignedIntToInt() - 1;
            } else {
               next = -1;
            }

            this.nextChunkBoundary = next;
         }

         return true;
      }
   }
}
