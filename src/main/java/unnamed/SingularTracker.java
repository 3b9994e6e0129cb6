/*
 * Applies a consent decision to the Singular tracking SDK, reporting a failure instead of throwing
 * if the SDK cannot be used. It registers under the label "Singular" and exposes the logger it was
 * given.
 */
package unnamed;

import com.singular.sdk.Singular;
import com.usercentrics.sdk.log.UsercentricsLogger;

public final class SingularTracker extends ConsentHandler {
    public final String name;
    public final UsercentricsLogger logger;

    public static void limitDataSharing(boolean enabled) {
        // The flag is inverted: accepted consent turns the data-sharing limit off.
        Singular.limitDataSharing(!enabled);
    }

    @Override
    public final UsercentricsLogger getLogger() {
        return logger;
    }

    @Override
    public final String getLabel() {
        return name;
    }

    @Override
    public final boolean applyConsent(boolean isConsentAccepted, InitialValuesVariant initialValues) {
        try {
            // Checks that the SDK class can be loaded. If it is absent, the thrown exception goes
            // to the catch, which logs it and returns false.
            Class.forName("com.singular.sdk.Singular");
            SingularTracker.limitDataSharing(isConsentAccepted);
            // The data-sharing limit is always set first. Consent then resumes tracking and opts
            // in, while refusal stops all tracking.
            if (isConsentAccepted) {
                Singular.resumeAllTracking();
                Singular.trackingOptIn();
            } else {
                Singular.stopAllTracking();
            }
            return true;
        } catch (Throwable error) {
            this.logFailure(error);
            return false;
        }
    }

    public SingularTracker(UsercentricsLogger logger) {
        super("Singular", logger, null);
        name = "Singular";
        this.logger = logger;
    }
}
