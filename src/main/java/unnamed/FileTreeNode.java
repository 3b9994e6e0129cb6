package unnamed;

import java.io.File;

/**
 * Base of FileTreeIterator: the directory it walks, and the step that gives the next file.
 */
public abstract class FileTreeNode {
    public final File root;

    public FileTreeNode(File root) {
        this.root = root;
    }

    public abstract File next();
}
