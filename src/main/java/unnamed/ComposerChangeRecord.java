package unnamed;

/**
 * A recompose scope's record of what changed in its composer; only held here.
 */
public interface ComposerChangeRecord {
}
