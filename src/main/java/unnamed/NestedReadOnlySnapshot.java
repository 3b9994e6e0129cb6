/*
 * Delegates every id, invalid set, read-only flag, disposal check and modification record to
 * getCurrentSnapshot. That returns the parent or, with no parent, whatever the global snapshot
 * holds at that moment, so the delegate can change between calls. Only the read observer is fixed,
 * merged once in the constructor. It reports no write observer, rejects child registration, and
 * wraps a snapshot taken from the current delegate when asked for a nested one.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateObject;

import kotlin.jvm.functions.Function1;

/**
 * A snapshot that forwards its state to its parent, or to the current global snapshot when it
 * has none, while reporting reads to a merged read observer.
 */
public final class NestedReadOnlySnapshot extends SnapshotBase {
    public final SnapshotBase parent;
    public final boolean readOnly;
    public final Function1 readObserver;

    /**
     * The second merge input is the parent's read observer. If the parent is null or has none, the
     * global snapshot's observer is used, and that snapshot must be a RootSnapshot or the cast
     * fails.
     */
    public NestedReadOnlySnapshot(SnapshotBase parent, Function1 readObserver, boolean readOnly) {
        super(0, SnapshotIds.EMPTY);
        this.parent = parent;
        this.readOnly = readOnly;
        Function1 parentObserver;
        if (parent == null || (parentObserver = parent.getReadObserver()) == null) {
            parentObserver = ((RootSnapshot) Snapshots.currentGlobalSnapshot.get()).readObserver;
        }
        this.readObserver = Snapshots.mergedReadObserver(readObserver, parentObserver, false);
    }

    /**
     * Only sets closed. The delegate is touched only through the parent call below.
     */
    @Override
    public final void apply() {
        closed = true;
        // When the flag is set the parent is closed along with this snapshot
        if (readOnly) {
            SnapshotBase parent = this.parent;
            if (parent != null) {
                parent.apply();
            }
        }
    }

    @Override
    public final int getId() {
        return getCurrentSnapshot().getId();
    }

    @Override
    public final SnapshotIds getInvalid() {
        return getCurrentSnapshot().getInvalid();
    }

    @Override
    public final Function1 getReadObserver() {
        return readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return getCurrentSnapshot().isReadOnly();
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    /**
     * If the helper returns, throw null still ends the call with a NullPointerException, so
     * registration never succeeds here.
     */
    @Override
    public final void registerChild(SnapshotBase snapshot) {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void unregisterChild(SnapshotBase snapshot) {
        Errors.unsupported();
        throw null;
    }

    @Override
    public final void checkNotDisposed() {
        getCurrentSnapshot().checkNotDisposed();
    }

    @Override
    public final void recordModified(StateObject state) {
        getCurrentSnapshot().recordModified(state);
    }

    /**
     * Merges the caller's observer with this one, then attaches the result to a transparent
     * wrapper around a nested snapshot of the current delegate that has no observer of its own.
     */
    @Override
    public final SnapshotBase takeNestedSnapshot(Function1 readObserver) {
        Function1 mergedReadObserver = Snapshots.mergedReadObserver(readObserver, this.readObserver, true);
        return Snapshots.createTransparentSnapshot(getCurrentSnapshot().takeNestedSnapshot(null), mergedReadObserver, true);
    }

    /**
     * Read anew on every call rather than cached, so the global fallback follows changes to the
     * current global snapshot.
     */
    public final SnapshotBase getCurrentSnapshot() {
        SnapshotBase parent = this.parent;
        if (parent == null) {
            parent = (SnapshotBase) Snapshots.currentGlobalSnapshot.get();
        }
        return parent;
    }
}
