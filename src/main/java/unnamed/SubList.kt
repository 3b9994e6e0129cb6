/*
 * Presents the parent elements from offset up to endIndex, exclusive, as a list of their own, with
 * index 0 mapping to parent index offset. Every read and write goes through to parentList. Each
 * size-changing write also moves endIndex, so endIndex keeps tracking the view's end. Elements
 * added to or removed from parentList directly, outside the view, do not update endIndex.
 */
package unnamed

class SubList(val parentList: MutableList<Any?>,
              val offset: Int,
              initialSize: Int
) : MutableList<Any?> {

    /**
     * endIndex is an absolute parent index, not a count. It starts at initialSize, so
     * SubList(list, 2, 5) has size 3.
     */
    var endIndex = initialSize

    override val size: Int
        get() = endIndex - offset

    override fun get(index: Int): Any? {
        ListBounds.checkIndex(index, this)
        return parentList.get(offset + index)
    }

    override fun isEmpty(): Boolean {
        return endIndex == offset
    }

    override fun iterator() = listIterator()

    override fun listIterator() = SubListIterator(this, 0)

    override fun listIterator(index: Int) = SubListIterator(this, index)

    override fun set(index: Int, element: Any?): Any? {
        ListBounds.checkIndex(index, this)
        return parentList.set(offset + index, element)
    }

    /**
     * The element is appended just after the view's last element in the parent, at parent index
     * endIndex, and the view grows by one.
     */
    override fun add(element: Any?): Boolean {
        val i = endIndex++
        parentList.add(i, element)
        return true
    }

    /**
     * No bounds check is done here; an out-of-range index is left for parentList.add to reject.
     */
    override fun add(index: Int, element: Any?) {
        parentList.add(offset + index, element)
        endIndex++
    }

    override fun remove(element: Any?): Boolean {
        // Only the first match is removed; later duplicates stay in the view.
        for (index in offset until endIndex) {
            if (parentList[index] == element) {
                parentList.removeAt(index)
                endIndex--
                return true
            }
        }

        return false
    }

    override fun removeAt(index: Int): Any? {
        ListBounds.checkIndex(index, this)
        val result = parentList.removeAt(offset + index)
        endIndex--
        return result
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) {
            if (!contains(element)) {
                return false
            }
        }

        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        parentList.addAll(endIndex, elements)

        endIndex += elements.size
        // The return value reflects whether anything was passed in, not whether the parent
        // changed.
        return elements.isNotEmpty()
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        parentList.addAll(offset + index, elements)

        endIndex += elements.size
        return elements.isNotEmpty()
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val oldSize = endIndex
        for (element in elements) {
            remove(element)
        }

        return oldSize != endIndex
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val oldSize = endIndex

        // The loop walks backwards so that each removal shifts only parent indices it has already
        // visited.
        for (index in endIndex - 1 downTo offset) {
            if (!elements.contains(parentList[index])) {
                parentList.removeAt(index)
                endIndex--
            }
        }

        return oldSize != endIndex
    }

    override fun clear() {
        for (index in endIndex - 1 downTo offset) {
            parentList.removeAt(index)
        }
        endIndex = offset
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        ListBounds.checkRange(fromIndex, toIndex, this)
        // fromIndex and toIndex are relative to this view, and toIndex becomes the nested view's
        // endIndex. The nested view writes through this view, which keeps this view's endIndex in
        // step.
        return SubList(this, fromIndex, toIndex)
    }

    override fun indexOf(element: Any?): Int {
        for (index in offset until endIndex) {
            if (parentList[index] == element) {
                // The absolute parent index is converted back to a position within the view.
                return index - offset
            }
        }

        return -1
    }

    override fun lastIndexOf(element: Any?): Int {
        for (index in endIndex - 1 downTo offset) {
            if (parentList[index] == element) {
                return index - offset
            }
        }

        return -1
    }

    override fun contains(element: Any?): Boolean {
        for (index in offset until endIndex) {
            if (parentList[index] == element) {
                return true
            }
        }

        return false
    }
}
