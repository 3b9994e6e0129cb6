/*
 * LinkedHashMap whose writes can be frozen: put, putAll, remove and clear first call checkMutable,
 * which throws UnsupportedOperationException unless the mutable flag is set. Inserts refuse null
 * keys and values, and equality and hashing compare byte arrays by content rather than identity.
 * DEFAULT_INSTANCE is a shared empty frozen map, and mutableCopy gives a writable copy of any
 * instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal$EnumLite;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableCheckedMap extends LinkedHashMap {
    public static final ImmutableCheckedMap DEFAULT_INSTANCE;

    /**
     * The no-argument constructor sets this to true. The copying constructor leaves it false, so a
     * bare copy stays frozen until the flag is set.
     */
    public boolean mutable;

    /**
     * Hashes byte arrays by content: start from the length, then multiply by 31 and add each byte,
     * so {1, 2} goes 2, 63, 1955. A result of 0, as for an empty array, becomes 1. Enum-lite
     * values throw UnsupportedOperationException, and all other values use their own hashCode.
     */
    public static int valueHash(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Charset charset = androidx.datastore.preferences.protobuf.v.a;
            int length = bytes.length;
            int hash = length;

            for (int index = 0; index < length; hash = (hash * 31) + bytes[index], index += 1) {
            }

            int result = hash;
            if (hash == 0) {
                result = 1;
            }

            return result;
        } else if (!(value instanceof Internal$EnumLite)) {
            return value.hashCode();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }

        throw new UnsupportedOperationException();
    }

    /**
     * An empty source gives a fresh empty map rather than a copy; either result is writable.
     */
    public final ImmutableCheckedMap mutableCopy() {
        if (this.isEmpty()) {
            return new ImmutableCheckedMap();
        }
        ImmutableCheckedMap copy = new ImmutableCheckedMap(this);
        copy.mutable = true;
        return copy;
    }

    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    public final Set entrySet() {
        return (Set)(this.isEmpty() ? Collections.EMPTY_SET : super.entrySet());
    }

    /**
     * Values are compared with Arrays.equals only when both sides are byte arrays; when only one
     * side is a byte array, plain equals decides.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof Map)) {
            return false;
        } else {
            Map map = (Map)other;
            if (this == map) {
                return true;
            }
            if (this.size() != map.size()) {
                return false;
            } else {
                Iterator iterator = this.entrySet().iterator();
                boolean equal;

                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }

                    Map.Entry entry = (Map.Entry)iterator.next();
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object otherValue = map.get(entry.getKey());
                    if (!(value instanceof byte[])) {
                        equal = value.equals(otherValue);
                    } else {
                        if (!(otherValue instanceof byte[])) {
                            equal = value.equals(otherValue);
                        } else {
                            equal = Arrays.equals((byte[])value, (byte[])otherValue);
                        }
                    }
                } while(equal);

                return false;
            }
        }
    }

    /**
     * Sums valueHash(value) XOR valueHash(key) for each entry, so iteration order does not change
     * the result.
     */
    public final int hashCode() {
        Iterator iterator = this.entrySet().iterator();
        int hash = 0;

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int keyHash = valueHash(entry.getKey());
            hash += valueHash(entry.getValue()) ^ keyHash;
        }

        return hash;
    }

    public final Object put(Object key, Object value) {
        this.checkMutable();
        Charset charset = androidx.datastore.preferences.protobuf.v.a;
        // Calling getClass on the key and the value throws NullPointerException for a null before
        // anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    public final void putAll(Map map) {
        this.checkMutable();
        Iterator iterator = map.keySet().iterator();

        // Every key and value is null-checked before super.putAll runs, so a map containing a null
        // is rejected with nothing inserted.
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Charset charset = androidx.datastore.preferences.protobuf.v.a;
            key.getClass();
            map.get(key).getClass();
        }

        super.putAll(map);
    }

    public final Object remove(Object key) {
        this.checkMutable();
        return super.remove(key);
    }

    public ImmutableCheckedMap(Map map) {
        super(map);
    }

    public ImmutableCheckedMap() {
        this.mutable = true;
    }

    static {
        ImmutableCheckedMap instance = new ImmutableCheckedMap();
        DEFAULT_INSTANCE = instance;
        instance.mutable = false;
    }
}
