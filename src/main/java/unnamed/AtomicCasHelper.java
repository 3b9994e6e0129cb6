package unnamed;

/**
 * Base of AbstractRemoteBase; the statics other left-out files call on it are not written here.
 */
public abstract class AtomicCasHelper {
}
