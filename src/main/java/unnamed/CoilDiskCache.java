/*
 * Adapts a DiskLruCache journal to Coil's DiskCache interface. Each caller key is hashed with
 * SHA-256 before it reaches the journal, so any string, however long, becomes a 64-character hex
 * key.
 */
package unnamed;

import coil.disk.DiskCache;

public final class CoilDiskCache implements DiskCache {

    public final DiskLruCache journal;

    public final FileSystem fileSystem;

    public CoilDiskCache(long j, CoroutineServiceElement coroutineServiceElement, FileSystem fileSystem, FilePath directory) {
        this.fileSystem = fileSystem;
        this.journal = new DiskLruCache(j, coroutineServiceElement, this.fileSystem, directory);
    }

    @Override
    public final Wrapper a(String str) {
        // A null editor from the journal yields null instead of a Wrapper, so callers must check
        // for null.
        CacheEditor editor = this.journal.edit(ByteStrings.encodeUtf8(str).digest("SHA-256").hex());
        if (editor == null) {
            return null;
        }
        return new Wrapper(editor);
    }

    @Override
    public final hs3Snapshot get(String str) {
        // Uses the same hashing as a(String), so both methods address the same journal entry for a
        // given key. A missing snapshot yields null.
        ScopedReference snapshot = this.journal.get(ByteStrings.encodeUtf8(str).digest("SHA-256").hex());
        if (snapshot == null) {
            return null;
        }
        return new hs3Snapshot(snapshot);
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }
}
