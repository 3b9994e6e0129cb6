package unnamed;

/**
 * What a ConsentHandler may be asked to accept; the base handler accepts none.
 */
public final class ConsentTarget {
}
