package unnamed;

/**
 * The per-child animation AnimatedLayoutParams carries; no built file calls a member of it.
 */
public abstract class ChildAnimation {
}
