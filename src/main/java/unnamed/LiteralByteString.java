/*
 * Byte string backed by one whole array: its start offset n() is 0 and its size is the array
 * length. Equality checks sizes first, then uses the cached hashes to reject early, and only then
 * compares bytes.
 */
package unnamed;

import java.util.Iterator;

public class LiteralByteString extends androidx.datastore.preferences.protobuf.ByteString {
    /**
     * Holds the caller's array as given, without a copy, so later writes to that array change this
     * string.
     */
    public final byte[] bytes;

    public LiteralByteString(byte[] bArr) {
        // Sets the cached hash to 0, the value equals reads as not yet computed; getClass then
        // throws NullPointerException on a null array.
        this.hash = 0;
        bArr.getClass();
        this.bytes = bArr;
    }

    public byte o(int i) {
        return this.bytes[i];
    }

    @Override // androidx.datastore.preferences.protobuf.ByteString
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof androidx.datastore.preferences.protobuf.ByteString)) {
            return false;
        }
        if (size() != ((androidx.datastore.preferences.protobuf.ByteString) obj).size()) {
            return false;
        }
        // Two empty strings are equal whatever their concrete kinds.
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof LiteralByteString)) {
            // Other kinds of byte string decide equality through their own equals, with this
            // string as the argument.
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        int hash1 = this.hash;
        int hash2 = literalByteString.hash;
        // A cached hash of 0 means "not computed yet"
        if (hash1 == 0 || hash2 == 0 || hash1 == hash2) {
            int size = size();
            if (size > literalByteString.size()) {
                ErrorReporter.reportLengthError(size, size());
                return false;
            } else if (size <= literalByteString.size()) {
                byte[] otherBytes = literalByteString.bytes;
                // Compares size bytes from each string's start offset. With offsets of 0 and size
                // 3, it checks indices 0, 1 and 2 pairwise and returns false at the first
                // mismatch.
                int end = n() + size;
                int index = n();
                int otherIndex = literalByteString.n();
                while (index < end) {
                    if (this.bytes[index] != otherBytes[otherIndex]) {
                        return false;
                    }
                    index++;
                    otherIndex++;
                }
                return true;
            } else {
                ErrorReporter.reportRangeError(Messages.build(size, "Ran off end of other: 0, ", ", "), literalByteString.size());
                return false;
            }
        }
        return false;
    }

    @Override // androidx.datastore.preferences.protobuf.ByteString
    public final Iterator iterator() {
        return new ByteStringIterator(this);
    }

    @Override // androidx.datastore.preferences.protobuf.ByteString
    public int size() {
        return this.bytes.length;
    }

    public int n() {
        return 0;
    }

    @Override // androidx.datastore.preferences.protobuf.ByteString
    public byte c(int i) {
        return this.bytes[i];
    }

    @Override // androidx.datastore.preferences.protobuf.ByteString
    public void f(int i, byte[] bArr) {
        // Copies the first i bytes into bArr starting at index 0; an i larger than either array
        // throws from arraycopy.
        System.arraycopy(this.bytes, 0, bArr, 0, i);
    }
}
