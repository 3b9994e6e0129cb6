package unnamed;

/**
 * The walk a FileTreeIterator belongs to: its configuration, which the iterator reads as a WalkerConfig.
 */
public abstract class FileTreeWalker {
    public Object config;
}
