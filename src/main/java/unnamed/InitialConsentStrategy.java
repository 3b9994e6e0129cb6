/*
 * Chooses which consent variant applies to the user (DEFAULT with its GDPR rules, CCPA or TCF),
 * writes the initial consent state of each service, and decides whether the first consent layer
 * must be shown. a() picks the variant from the CCPA and TCF settings and the resolved location,
 * stores it in the variant field and then calls c(). c() either resets existing consents or
 * applies the pending essential and non-essential changes, accepting everything implicitly where
 * isImplicitAcceptAllRequired says so. b() reads the same variant field and throws while it is
 * still null, so a() has to run before b().
 */
package unnamed;

import com.usercentrics.sdk.acm.service.AdditionalConsentModeService;
import com.usercentrics.sdk.core.settings.SettingsOrchestrator;
import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.services.ccpa.ICcpa;
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.initialValues.InitialValuesStrategy;
import com.usercentrics.sdk.services.settings.ISettingsLegacy;
import com.usercentrics.sdk.services.tcf.TCFUseCase;
import com.usercentrics.sdk.v2.consent.data.DataTransferObject;
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;
import com.usercentrics.sdk.v2.location.service.ILocationService;
import com.usercentrics.sdk.v2.settings.data.CCPASettings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InitialConsentStrategy implements InitialValuesStrategy {

    @NotNull
    public static final InitialConsentStrategyCompanion Companion = new InitialConsentStrategyCompanion();
    /**
     * Regulation mode that a() assumes when CCPA is enabled but the legacy CCPA settings give no
     * mode.
     */
    public static final RegulationMode defaultLocationMode = RegulationMode.US_CA_ONLY;
    /**
     * Set only by a(). b(), c(), d() and acceptAllImplicitly all read it, and b() throws while it
     * is still null.
     */
    public ConsentVariant variant;
    public final ConsentUpdater settingsUpdater;
    public final DeviceStorage deviceStorage;
    public final ISettingsLegacy settings;
    public final ILocationService locationService;
    public final TCFUseCase tcfUseCase;
    public final CcpaContext ccpaUseCase;
    public final GdprContext gdprConsentService;
    public final GdprContext gdprService;
    public final SettingsOrchestrator settingsOrchestrator;
    public final AdditionalConsentModeService additionalConsentModeService;
    public final UsercentricsLogger logger;

    public InitialConsentStrategy(@NotNull ConsentUpdater settingsUpdater, @NotNull DeviceStorage deviceStorage, @NotNull ISettingsLegacy settings, @NotNull ILocationService locationService, @NotNull TCFUseCase tcfUseCase, CcpaContext ccpaUseCase, GdprContext gdprConsentService, GdprContext gdprService, @NotNull SettingsOrchestrator settingsOrchestrator, @NotNull AdditionalConsentModeService additionalConsentModeService, @NotNull UsercentricsLogger logger) {
        super();
        this.settingsUpdater = settingsUpdater;
        this.deviceStorage = deviceStorage;
        this.settings = settings;
        this.locationService = locationService;
        this.tcfUseCase = tcfUseCase;
        this.ccpaUseCase = ccpaUseCase;
        this.gdprConsentService = gdprConsentService;
        this.gdprService = gdprService;
        this.settingsOrchestrator = settingsOrchestrator;
        this.additionalConsentModeService = additionalConsentModeService;
        this.logger = logger;
    }

    @Override
    public final void a(@NotNull String traceId, boolean consentsExist) {
        SettingsData settingsData = this.settings.a();
        UsercentricsLocation location = this.locationService.getLocation();
        CCPASettings settingsLegacyCcpa = settingsData.ccpa;
        boolean ccpaEnabled;
        // CCPA counts as enabled when the legacy CCPA flag h is set or a US framework name is
        // configured, even when there are no legacy CCPA settings at all.
        if (settingsLegacyCcpa != null && settingsLegacyCcpa.h || settingsData.usFramework != null) {
            ccpaEnabled = true;
        } else {
            ccpaEnabled = false;
        }
        boolean tcfEnabled = settingsData.tcfEnabled;
        // CCPA takes precedence: TCF is chosen only when CCPA is disabled, and DEFAULT stays when
        // neither applies or the location does not match the mode.
        ConsentVariant variant = ConsentVariant.DEFAULT;
        if (ccpaEnabled) {
            RegulationMode regulationMode;
            if (settingsLegacyCcpa == null || (regulationMode = settingsLegacyCcpa.i) == null) {
                regulationMode = defaultLocationMode;
            }

            // Ordinal 0 needs the location's a field to equal "US" and its b field to equal "CA",
            // exactly or through StringHelpers.matches. Ordinal 1 needs only the "US" match, and
            // ordinal 2 picks CCPA everywhere. For example, a = "US" with b = "NY" stays DEFAULT
            // under ordinal 0 but becomes CCPA under ordinal 1.
            switch (regulationMode.ordinal()) {
                case 0: {
                    String country = location.b;
                    if (Checks.areEqual(location.a, "US")
                            && (Checks.areEqual(country, "CA") || StringHelpers.matches(country, "CA", false))) {
                        variant = ConsentVariant.CCPA;
                    }
                    break;
                }
                case 1:
                    if (Checks.areEqual(location.a, "US")) {
                        variant = ConsentVariant.CCPA;
                    }
                    break;
                case 2:
                    variant = ConsentVariant.CCPA;
                    break;
                default:
                    // For any other ordinal the method returns without storing a variant or
                    // calling c().
                    ErrorHandler.unreachable();
                    return;
            }
        } else {
            if (tcfEnabled) {
                variant = ConsentVariant.TCF;
            }
        }
        // Stored before c() is called, because c() and the helpers it calls read this field.
        this.variant = variant;
        this.c(traceId, consentsExist);
    }

    @Override
    @Nullable
    public final LayerType b() {
        // When the orchestrator's h() is true, no layer is shown whatever the variant. This check
        // runs before the null check on variant, so no exception is thrown in that case.
        if (this.settingsOrchestrator.h()) {
            return LayerType.NONE;
        }
        ConsentVariant variant = this.variant;
        if (variant != null) {
            // the location is only resolved when a branch needs it
            LazyValue location$delegate = new LazyValue(new IndexedLambda(this, 19));
            SettingsData settings = this.settings.a();
            Number requestTimeoutMilliSeconds = settings.resurfaceTimestamp;
            Long resurfaceMillis = null;
            if (requestTimeoutMilliSeconds != null) {
                // the configured value is given in seconds
                resurfaceMillis = Long.valueOf(requestTimeoutMilliSeconds.longValue() * 1000L);
            }
            Long tCFSavedVersion2 = this.deviceStorage.e();
            boolean settingsChanged = this.deviceStorage.b();
            boolean versionChanged;
            // A settings version change counts only when storage e() holds a value and storage b()
            // reports true.
            if (tCFSavedVersion2 != null && settingsChanged) {
                versionChanged = true;
            } else {
                versionChanged = false;
            }
            // Manual resurface fires when the current time is past the resurface moment and the
            // stored value from e() (0 when absent) lies before it. Example: with resurface at
            // 5000 ms, stored 4000 and now 6000, the result is true; with stored 5000 it is false,
            // because the comparison is strict.
            boolean manualResurface = false;
            if (resurfaceMillis != null) {
                Long tCFSavedVersion3 = this.deviceStorage.e();
                long savedDate = 0;
                if (tCFSavedVersion3 != null) {
                    savedDate = tCFSavedVersion3.longValue();
                }
                Timestamp now = new Timestamp();
                manualResurface = now.getMillis() > resurfaceMillis.longValue() && savedDate < resurfaceMillis.longValue();
            }
            // Each variant branch checks its causes in a fixed order and returns FIRST_LAYER on
            // the first one that holds, logging that cause; NONE means no cause applied.
            switch (variant.ordinal()) {
                case 0: {
                    GdprSettings gdprSettings = settings.gdpr;
                    boolean isUserInEU = ((UsercentricsLocation) location$delegate.getValue()).b();
                    UsercentricsLogger gdprLogger = this.gdprService.logger;
                    // Without GDPR settings, the EU-only option counts as off and reshowDays as 0,
                    // so the layer then depends only on manual resurface, missing consent and a
                    // version change.
                    boolean displayOnlyForEu = gdprSettings != null ? gdprSettings.displayOnlyForEu : false;
                    int reshowDays = 0;
                    if (gdprSettings != null) {
                        Integer configuredDays = gdprSettings.reshowDays;
                        if (configuredDays != null) {
                            reshowDays = configuredDays;
                        }
                    }
                    boolean consentMissing = this.gdprService.isConsentMissing();
                    if (manualResurface) {
                        gdprLogger.b("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null);
                        return LayerType.FIRST_LAYER;
                    }
                    // Manual resurface applies to every user. The remaining GDPR causes, including
                    // a version change, are checked only when the EU-only option is off or the
                    // user is in the EU.
                    if (!displayOnlyForEu || isUserInEU) {
                        if (consentMissing) {
                            gdprLogger.b("SHOW_CMP cause: [GDPR] This user has not yet provided consent", null);
                            return LayerType.FIRST_LAYER;
                        }
                        Long consentDate = this.gdprService.storage.e();
                        // A reshowDays of 0 disables this check. Otherwise the layer shows once
                        // the current time is strictly after the date derived from the stored
                        // consent time and reshowDays.
                        if (reshowDays != 0 && consentDate != null) {
                            Timestamp reshowDate = new Timestamp(consentDate.longValue()).plus(2, reshowDays);
                            if (Checks.compare(new Timestamp().getMillis(), reshowDate.getMillis()) > 0) {
                                gdprLogger.b("SHOW_CMP cause: [GDPR] The 'Reshow GDPR CMP' option is enabled and the configured time has passed", null);
                                return LayerType.FIRST_LAYER;
                            }
                        }
                        if (versionChanged) {
                            gdprLogger.b("SHOW_CMP cause: Settings version has changed", null);
                            return LayerType.FIRST_LAYER;
                        }
                    }
                    return LayerType.NONE;
                }
                case 1: {
                    CCPASettings settingsLegacyCcpa2 = settings.ccpa;
                    String groupName = settings.usFramework;
                    CcpaContext useCase = this.ccpaUseCase;
                    UsercentricsLogger ccpaLogger = (UsercentricsLogger) useCase.logger;
                    Boolean ccpaStatus = ((ICcpa) useCase.ccpa).d().c;
                    // A null first-initialization timestamp marks the first initialization and
                    // also skips the reshow-days check below.
                    Long firstInitializationTimestamp = ((DeviceStorage) useCase.storage).x();
                    boolean isFirstInitialization = true;
                    if (firstInitializationTimestamp != null) {
                        isFirstInitialization = false;
                    }
                    // Without legacy CCPA settings, the first-visit cause is off and
                    // reshowAfterDays is null, so neither can show the layer.
                    boolean shouldDisplayCCPA = false;
                    if (settingsLegacyCcpa2 != null) {
                        shouldDisplayCCPA = settingsLegacyCcpa2.j;
                    }
                    if (manualResurface) {
                        ccpaLogger.b("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null);
                        return LayerType.FIRST_LAYER;
                    }
                    if (versionChanged) {
                        ccpaLogger.b("SHOW_CMP cause: Settings version has changed", null);
                        return LayerType.FIRST_LAYER;
                    }
                    // A null status counts as not FALSE, so only an explicit FALSE suppresses the
                    // first-visit and reshow causes; manual resurface and a version change above
                    // still apply.
                    if (!Checks.areEqual(ccpaStatus, Boolean.FALSE)) {
                        if (isFirstInitialization && shouldDisplayCCPA) {
                            ccpaLogger.b(TemplateUtils.fillUsFramework("SHOW_CMP cause: [##us_framework##] The 'Show CMP on first time visit' option is enabled and it is the first initialization", groupName), null);
                            return LayerType.FIRST_LAYER;
                        }
                        Integer reshowAfterDays;
                        if (settingsLegacyCcpa2 != null) {
                            reshowAfterDays = settingsLegacyCcpa2.k;
                        } else {
                            reshowAfterDays = null;
                        }
                        if (reshowAfterDays != null && firstInitializationTimestamp != null) {
                            Timestamp firstInitialization = new Timestamp(firstInitializationTimestamp.longValue());
                            // Compares whole-day counts strictly: with the first initialization on
                            // day 100 and reshowAfterDays 30, day 131 shows the layer and day 130
                            // does not.
                            if (((Number) new Timestamp().dayCount.getValue()).intValue() - ((Number) firstInitialization.dayCount.getValue()).intValue()
                                    > reshowAfterDays.intValue()) {
                                ccpaLogger.b(TemplateUtils.fillUsFramework("SHOW_CMP cause: [##us_framework##] The 'Reshow ##us_framework## CMP' configured time has passed", groupName), null);
                                return LayerType.FIRST_LAYER;
                            }
                        }
                    }
                    return LayerType.NONE;
                }
                case 2: {
                    boolean hasCmpSettings = this.tcfUseCase.m();
                    boolean purposeConsentForGdprOnly = this.tcfUseCase.q();
                    boolean areAllDomainsOrTemplatesUnknown = this.gdprService.isConsentMissing();
                    int day = this.tcfUseCase.n();
                    this.tcfUseCase.o();
                    boolean shouldResurfaceATP = this.tcfUseCase.f();
                    UsercentricsLogger tcfLogger = this.gdprConsentService.logger;
                    // TCF causes run in this order: manual resurface, version change, missing
                    // consent reported by gdprService, tcfUseCase m(), tcfUseCase q(), the
                    // day-based resurface and finally tcfUseCase f().
                    if (manualResurface) {
                        tcfLogger.b("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null);
                        return LayerType.FIRST_LAYER;
                    }
                    if (versionChanged) {
                        tcfLogger.b("SHOW_CMP cause: Settings version has changed", null);
                        return LayerType.FIRST_LAYER;
                    }
                    if (areAllDomainsOrTemplatesUnknown) {
                        tcfLogger.b("SHOW_CMP cause: [TCF] This user has not yet provided consent (not even on GDPR services)", null);
                        return LayerType.FIRST_LAYER;
                    }
                    if (hasCmpSettings) {
                        tcfLogger.b("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and selected vendors include undisclosed or changes in their declared Legal Basis", null);
                        return LayerType.FIRST_LAYER;
                    }
                    if (purposeConsentForGdprOnly) {
                        tcfLogger.b("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and a new vendor was added from the GVL", null);
                        return LayerType.FIRST_LAYER;
                    }
                    Long day2 = this.gdprConsentService.storage.e();
                    // A value of 0 from tcfUseCase n() disables the time-based resurface; the
                    // reference time comes from the storage of gdprConsentService, and the layer
                    // shows only when now is strictly after the derived date.
                    if (day != 0 && day2 != null) {
                        Timestamp resurfaceDate = new Timestamp(day2.longValue()).plus(2, day);
                        if (Checks.compare(new Timestamp().getMillis(), resurfaceDate.getMillis()) > 0) {
                            tcfLogger.b("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled configured time has passed", null);
                            return LayerType.FIRST_LAYER;
                        }
                    }
                    if (shouldResurfaceATP) {
                        tcfLogger.b("SHOW_CMP cause: [TCF] The 'Resurface ATP list' option is enabled and Ad Technology Providers changed", null);
                        return LayerType.FIRST_LAYER;
                    }
                    return LayerType.NONE;
                }
                default:
                    ErrorHandler.unreachable();
                    return null;
            }
        }
        // Reached only when a() has not stored a variant.
        CoroutineErrors.throwIllegalState("No variant value");
        return null;
    }

    @Override
    public final void c(@NotNull String traceId, boolean consentsExist) {
        SettingsData settingsData = this.settings.a();
        UsercentricsLocation location = this.locationService.getLocation();
        ConsentVariant variant = this.variant;

        // With existing consents, either every service is accepted implicitly or each consent is
        // reset to its default. Without them, only the pending changes collected by the updater
        // are applied.
        if (consentsExist) {
            boolean acceptAllImplicitly = this.isImplicitAcceptAllRequired(variant, settingsData, location.b());
            if (acceptAllImplicitly) {
                this.acceptAllImplicitly(traceId, this.settings.a().services);
            } else {
                List services = this.settings.a().services;
                for (ServiceEntry service : (List<ServiceEntry>) services) {
                    boolean hasConsent;
                    // Consent becomes true for an essential service, or when defaultConsent or
                    // implicitConsent is true; a null flag counts as false. The history list is
                    // carried over into the new ConsentStatus.
                    if (!service.isEssential) {
                        Boolean defaultConsent = service.defaultConsent;
                        if (defaultConsent != null ? !defaultConsent.booleanValue() : true) {
                            Boolean implicitConsent = service.implicitConsent;
                            if (implicitConsent != null ? !implicitConsent.booleanValue() : true) {
                                hasConsent = false;
                            } else {
                                hasConsent = true;
                            }
                        } else {
                            hasConsent = true;
                        }
                    } else {
                        hasConsent = true;
                    }
                    List history = service.consent.history;
                    service.consent = new ConsentStatus(history, hasConsent);
                }

                // All services are saved as an implicit initial-page-load consent. The TCF step
                // runs only when settings e() is true, and the additional consent mode e() step
                // only when settings d() is also true.
                this.settingsUpdater.saveConsents(traceId, services, ConsentTrigger.INITIAL_PAGE_LOAD, ConsentAction.IMPLICIT);
                if (this.settings.e()) {
                    this.tcfUseCase.k("");
                    if (this.settings.d()) {
                        this.additionalConsentModeService.e();
                    }
                }
            }

            CCPASettings ccpaSettings = settingsData.ccpa;
            // When the legacy CCPA flag is set but another variant was chosen, the CCPA use case's
            // b() is called as well; this applies on both the reset and the accept-all path.
            if (ccpaSettings != null && ccpaSettings.h && this.variant != ConsentVariant.CCPA) {
                ((ICcpa) this.ccpaUseCase.ccpa).b();
                return;
            }
        } else {
            boolean acceptAll = this.isImplicitAcceptAllRequired(variant, settingsData, location.b());
            ConsentUpdater updater = this.settingsUpdater;
            ISettingsLegacy settingsLegacy = updater.settingsLegacy;
            SettingsResult loadedSettings = updater.settingsService.getSettings();
            UsercentricsSettings usercentricsSettings;
            if (loadedSettings != null) {
                usercentricsSettings = loadedSettings.settings;
            } else {
                usercentricsSettings = null;
            }
            ConsentState changes;
            // Without loaded settings there are no changes, so nothing below is applied, stored or
            // accepted.
            if (usercentricsSettings == null) {
                changes = null;
            } else {
                changes = updater.collectChanges();
                ArrayList services = changes.services;
                SettingsData set = changes.settings;
                ArrayList essentials = changes.essentials;
                ArrayList notEssentials = changes.nonEssentials;
                boolean noEssentials = essentials.isEmpty();
                ArrayList updatedServices;
                // Essential services are pushed with the ESSENTIAL_CHANGE trigger whenever there
                // are any.
                if (!noEssentials) {
                    updatedServices = updater.applyDataTransfer(traceId, services, DataTransferObject.Companion.a(usercentricsSettings, set.controllerId, essentials, ConsentTrigger.ESSENTIAL_CHANGE, ConsentAction.IMPLICIT, null));
                } else {
                    updatedServices = services;
                }
                // Non-essential services get the implicit INITIAL_PAGE_LOAD transfer only when no
                // accept-all follows; otherwise acceptAllImplicitly saves them further down with
                // the NON_EU_REGION trigger.
                if (!notEssentials.isEmpty() && !acceptAll) {
                    updatedServices = updater.applyDataTransfer(traceId, updatedServices, DataTransferObject.Companion.a(usercentricsSettings, set.controllerId, notEssentials, ConsentTrigger.INITIAL_PAGE_LOAD, ConsentAction.IMPLICIT, null));
                }
                // The updated entries are merged by id into the current service list. The result
                // is stored, dispatched with the updated services, and announced with
                // ESSENTIAL_CHANGE only when essentials changed.
                SettingsData newSettingsData = SettingsData.copyWith(set, ServiceLists.mergeById(settingsLegacy.a().services, updatedServices), null, null, null, 16381);
                settingsLegacy.h(newSettingsData);
                updater.eventDispatcher.dispatch(newSettingsData, updatedServices);
                if (!noEssentials) {
                    updater.consentNotifier.notifyChange(ConsentTrigger.ESSENTIAL_CHANGE);
                }
            }

            ArrayList notEssentialServices;
            if (changes != null) {
                notEssentialServices = changes.nonEssentials;
            } else {
                notEssentialServices = null;
            }
            // Accept-all touches only the non-essential services from the collected changes, and
            // only when there are some.
            if (!(notEssentialServices == null || notEssentialServices.isEmpty()) && acceptAll) {
                this.acceptAllImplicitly(traceId, notEssentialServices);
            }
        }
    }

    @Override
    public final ConsentVariant d() {
        return this.variant;
    }

    /**
     * Sets the consent of each given service to true while keeping its history, changing the
     * entries in place, and saves them with the NON_EU_REGION trigger. It runs the TCF step when
     * settings e() is true and the additional consent mode d() step when settings d() is also
     * true, then logs a cause chosen by the variant.
     */
    public final void acceptAllImplicitly(String traceId, List servicesState) {
        for (ServiceEntry service : (List<ServiceEntry>) servicesState) {
            List history = service.consent.history;
            service.consent = new ConsentStatus(history, true);
        }

        this.settingsUpdater.saveConsents(traceId, servicesState, ConsentTrigger.NON_EU_REGION, ConsentAction.IMPLICIT);
        ISettingsLegacy settings = this.settings;
        boolean tcfActive = settings.e();
        // Stays empty when variant is null or matches none of the cases, and the empty message is
        // still logged.
        String message = "";
        if (tcfActive) {
            this.tcfUseCase.k("");
            if (settings.d()) {
                this.additionalConsentModeService.d();
            }
        }

        String usFramework = settings.a().usFramework;
        ConsentVariant variant = this.variant;
        if (variant != null) {
            switch (variant) {
                case CCPA:
                    message = TemplateUtils.fillUsFramework("##us_framework## | Accept all implicitly cause: It is the first initialization", usFramework);
                    break;
                case TCF:
                    message = "TCF | Accept all non-IAB services implicitly cause: The 'Apply GDPR only to EU users' option is enabled and it is the first initialization";
                    break;
                case DEFAULT:
                    message = "GDPR | Accept all implicitly cause: It is the first initialization, the 'Display CMP only to EU users' option is enabled and the user is not in EU";
                    break;
                default:
                    break;
            }
        }

        this.logger.b(message, null);
    }

    /**
     * Returns true outright when the orchestrator's h() is true. Otherwise GDPR needs the EU-only
     * option on and a user outside the EU, CCPA always accepts implicitly, and TCF does so only
     * when tcfUseCase c() is false.
     */
    public final boolean isImplicitAcceptAllRequired(ConsentVariant variant, SettingsData settings, boolean isUserInEU) {
        if (this.settingsOrchestrator.h()) {
            return true;
        }
        switch (variant.ordinal()) {
            case 0: {
                GdprSettings gdprSettings = settings.gdpr;
                return (gdprSettings != null ? gdprSettings.displayOnlyForEu : false) && !isUserInEU;
            }
            case 1:
                return true;
            case 2:
                return !this.tcfUseCase.c();
            default:
                ErrorHandler.unreachable();
                return false;
        }
    }
}
