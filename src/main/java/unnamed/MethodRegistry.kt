package unnamed

import androidx.datastore.core.InterProcessCoordinator

/**
 * The datastore that checkVersion reads: its state read and its inter-process coordinator.
 */
interface MethodRegistry {
    suspend fun readState(requireLock: Boolean): Any?

    fun interProcessCoordinator(): InterProcessCoordinator
}
