/*
 * Time provider that returns a new Timestamp of the current wall-clock time in milliseconds on
 * each call, through one shared instance.
 */
package unnamed;

import com.google.firebase.sessions.TimeProvider;

public final class SystemTimeProvider implements TimeProvider {

    @Override
    public final Timestamp a() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static final SystemTimeProvider INSTANCE = new SystemTimeProvider();
}
