/*
 * Disk cache that wraps an LruDiskCache over the given file system. Each caller key is hashed
 * before it reaches the journal. Edits and reads go through the same hashing, so entries written
 * with b are found by get.
 */
package unnamed;

import coil.disk.DiskCache;

/**
 * Дисковый кеш, ключи которого хранятся в виде SHA-256-хэшей.
 */
public final class HashedDiskCache implements DiskCache {
  public final LruDiskCache journal;
  public final DelegatingFileSystem fileSystem;

  public HashedDiskCache(long maxSize, FilePath directory, DelegatingFileSystem fileSystem, CleanupDispatcher cleanupDispatcher) {
    this.fileSystem = fileSystem;
    this.journal = new LruDiskCache(maxSize, directory, fileSystem, cleanupDispatcher);
  }

  /** Возвращает файловую систему кеша. */
  @Override
  public final BaseFileSystem a() {
    return this.fileSystem;
  }

  /** Открывает запись для ключа или возвращает null. */
  @Override
  public final LazyValue b(String key) {
    ByteSequence empty = ByteSequence.EMPTY;
    // The SHA-256 digest, hex-encoded, turns any key into a fixed-length name; b and get must hash
    // identically or edits won't be visible to reads.
    key = StateKey.encodeUtf8(key).digest("SHA-256").hex();
    CacheEditor editor = this.journal.edit(key);
    return editor != null ? new LazyValue(editor) : null;
  }

  /**
   * Looks up a snapshot under the hashed key; returns null when the journal has no entry.
   */
  @Override
  public final SnapshotEntry get(String key) {
    ByteSequence empty = ByteSequence.EMPTY;
    key = StateKey.encodeUtf8(key).digest("SHA-256").hex();
    CacheSnapshot snapshot = this.journal.get(key);
    return snapshot != null ? new SnapshotEntry(snapshot) : null;
  }
}
