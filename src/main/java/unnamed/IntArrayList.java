/*
 * Stores primitive ints in a growable array and exposes them as a list of Integer, where size
 * counts the live slots and array may be longer than size. Every mutator calls ensureMutable from
 * AbstractProtoList first, then shifts or grows the array and, for structural changes other than
 * addInt, bumps modCount. Boxed get, set and add work on the same array as the int-based getInt
 * and addInt, so both views always agree. Bulk adds from another IntArrayList copy raw ints
 * directly, and j builds a mutable copy with a chosen capacity.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfn;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractProtoList implements RandomAccess, zzfm {

    /**
     * Shared zero-length array, used by EMPTY_LIST and by j when a capacity of zero is requested.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final IntArrayList EMPTY_LIST = new IntArrayList(EMPTY_INTS, 0, false);
    /**
     * Only slots 0 to size-1 hold elements; the rest is spare capacity that get, equals and
     * hashCode never read.
     */
    public int[] array;
    public int size;

    /**
     * The given array is stored as-is, so size must not exceed iArr.length.
     */
    public IntArrayList(int[] iArr, int size, boolean isMutable) {
        super(isMutable);
        this.array = iArr;
        this.size = size;
    }

    /**
     * Valid indices run from 0 to size-1 regardless of capacity: with size 3 and array length 10,
     * index 3 is rejected.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            com.moloco.sdk.internal.ilrd.g.t(IndexMessages.format(i, "Index:", this.size, ", Size:"));
        }
    }

    @Override // unnamed.AbstractProtoList
    public final void add(int i, Object obj) {
        // The cast runs before ensureMutable, so a null or non-Integer argument fails even on an
        // immutable list.
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        // Unlike checkIndex, this allows i equal to size, which appends.
        if (i >= 0 && i <= this.size) {
            int[] iArr = this.array;
            int length = iArr.length;
            int i2 = this.size;
            // With room to spare the tail shifts right in place: inserting at 1 with size 4 moves
            // slots 1-3 to 2-4.
            if (i2 < length) {
                System.arraycopy(iArr, i, iArr, i + 1, i2 - i);
            } else {
                // When full, two copies into the larger array leave a one-slot gap at i, so no
                // separate shift is needed.
                int[] iArr2 = new int[CommonUtil.newCapacity(length, 3, 2, 1, 10)];
                System.arraycopy(this.array, 0, iArr2, 0, i);
                System.arraycopy(this.array, i, iArr2, i + 1, this.size - i);
                this.array = iArr2;
            }
            this.array[i] = intValue;
            this.size++;
            this.modCount++;
            return;
        }
        com.moloco.sdk.internal.ilrd.g.t(IndexMessages.format(i, "Index:", this.size, ", Size:"));
    }

    @Override // unnamed.AbstractProtoList
    public final boolean add(Object obj) {
        addInt((Integer) obj);
        return true;
    }

    public final void addInt(int value) {
        ensureMutable();
        int size = this.size;
        int[] iArr = this.array;
        // Growth happens only when every slot is used; otherwise the value goes straight into slot
        // size.
        if (size == iArr.length) {
            int[] iArr2 = new int[CommonUtil.newCapacity(iArr.length, 3, 2, 1, 10)];
            System.arraycopy(iArr, 0, iArr2, 0, this.size);
            this.array = iArr2;
        }
        int[] iArr3 = this.array;
        int i = this.size;
        this.size = i + 1;
        iArr3[i] = value;
    }

    @Override // unnamed.AbstractProtoList
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Charsets.DEFAULT;
        // Fails with a NullPointerException on a null collection before any other work.
        collection.getClass();
        // Other collections are added by the superclass; an IntArrayList source lets the raw ints
        // be copied in one step.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against overflowing int: with size 10, adding Integer.MAX_VALUE-5 elements leaves
        // headroom Integer.MAX_VALUE-10, which is smaller, so OutOfMemoryError is thrown.
        int i3 = Integer.MAX_VALUE - i2;
        if (i3 < i) {
            throw new OutOfMemoryError();
        }
        int i4 = i2 + i;
        int[] iArr = this.array;
        // Grows to exactly the needed length rather than by the growth policy used for single
        // adds.
        if (i4 > iArr.length) {
            this.array = Arrays.copyOf(iArr, i4);
        }
        System.arraycopy(intArrayList.array, 0, this.array, this.size, intArrayList.size);
        this.size = i4;
        this.modCount++;
        return true;
    }

    @Override // unnamed.AbstractProtoList
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override // unnamed.AbstractProtoList
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Non-IntArrayList arguments fall back to the superclass comparison, so another List of
        // equal Integers may still compare equal.
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        int i = this.size;
        if (i != intArrayList.size) {
            return false;
        }
        int[] iArr = intArrayList.array;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.array[i2] != iArr[i2]) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.AbstractProtoList
    public final Object get(int i) {
        checkIndex(i);
        return Integer.valueOf(this.array[i]);
    }

    public final int getInt(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override // unnamed.AbstractProtoList
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Uses the usual List hash: for [1, 2], 1*31+1 gives 32, then 32*31+2 gives 994.
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override // unnamed.AbstractProtoList
    public final int indexOf(Object obj) {
        // A non-Integer such as a Long is never found, so contains returns false for it.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.array[i2] == intValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override // com.google.android.gms.internal.play_billing.zzfm
    public final zzfn j(int i) {
        int[] iArr;
        if (i >= this.size) {
            if (i == 0) {
                iArr = EMPTY_INTS;
            } else {
                iArr = Arrays.copyOf(this.array, i);
            }
            return new IntArrayList(iArr, this.size, true);
        }
        ProtoUtil.unsupported();
        return null;
    }

    @Override // unnamed.AbstractProtoList
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        int[] iArr = this.array;
        Integer valueOf = Integer.valueOf(iArr[i]);
        int i2 = this.size;
        // Removing the last element needs no shift, only the size decrement.
        if (i < i2 - 1) {
            System.arraycopy(iArr, i + 1, iArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return valueOf;
    }

    @Override // unnamed.AbstractProtoList
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Removes the half-open range [i, i2) by sliding the tail down: with size 6, removing 1 to
        // 3 moves slots 3-5 to 1-3 and leaves size 4.
        if (i2 >= i) {
            int[] iArr = this.array;
            System.arraycopy(iArr, i2, iArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        com.moloco.sdk.internal.ilrd.g.t("toIndex < fromIndex");
    }

    @Override // unnamed.AbstractProtoList
    public final Object set(int i, Object obj) {
        // Returns the old value; modCount is untouched because the size does not change.
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        checkIndex(i);
        int[] iArr = this.array;
        Object valueOf = Integer.valueOf(iArr[i]);
        iArr[i] = intValue;
        return valueOf;
    }

    @Override // unnamed.AbstractProtoList
    public final int size() {
        return this.size;
    }
}
