/*
 * Applies a user's consent choice to one third-party SDK, chosen by type at construction. Type 0
 * drives Crashlytics data collection and type 1 drives IronSource consent. Success returns true.
 * Throwables from the SDK calls are caught, logged, and turned into false.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ironsource.mediationsdk.IronSource;
import com.usercentrics.sdk.log.UsercentricsLogger;

public final class SdkConsentAdapter extends ConsentHandler {

    public final int type;

    public final String name;

    public final UsercentricsLogger logger;

    private final boolean applyIronSourceConsent(boolean consentGiven, InitialValuesVariant consentVariant) {
        try {
            // Under CCPA the flag is inverted, e.g. consent given sets do_not_sell to "false".
            // Other variants pass consent straight to setConsent.
            if (consentVariant == InitialValuesVariant.CCPA) {
                IronSource.setMetaData("do_not_sell", String.valueOf(!consentGiven));
            } else {
                IronSource.setConsent(consentGiven);
            }
            return true;
        } catch (Throwable error) {
            logFailure(error);
            return false;
        }
    }

    @Override
    public final boolean applyConsent(boolean consentGiven, InitialValuesVariant consentVariant) {
        switch (this.type) {
            case 0:
                FirebaseCrashlytics firebaseCrashlytics = null;
                try {
                    // The instance is looked up by reflection. Any Throwable, such as Crashlytics
                    // being absent at runtime, leaves the instance null.
                    Object instance = FirebaseCrashlytics.class.getMethod("getInstance", null).invoke(null, null);
                    if (instance instanceof FirebaseCrashlytics) {
                        firebaseCrashlytics = (FirebaseCrashlytics) instance;
                    }
                } catch (Throwable ignored) {
                }
                // A missing instance returns false without logging, unlike a failure while setting
                // collection.
                if (firebaseCrashlytics == null) {
                    return false;
                }
                try {
                    firebaseCrashlytics.setCrashlyticsCollectionEnabled(consentGiven);
                    return true;
                } catch (Throwable error) {
                    logFailure(error);
                    return false;
                }
            default:
                return applyIronSourceConsent(consentGiven, consentVariant);
        }
    }

    @Override
    public final UsercentricsLogger getLogger() {
        switch (this.type) {
            case 0:
                return this.logger;
            default:
                return this.logger;
        }
    }

    @Override
    public final String getLabel() {
        switch (this.type) {
            case 0:
                return this.name;
            default:
                return this.name;
        }
    }

    public SdkConsentAdapter(UsercentricsLogger logger, int type) {
        // The label passed up is "Iron Source" only for type 1 and "Crashlytics" otherwise,
        // matching the name stored below.
        super(type == 1 ? "Iron Source" : "Crashlytics", logger, null);
        this.type = type;
        switch (type) {
            case 1:
                this.name = "Iron Source";
                this.logger = logger;
                return;
            default:
                this.name = "Crashlytics";
                this.logger = logger;
                return;
        }
    }
}
