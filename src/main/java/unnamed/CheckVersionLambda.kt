/*
 * Reads the state and pairs it with true. If the read throws, it pairs a ReadFailureState holding
 * the coordinator's current version and the cause with true instead.
 */
package unnamed

import androidx.datastore.core.InterProcessCoordinator

public suspend fun checkVersion(reg: MethodRegistry): KeyValuePair<Any?, Boolean> {
    return try {
        val state = reg.readState(true)
        return KeyValuePair(state, true)
    }   catch (cause: Throwable) {
        val coordinator: InterProcessCoordinator = reg.interProcessCoordinator();
        val version = coordinator.getVersion();
        return KeyValuePair(ReadFailureState(version, cause), true)
    }
}
