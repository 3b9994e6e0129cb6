/*
 * Names the session sampling rate setting for AppUtils: getLabel returns the qualified key and
 * getTag the short key. sharedInstance is a static slot.
 */
package unnamed;

public final class SessionSamplingRateConfig extends AppUtils {

    public static SessionSamplingRateConfig sharedInstance;

    @Override
    public final String getLabel() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String getTag() {
        return "sessions_sampling_percentage";
    }

    public SessionSamplingRateConfig(int i) {
        super(i);
    }
}
