/*
 * Wraps a MultiIterator over a Source as a mutable iterator of map entries, forwarding hasNext,
 * next and remove to it and casting each returned element to Map.Entry.
 */
package unnamed

/** Mutable iterator over the entries of a [Source]. */
class EntryIterator(ld: Source) :
    MutableIterator<Map.Entry<Any?, Any?>> {
    val delegate = MultiIterator(ld, Array<Node>(8) { NodeImpl(this) })

    override operator fun hasNext(): Boolean = delegate.hasNextEntry

    @Suppress("UNCHECKED_CAST")
    override operator fun next(): Map.Entry<Any?, Any?> = delegate.next() as Map.Entry<Any?, Any?>

    override fun remove() {
        delegate.remove()
    }
}
