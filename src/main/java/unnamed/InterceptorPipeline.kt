/*
 * Keeps an ordered list of phases, some replaced by PhaseGroup holders once they gain
 * interceptors, and runs the interceptors of all phases in phase order through a fast or a debug
 * runner. execute builds a cached interceptor list on first use and reuses it until addInterceptor
 * clears it. The cache is either empty, a single group's own list, or a freshly combined copy.
 * interceptorsShared and currentPhase record which of these is cached, so addInterceptor can
 * append to it in place when that keeps it in phase order.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * A sequence of ordered phases, each holding interceptors; [execute] runs the interceptors
 * of all phases in phase order.
 */
abstract class InterceptorPipeline(vararg phases: Phase) {

    init {
        // allocated but not kept
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Entries start as the given Phase objects; findPhase swaps an entry for a PhaseGroup the
     * first time that phase is looked up.
     */
    val phases: ArrayList<Any?> = CollectionsHelper.arrayListOf<Any?>(*phases) // List<PhaseGroup | Phase>

    @Volatile
    private var _interceptors: Any? =
        null // null, a phase group's interceptor list or a combined ArrayList

    /**
     * Total interceptors added through addInterceptor; execute uses it to choose between the
     * empty, single-group and combined cache.
     */
    var interceptorCount: Int = 0

    /**
     * When true, the cached list may already be held by a runner, so addInterceptor will not
     * append to it in place.
     */
    var interceptorsShared: Boolean = false

    /**
     * Phase whose group list is itself the cache; null when the cache is empty or a combined copy.
     */
    var currentPhase: Phase? = null

    abstract fun isDebug(): Boolean

    @Suppress("UNCHECKED_CAST")
    fun execute(
        context: Any,
        subject: Any,
        lq: PipelineContinuation
    ): Any? {
        val coroutineContext = lq.context

        // The cache is rebuilt only after construction or after addInterceptor has reset it to
        // null.
        if (_interceptors == null) {
            val notSharedCount = interceptorCount

            if (notSharedCount == 0) {
                _interceptors = EmptyItems.INSTANCE
                interceptorsShared = false
                currentPhase = null
            } else {
                var foundSingle = false

                if (notSharedCount == 1) {
                    // find first not empty phase
                    val index = CollectionsHelper.lastIndex(phases)

                    // With one interceptor, the first phase group with a non-empty list is used
                    // directly instead of copying it.
                    for (i in 0..index) {
                        val phase = phases[i] as? PhaseGroup
                        if (phase == null || phase.interceptors.isEmpty()) {
                            continue
                        }
                        val interceptors = phase.interceptors
                        foundSingle = true
                        // The group is flagged shared because the pipeline now runs its own list
                        // object.
                        phase.shared = true
                        _interceptors = interceptors
                        interceptorsShared = false
                        currentPhase = phase.phase
                        break
                    }
                }

                // Reached for more than one interceptor, or for a count of 1 with no non-empty
                // group.
                if (!foundSingle) {
                    // combine and set
                    result()
                }
            }
        }

        // Set before the runner gets the list, so a later addInterceptor call does not append to a
        // list being run.
        interceptorsShared = true
        val head = _interceptors as List<Any?>
        val debug = isDebug()
        // The debug runner is used when either PipelineSettings.forceDebugRunner or isDebug() is
        // true.
        return (if (!PipelineSettings.forceDebugRunner && !debug) {
            FastPipelineRunner(subject, context, head)
        } else {
            DebugPipelineRunner(context, head, subject, coroutineContext)
        }).execute(subject, lq)
    }

    /**
     * Concatenates the interceptors of each PhaseGroup in phase order into a new list; plain Phase
     * entries add nothing. Groups [a, b], [], [c] give [a, b, c].
     */
    private fun result() {
        val combined =
            ArrayList<Any?>().apply {
                for (phase in phases) {
                    when (phase) {
                        is PhaseGroup -> {
                            val interceptors = phase.interceptors
                            val otherSize = interceptors.size
                            ensureCapacity(this.size + otherSize)
                            for (i in 0 until otherSize) {
                                add(interceptors[i])
                            }
                        }
                    }
                }
            }

        _interceptors = combined

        interceptorsShared = false
        currentPhase = null
    }

    /**
     * Adds to [phase] with [block] interceptor. Could throw missing [phase] exception.
     */
    @Suppress("UNCHECKED_CAST")
    fun addInterceptor(phase: Phase, block: Function3<Any?, Any?, Any?, Any?>) {
        // findPhase here also turns a plain Phase entry into a PhaseGroup. An unknown phase throws
        // PipelineException.
        val phaseGroup = findPhase(phase) ?: throw PipelineException(
            "Phase $phase was not registered for this pipeline",
            6
        )

        val interceptors = _interceptors as List<Any?>?

        // For non-empty pipeline, try updating interceptors in-place if they are not shared already
        if (phases.isNotEmpty() && interceptors != null && !interceptorsShared && interceptors is MutableList<Any?>) {
            // In this case the cache is that phase's group list, so adding to it also adds to the
            // group.
            if (currentPhase == phase) {
                interceptors.add(block)
                interceptorCount++

                return
            }

            // Appending to the last phase keeps a combined cache in phase order, so the block goes
            // into both the group and the cache.
            if (phase === ListAccess.last(phases) || indexOfPhase(phase) == CollectionsHelper.lastIndex(phases)) {
                // if we add to the end of pipeline, just do in place writing
                val phaseGroupInList = findPhase(phase)!!

                phaseGroupInList.addInterceptor(block)
                interceptors.add(block)
                interceptorCount++

                return
            }
        }

        // Any other insertion point would break the cached order, so the block goes only to its
        // group and the cache is dropped. The next execute rebuilds it.
        phaseGroup.addInterceptor(block)
        interceptorCount++

        // pipeline is open again
        _interceptors = null
        interceptorsShared = false
        currentPhase = null
    }

    fun findPhase(phase: Phase): PhaseGroup? {
        for (index in 0 until phases.size) {
            val phaseInList = phases[index]
            when {
                phaseInList === phase -> {
                    // Replaces the plain Phase entry in place, so later lookups return this same
                    // group.
                    val phaseGroup = PhaseGroup(phase, LastRelation.INSTANCE)

                    phases[index] = phaseGroup

                    return phaseGroup
                }
                phaseInList is PhaseGroup -> {
                    if (phaseInList.phase === phase) {
                        return phaseInList
                    }
                }
            }
        }

        // Null means the phase is neither a plain entry nor the phase of any group.
        return null
    }

    fun indexOfPhase(phase: Phase): Int {
        for (index in 0 until phases.size) {
            val phaseInList = phases[index]
            if (phaseInList === phase || phaseInList is PhaseGroup && phaseInList.phase === phase) {
                return index
            }
        }

        // Uses the same identity match as findPhase but never converts entries; -1 when absent.
        return -1
    }

    fun containsPhase(phase: Phase): Boolean {
        for (index in 0 until phases.size) {
            val phaseInList = phases[index]
            if (phaseInList === phase || phaseInList is PhaseGroup && phaseInList.phase === phase) {
                return true
            }
        }

        return false
    }
}
