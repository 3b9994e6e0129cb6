package unnamed;

import java.io.Closeable;

/**
 * A {@link Closeable} wrapper around a {@link ReferenceHandle} that decrements
 * the reference count when closed.
 *
 * On {@link #close()}, the internal reference count will be decremented and the
 * underlying {@link ReferenceHandle} will be handed back to its owner if there are
 * no more active references and it is marked as released.
 */
public final class ScopedReference implements Closeable {

  public final ReferenceOwner owner;
  public final ReferenceHandle handle;
  public boolean closed;

  /**
   * Create a new {@link ScopedReference} wrapper around a {@link ReferenceHandle}.
   *
   * @param owner the owner of this scoped reference.
   * @param handle the handle that should be wrapped by this instance.
   */
  public ScopedReference(ReferenceOwner owner, ReferenceHandle handle) {
    this.owner = owner;
    this.handle = handle;
  }

  /**
   * Decrements the reference count on the underlying {@link ReferenceHandle}.
   *
   * If the underlying {@link ReferenceHandle} is marked as released and
   * there are no other holders, the owner releases it.
   */
  @Override
  public final void close() {
    // The closed flag makes repeated close calls no-ops, so each wrapper lowers the count at most
    // once.
    if (!closed) {
      closed = true;
      // The count and the released mark are read and changed under the owner's lock. A handle is
      // handed back only when both hold: no holders left and marked released.
      synchronized (owner) {
        handle.refCount--;
        if (handle.refCount == 0 && handle.released) {
          ReferenceOwnerCompanion companion = ReferenceOwner.Companion;
          owner.release(handle);
        }
      }
    }
  }
}
