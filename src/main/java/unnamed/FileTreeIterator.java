/*
 * Walks one directory level, returning each child, then the directory itself once, then null.
 */
package unnamed;

import java.io.File;

import kotlin.io.AccessDeniedException;
import kotlin.jvm.functions.Function2;

public final class FileTreeIterator extends FileTreeNode {
    public File[] children;
    public int childIndex;
    public boolean listingFailed;
    public boolean rootReturned;
    public final FileTreeWalker walker;

    public FileTreeIterator(FileTreeWalker fileTreeWalker, File file) {
        super(file);
        file.getClass();
        this.walker = fileTreeWalker;
    }

    @Override
    public final File next() {
        boolean failed = this.listingFailed;
        File file = this.root;
        // The listing is read on the first call only; a null listFiles result goes to onError with
        // an AccessDeniedException when a handler is set, and listingFailed blocks any retry.
        if (!failed && this.children == null) {
            File[] listed = file.listFiles();
            this.children = listed;
            if (listed == null) {
                Function2 errorHandler = ((WalkerConfig) this.walker.config).onError;
                if (errorHandler != null) {
                    errorHandler.invoke(file, new AccessDeniedException(file, null, null));
                }
                this.listingFailed = true;
            }
        }
        File[] entries = this.children;
        // Example: a directory holding a and b yields a, b, the directory, then null; a failed
        // listing yields only the directory.
        if (entries != null && this.childIndex < entries.length) {
            entries.getClass();
            int index = this.childIndex;
            this.childIndex = index + 1;
            return entries[index];
        }
        if (this.rootReturned) {
            return null;
        }
        this.rootReturned = true;
        return file;
    }
}
