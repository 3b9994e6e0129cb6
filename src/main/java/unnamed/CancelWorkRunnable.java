/*
 * Cancels one unit of work by its UUID inside a store transaction, then reschedules work with the
 * database's settings, store and schedulers.
 */
package unnamed;

import java.util.UUID;

public final class CancelWorkRunnable extends WorkCancellation {
    public final UUID workId;
    public final WorkManagerState database;

    public CancelWorkRunnable(WorkManagerState database, UUID workId) {
        super();
        this.database = database;
        this.workId = workId;
    }

    @Override
    public final void execute() {
        WorkStore workStore;
        workStore = database.store;
        workStore.beginTransaction();
        try {
            // The transaction is marked successful only if cancel returns normally. endTransaction
            // runs either way, and scheduling below runs only when no exception escaped.
            WorkCancellation.cancel(database, workId.toString());
            workStore.setTransactionSuccessful();
        } finally {
            workStore.endTransaction();
        }
        WorkScheduling.schedule(database.settings, database.store, database.schedulers);
    }
}
