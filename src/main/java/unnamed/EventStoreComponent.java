/*
 * Groups the configuration, clock and providers of an event-storing component. Closing the
 * component closes the EventStore obtained from eventStoreProvider.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Provider;

public final class EventStoreComponent implements Closeable, AutoCloseable {
    public ComponentConfig config;
    public ClockSource timeSource;

    public Provider executorProvider;
    /** Provider of an EventStore. */
    public Provider eventStoreProvider;
    public Provider contextProvider;
    public Provider clockProvider;
    public Provider uploaderProvider;

    /**
     * close fetches the store from the provider at call time and closes that instance.
     */
    @Override
    public final void close() throws IOException {
        ((EventStore) eventStoreProvider.get()).close();
    }
}
