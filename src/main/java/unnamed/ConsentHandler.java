/*
 * Base for handlers that apply a consent decision, each with a label, a logger and an optional
 * priority; subclasses implement applyConsent and may override accepts, which returns false here.
 */
package unnamed;

import com.usercentrics.sdk.log.UsercentricsLogger;

public abstract class ConsentHandler {
    public final UsercentricsLogger logger;
    public final String label;
    public final Integer priority;

    public ConsentHandler(String label, UsercentricsLogger logger, Integer priority) {
        NullChecks.checkNotNullParameter(logger, "logger");
        this.label = label;
        this.logger = logger;
        this.priority = priority;
    }

    public abstract boolean applyConsent(boolean consentGiven, InitialValuesVariant variant);

    public boolean accepts(ConsentTarget target) {
        return false;
    }

    public UsercentricsLogger getLogger() {
        return this.logger;
    }

    public String getLabel() {
        return this.label;
    }

    public Integer getPriority() {
        return this.priority;
    }

    /**
     * Reads the logger and label through their getters, so subclass overrides are used; a null
     * label prints as "null" in the message.
     */
    public final void logFailure(Throwable throwable) {
        UsercentricsLogger usercentricsLogger = this.getLogger();
        String string = this.getLabel();
        usercentricsLogger.b("Failed to apply consent to " + string, throwable);
    }
}
