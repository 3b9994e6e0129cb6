package unnamed

/**
 * A base iterable and the transform MappingIterator applies to each of its elements.
 */
class MappingSequence(val base: MutableIterable<Any?>, val transform: (Any?) -> Any?)
