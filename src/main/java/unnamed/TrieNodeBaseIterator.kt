/*
 * Walks a hash trie depth-first, keeping one cursor per level whose buffer holds entry slots up to
 * its limit and child nodes after it. Construction points the first cursor at the root and
 * advances to the first data slot. Each next() takes the element at the current depth and advances
 * again, while hasNext() only reports a flag that is cleared once no level has data left.
 */
package unnamed

import java.util.NoSuchElementException

public abstract class TrieNodeBaseIterator<out K, out V>(node: TrieNode<K, V>, val cursors: Array<HashNode>) : Iterator<Any?> {
  
  private var depth = 0
  private var hasMore = true
  
  init {
    
    val buffer = node.buffer
    // Two slots per set bitmap bit: a bitmap with three set bits gives limit 6, so slots 0 to 5
    // hold entries and later slots hold child nodes.
    val limit = Integer.bitCount(node.bitmap) * 2
    with(cursors[0]) {
      this.buffer = buffer
      this.limit = limit
      this.index = 0
    }
    depth = 0
    advance()
  }
  
  /**
   * Descends through child nodes from the given level until some cursor has unread data and
   * returns that level, or -1 when the cursor reached has neither data nor children left.
   */
  private fun seekDataLevel(level: Int): Int {
    
    val nodeCursor = cursors[level]
    if (nodeCursor.index < nodeCursor.limit) {
      return level  // Data detected on the current level
    }
    if (nodeCursor.index < nodeCursor.buffer.size) {
      val node = nodeCursor.buffer[nodeCursor.index] as TrieNode<K, V>
      // At the deepest level the whole buffer of the child node holds entries
      if (level == 6) {
        // This writes cursors[7], so the cursor array needs at least eight entries.
        with(cursors[level + 1]) {
          val buffer = node.buffer
          val limit = buffer.size
          this.buffer = buffer
          this.limit = limit
          this.index = 0
        }
      } else {
        with(cursors[level + 1]) {
          val buffer = node.buffer
          val limit = Integer.bitCount(node.bitmap) * 2
          this.buffer = buffer
          this.limit = limit
          this.index = 0
        }
      }
      return seekDataLevel(level + 1)
    }
    return -1
  }
  
  private fun advance() {
    var level = depth
    // Nothing moves while the current cursor still has unread data.
    if (cursors[level].let { it.index >= it.limit }) {
      while (level > -1) {
        val pathDepth = seekDataLevel(level)
        if (pathDepth == -1) {
          var localCursor = cursors[level]
          if (localCursor.index < localCursor.buffer.size) {
            localCursor.index++
            val newLevel = seekDataLevel(level)
            if (newLevel != -1) {
              depth = newLevel
              return
            }
          }
          // Moving the parent past this child and resetting this cursor to the empty node lets the
          // loop resume one level up.
          if (level > 0) {
            cursors[level - 1].let { it.index++ }
          }
          cursors[level].apply {
            @Suppress("UNCHECKED_CAST") buffer = TrieNode.EMPTY.buffer as Array<Any?>
            limit = 0
            index = 0
          }
          level--
        } else {
          depth = pathDepth
          return
        }
      }
      // Reached only after the loop has exhausted level 0.
      hasMore = false
    }
  }
  
  final override fun hasNext(): Boolean {
    return hasMore
  }
  
  override fun next(): Any? {
    if (hasNext()) {
      return cursors[depth].next().also {
        advance()
      }
    }
    throw NoSuchElementException()
  }
  
}
