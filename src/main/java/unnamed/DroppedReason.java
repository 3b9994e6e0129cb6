package unnamed;

/**
 * Why a log event was dropped; the one reason a file names.
 */
public enum DroppedReason {
    INVALID_PAYLOD
}
