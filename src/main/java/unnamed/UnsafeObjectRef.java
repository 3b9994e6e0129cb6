package unnamed;

/**
 * Holder of the reference field that CasLoopHelper swaps; the files use it as a type only.
 */
public abstract class UnsafeObjectRef {
}
