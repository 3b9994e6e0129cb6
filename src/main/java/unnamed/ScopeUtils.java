package unnamed;

/** The list view a SetBase keeps of its elements; no built file reads a member of it. */
public abstract class ScopeUtils {
}
