/*
 * Lazily applies the sequence's transform to each element as next pulls it from the base iterator,
 * while removal goes straight to that iterator.
 */
package unnamed

class MappingIterator(val source: MappingSequence) : MutableIterator<Any?> {
    val delegate = source.base.iterator()

    override fun hasNext() = delegate.hasNext()

    override operator fun next(): Any? = source.transform.invoke(delegate.next())

    override fun remove() = delegate.remove()
}
