package unnamed;

import java.util.List;

/**
 * An implementation of {@link ads_mobile_sdk.UiThreadStats} that returns null for all stats.
 */
public final class NullThreadStats implements ads_mobile_sdk.UiThreadStats {

    /**
     * Every getter returns null instead of an empty list or zero, so callers must treat null as no
     * data.
     */
    @Override
    public final List getTaskTimes() {
        return null;
    }

    @Override
    public final List getTaskLabels() {
        return null;
    }

    @Override
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        return null;
    }
}
