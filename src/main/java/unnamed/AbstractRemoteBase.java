/*
 * Abstract type that adds no members, so subclasses get AtomicCasHelper's behavior unchanged.
 */
package unnamed;

public abstract class AbstractRemoteBase extends AtomicCasHelper {
}
