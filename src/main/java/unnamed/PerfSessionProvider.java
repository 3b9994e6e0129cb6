package unnamed;

import java.util.UUID;

/**
 * Firebase Performance's session holder as the shrinker left it: one perf session for the process,
 * whose id every trace and network metric carries.
 */
public final class PerfSessionProvider {
    private static final PerfSessionProvider instance = new PerfSessionProvider();

    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public static PerfSessionProvider getInstance() {
        return instance;
    }

    public String sessionId() {
        return sessionId;
    }
}
