/*
 * A snapshot that only allows reads: it keeps a parent, registers itself with that parent on
 * construction, and reports isReadOnly true with no write observer. Attempts to modify a state
 * object or to register a child throw. apply ends the snapshot once, unregistering it from the
 * parent and releasing its handle under ObserverRegistry.LOCK.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateObject;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends SnapshotBase {

    public final SnapshotBase parent;

    public final Function1 readObserver;

    public ReadOnlySnapshot(int id, SnapshotIdSet invalid, Function1 readObserver, SnapshotBase parent) {
        super(id, invalid);

        invalid.getClass();
        parent.getClass();
        this.parent = parent;
        parent.registerChild(this);

        // A given observer is combined with the parent's through ComposedReadObserver; a null one
        // inherits the parent's as is, which may itself be null.
        if (readObserver != null) {
            Function1 parentObserver = parent.getReadObserver();
            readObserver = parentObserver != null
                    ? new ComposedReadObserver(readObserver, parentObserver, 2)
                    : readObserver;
        } else {
            readObserver = parent.getReadObserver();
        }

        this.readObserver = readObserver;
    }

    @Override
    public final void checkNotDisposed() {
    }

    @Override
    public final Function1 getReadObserver() {
        return readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void registerChild(SnapshotBase snapshot) {
        // Never returns normally, so a ReadOnlySnapshot cannot be the parent passed to another
        // snapshot's constructor.
        SnapshotErrors.reportWriteAttempt();
        throw null;
    }

    @Override
    public final void unregisterChild(SnapshotBase snapshot) {
        SnapshotErrors.reportWriteAttempt();
        throw null;
    }

    @Override
    public final void recordModified(StateObject object) {
        object.getClass();
        TypedDelegate observer = ObserverRegistry.OBSERVER;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void apply() {
        SnapshotBase parent = this.parent;

        // Guarded by closed, so a second apply does nothing.
        if (!closed) {
            if (id != parent.getId()) {
                dispose();
            }

            parent.unregisterChild(this);
            closed = true;

            synchronized (ObserverRegistry.LOCK) {
                int i = handle;
                // handle is set to -1 after release, so it is freed only once.
                if (i >= 0) {
                    ObserverRegistry.releaseHandle(i);
                    handle = -1;
                }
            }
        }
    }

    @Override
    public final SnapshotBase takeNestedSnapshot(Function1 readObserver) {
        // The nested snapshot reuses this snapshot's id and invalid set and registers with this
        // snapshot's parent, not with this snapshot, whose registerChild throws; its read observer
        // is composed with the parent's observer rather than this one's.
        return new ReadOnlySnapshot(id, invalid, readObserver, parent);
    }

}
