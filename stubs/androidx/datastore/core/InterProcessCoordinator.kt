// Stands in for androidx.datastore.core.InterProcessCoordinator (DataStore): the coordinator whose current data version
// CheckVersionLambda reads when a state read fails.
package androidx.datastore.core

interface InterProcessCoordinator {
    suspend fun getVersion(): Int
}
