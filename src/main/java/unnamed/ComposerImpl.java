package unnamed;

/**
 * The composition a recompose scope belongs to, as the scope sees it: it takes an invalidated
 * scope back, with the instance that changed (null when none).
 */
public abstract class ComposerImpl {
    public abstract void invalidateScope(ComposeRecomposeScope scope, Object instance);
}
