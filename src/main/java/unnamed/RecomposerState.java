/*
 * Enumerates the states a recomposer can be in, from ShutDown to PendingWork.
 */
package unnamed;

public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}
