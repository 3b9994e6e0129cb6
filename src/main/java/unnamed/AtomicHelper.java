package unnamed;

/**
 * Base of DefaultMarker and the compare-and-set helpers of futures; no member is called by a built file.
 */
public abstract class AtomicHelper {
}
