/*
 * Holds an immutable key/value pair with value-based equality and hashing.
 */
package unnamed

class ReadOnlyMapEntry<K, V>(override val key:K, override val value:V) : Map.Entry<K, V> {
    override fun equals(other:Any?):Boolean {
        if (this === other) return true
        // Only another ReadOnlyMapEntry can compare equal.
        if (other !is ReadOnlyMapEntry<*, *>) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }
    override fun hashCode():Int {
        // Null parts hash as 0, so (null, null) hashes to 0.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
    override fun toString():String = "MapEntry(key=$key, value=$value)"
}
