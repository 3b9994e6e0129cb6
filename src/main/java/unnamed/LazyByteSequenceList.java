/*
 * A List view over a LazyStringArrayList that shows each element as bytes: kind 0 presents byte
 * arrays and any other kind presents ByteStrings. Every call is forwarded to the owner, so the
 * view holds no elements of its own and shows the owner's contents and size as they are. Each
 * change made through the view bumps its modCount, so iterators from AbstractList detect those
 * edits.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class LazyByteSequenceList extends AbstractList implements RandomAccess {

    public final int kind;
    public final LazyStringArrayList owner;

    public LazyByteSequenceList(LazyStringArrayList lazyStringArrayList, int i) {
        super();
        this.kind = i;
        this.owner = lazyStringArrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        // The argument is cast to the form the kind expects; passing the other form throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                LazyStringArrayList.access$200(this.owner, i, bytes);
                this.modCount++;
                break;
            default:
                ByteString byteString = (ByteString) obj;
                LazyStringArrayList.access$500(this.owner, i, byteString);
                this.modCount++;
                break;
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                return this.owner.getByteArray(i);
            default:
                return this.owner.getByteString(i);
        }
    }

    @Override
    public final Object remove(int i) {
        switch (this.kind) {
            case 0:
                // The owner removes and returns the String form, which is converted back into the
                // view's byte form for the return value.
                String removed = this.owner.remove(i);
                this.modCount++;
                return LazyStringArrayList.asByteArray(removed);
            default:
                String removed2 = this.owner.remove(i);
                this.modCount++;
                return LazyStringArrayList.asByteString(removed2);
        }
    }

    @Override
    public final Object set(int i, Object obj) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                // The accessor stores the new bytes and returns the previous entry, which
                // asByteArray converts so the caller gets the old value in the same form it passed
                // in.
                Object previous = LazyStringArrayList.access$000(this.owner, i, bytes);
                this.modCount++;
                return LazyStringArrayList.asByteArray(previous);
            default:
                ByteString byteString = (ByteString) obj;
                Object previous2 = LazyStringArrayList.access$300(this.owner, i, byteString);
                this.modCount++;
                return LazyStringArrayList.asByteString(previous2);
        }
    }

    @Override
    public final int size() {
        // Both kinds report the owner's size, since each view maps one-to-one onto the owner's
        // entries.
        switch (this.kind) {
            case 0:
                return this.owner.size();
            default:
                return this.owner.size();
        }
    }
}
