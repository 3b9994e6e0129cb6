package unnamed;

/**
 * A recompose scope's list of the state it read; only held here.
 */
public interface ScopeChangeList {
}
