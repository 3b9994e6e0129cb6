/*
 * A job node that is either the whole state of a job or one entry in the job's lock-free list of
 * nodes. dispose loops over the job's current state. If the state is this node, a CAS replaces it
 * with EMPTY_ACTIVE. If the state is an incomplete state backed by a list, the node is unlinked by
 * swapping its next pointer for a removal marker. In every other case nothing changes. job is
 * lateinit, so it must be set before dispose, parent or toString run.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.Job

abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    lateinit var job: JobSupport
    /**
     * When the node stands alone as the job's state, the job reads as active and has no list.
     */
    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null

    // Detaches this node: resets the job's state if this node is the whole state,
    // otherwise unlinks the node from the job's list.
    final override fun dispose() {
        val currentJob = job
        while (true) {
            val stateUpdater = JobSupport.stateUpdater
            val state = stateUpdater.get(currentJob)
            if (state !is JobNode) {
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.nextUpdater
                        val next = nextUpdater.get(this)
                        // A marker in next means the node was already removed, so a repeated
                        // dispose simply returns.
                        if (next is RemovedMarker) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val node = next as LockFreeLinkedListNode
                        val removedRefUpdater = LockFreeLinkedListNode.removedRefUpdater
                        // Each successor keeps one cached marker, which is reused instead of being
                        // allocated again.
                        var removed = removedRefUpdater.get(node) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(node)
                            removedRefUpdater.set(node, removed)
                        }
                        // If next has changed, the outer loop reads it again rather than retrying
                        // with the stale value.
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                node.correctPrev()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            val emptyActive = JobStates.EMPTY_ACTIVE
            do {
                if (stateUpdater.compareAndSet(currentJob, state, emptyActive)) {
                    return
                }
            } while (stateUpdater.get(currentJob) === state)
        }
    }

    abstract fun isOnCancelling(): Boolean

    abstract fun onCancellation(cause: Throwable?)

    open val parent: Job get() = job
    final override fun toString(): String = "${this::class.java.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
