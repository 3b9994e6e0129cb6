/*
 * Iterates one of three kinds of sources chosen by mode: a ResultBuffer, a SliceSet window over an
 * element array, or the owner IndexedTable of a WrapperSet. position is the shared cursor; its
 * meaning and start value depend on mode. Removal is never supported.
 */
package unnamed;

import com.google.android.gms.common.data.DataBuffer;

import java.util.AbstractSet;
import java.util.Iterator;

public class DataBufferIterator implements Iterator {
    public final int mode;
    public final Iterable source;
    public int position;

    /**
     * position starts at -1 because next increments before reading, so the first call reads index
     * 0.
     */
    public DataBufferIterator(ResultBuffer dataBuffer) {
        this.mode = 0;
        this.source = dataBuffer;
        this.position = -1;
    }

    /**
     * Here position starts at 0 and next reads before incrementing.
     */
    public DataBufferIterator(AbstractSet abstractSet, int i) {
        this.mode = i;
        this.source = abstractSet;
        this.position = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                DataBuffer buffer = (ResultBuffer) this.source;
                // With a count of 3, positions -1, 0 and 1 pass, so indices 0, 1 and 2 are
                // returned.
                return this.position < buffer.getCount() - 1;
            }
            case 1: {
                SliceSet slice = (SliceSet) this.source;
                // position is an offset into the slice, so the limit is its length, not its end.
                return this.position < slice.end() - slice.start();
            }
            default: {
                IndexedTable table = (IndexedTable) ((WrapperSet) this.source).owner;
                return this.position < table.count;
            }
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        Object result = null;
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    result = ((ResultBuffer) this.source).get(++this.position);
                } else {
                    int i = this.position;
                    // The builder is sized for the 35-character message prefix plus the digits of
                    // position.
                    int length = String.valueOf(i).length();
                    Errors.fail(CommonUtil.concat(i, "Cannot advance the iterator beyond ", new StringBuilder(length + 35)));
                }
                return result;
            case 1: {
                int i = this.position;
                SliceSet slice = (SliceSet) this.source;
                if (i < slice.end() - slice.start()) {
                    ElementArray backing = slice.backing;
                    // Maps the offset to the backing array: with start 4 and end 7, offsets 0-2
                    // read elements 4, 5 and 6.
                    int index = slice.start() + i;
                    i++;
                    result = backing.elements[index];
                    this.position = i;
                } else {
                    IterationErrors.exhausted();
                }
                return result;
            }
            default: {
                // This branch reads without checking hasNext; callers must check it first.
                int i = this.position++;
                IndexedTable table = (IndexedTable) ((WrapperSet) this.source).owner;
                // the low five bits of each code select the value
                return table.valueAt(table.codes[i] & 0x1f);
            }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Cannot remove elements from a DataBufferIterator");
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
