package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A walk's configuration, as FileTreeIterator reads it: the handler for a directory it cannot list.
 */
public abstract class WalkerConfig {
    public Function2 onError;
}
