/*
 * An immutable key/value pair whose equality, hash and text follow the Map.Entry contract, so it
 * equals matching entries from any Map.
 */
package unnamed

open class ReadOnlyEntry(final override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?> {
    final override fun equals(other: Any?): Boolean {
        // Any Map.Entry implementation qualifies.
        val entry: Map.Entry<*, *>? = if (other is Map.Entry<*, *>) other else null
        return entry != null && entry.key == this.key && entry.value == this.value
    }

    final override fun hashCode(): Int {
        val key: Any? = this.key
        var i: Int = 0
        val hashCode: Int = if (key != null) key.hashCode() else 0
        val value: Any? = this.value
        if (value != null) {
            i = value.hashCode()
        }
        // A null part counts as 0. For example, key hash 3 and value hash 5 give 3 xor 5 = 6.
        return i xor hashCode
    }

    final override fun toString(): String {
        return "${this.key}=${this.value}"
    }
}
