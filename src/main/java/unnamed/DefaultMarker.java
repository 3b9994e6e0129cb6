/*
 * Final subclass of AtomicHelper that adds no members of its own.
 */
package unnamed;

public final class DefaultMarker extends AtomicHelper {
        }
