/*
 * Runs the given suspend block with this scope as its receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.scopedInvoke(block: suspend CoroutineScope.() -> Unit) {
    block(this)
}
