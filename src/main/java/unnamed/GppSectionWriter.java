/*
 * Builds, migrates and updates consent sections for US users, choosing fields by section id 7 or
 * 13; the id-specific setters ignore any other id. initializeSections reads the location. Outside
 * the US it clears the store. With stored sections it either migrates a section that no longer
 * fits the region or refreshes the MSPA fields of the kept one. Otherwise it creates a section
 * through createSection and fills it with applyMspaSettings. updateOptOut rewrites the opt-out
 * fields of the loaded sections. Methods that read sections call gppStore.load first and end with
 * gppStore.save, so edits persist only through that save.
 */
package unnamed;

import com.usercentrics.gpp.core.GppSection;
import com.usercentrics.gpp.core.errors.GppFieldError;
import com.usercentrics.sdk.errors.UsercentricsException;
import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;
import com.usercentrics.sdk.v2.location.service.ILocationService;
import com.usercentrics.sdk.v2.settings.data.CCPASettings;
import com.usercentrics.sdk.v2.settings.data.MspaMode;

import java.util.ArrayList;
import java.util.List;

public final class GppSectionWriter {

    /**
     * New sections are attached to this store. Its sections field is read only after load, and
     * edits reach storage through save.
     */
    public final GppStorage gppStore;

    public final ILocationService locationService;

    public final UsercentricsLogger logger;

    public GppSectionWriter(GppStorage gppStore, ILocationService locationService, UsercentricsLogger logger) {
        this.gppStore = gppStore;
        this.locationService = locationService;
        this.logger = logger;
    }

    /**
     * Writes the same values as applyMspaSettings with MSPA disabled (covered transaction 2, both
     * modes 0, opt-outs 2, notices 1), then the sensitive-data lists and version. The three MSPA
     * fields are set for any section id; the rest are set only for 7 and 13.
     */
    public static void setDefaultSections(ConsentSectionBase consentSectionBase) throws GppFieldError {
        consentSectionBase.setField(Integer.valueOf(2), "MspaCoveredTransaction");
        consentSectionBase.setField(Integer.valueOf(0), "MspaServiceProviderMode");
        consentSectionBase.setField(Integer.valueOf(0), "MspaOptOutOptionMode");
        setOptOuts(consentSectionBase, 2);
        setNotices(consentSectionBase, 1);
        setSensitiveDataDefaults(consentSectionBase);
        setVersion(consentSectionBase);
    }

    /**
     * Section 13 gets eight zero flags for SensitiveDataProcessing plus
     * AdditionalDataProcessingConsent 0. Section 7 gets sixteen plus PersonalDataConsents 0. Both
     * get three zero child-consent flags, and other ids are left untouched.
     */
    public static void setSensitiveDataDefaults(ConsentSectionBase consentSectionBase) throws GppFieldError {
        int sectionId = consentSectionBase.getSectionId();
        if (sectionId != 7) {
            if (sectionId != 13) {
                return;
            }
            ArrayList<Integer> sensitiveData = new ArrayList<>(8);
            for (int i = 0; i < 8; i++) {
                sensitiveData.add(Integer.valueOf(0));
            }
            consentSectionBase.setField(sensitiveData, "SensitiveDataProcessing");
            ArrayList<Integer> childConsents = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                childConsents.add(Integer.valueOf(0));
            }
            consentSectionBase.setField(childConsents, "KnownChildSensitiveDataConsents");
            consentSectionBase.setField(Integer.valueOf(0), "AdditionalDataProcessingConsent");
            return;
        }
        ArrayList<Integer> sensitiveData = new ArrayList<>(16);
        for (int i = 0; i < 16; i++) {
            sensitiveData.add(Integer.valueOf(0));
        }
        consentSectionBase.setField(sensitiveData, "SensitiveDataProcessing");
        ArrayList<Integer> childConsents = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            childConsents.add(Integer.valueOf(0));
        }
        consentSectionBase.setField(childConsents, "KnownChildSensitiveDataConsents");
        consentSectionBase.setField(Integer.valueOf(0), "PersonalDataConsents");
    }

    /**
     * Null settings fall back to setDefaultSections and return at once. Otherwise the three MSPA
     * fields, opt-outs and notices depend on mspaEnabled and the mapped mode, with sensitive-data
     * defaults and version applied at the end.
     */
    public static void applyMspaSettings(ConsentSectionBase consentSectionBase, CCPASettings ccpaSettings) throws GppFieldError {
        if (ccpaSettings == null) {
            setDefaultSections(consentSectionBase);
            return;
        }
        if (!ccpaSettings.mspaEnabled) {
            consentSectionBase.setField(Integer.valueOf(2), "MspaCoveredTransaction");
            consentSectionBase.setField(Integer.valueOf(0), "MspaServiceProviderMode");
            consentSectionBase.setField(Integer.valueOf(0), "MspaOptOutOptionMode");
            setOptOuts(consentSectionBase, 2);
            setNotices(consentSectionBase, 1);
        } else {
            consentSectionBase.setField(Integer.valueOf(1), "MspaCoveredTransaction");
            MspaMode mspaMode = ccpaSettings.mspaMode;
            int mode;
            // A null mode takes the -1 branch. A mapped value other than 1, 2 or 3 matches no
            // branch, so only MspaCoveredTransaction is written before the final calls.
            if (mspaMode == null) {
                mode = -1;
            } else {
                mode = MspaModeMapping.$SwitchMap$com$usercentrics$sdk$v2$settings$data$MspaMode[mspaMode.ordinal()];
            }
            if (mode != -1) {
                // Mode 1 writes service-provider 1 and opt-out-option 2 with opt-outs and notices
                // 0. Mode 2 swaps the two modes and uses opt-outs 2 and notices 1.
                if (mode == 1) {
                    consentSectionBase.setField(Integer.valueOf(1), "MspaServiceProviderMode");
                    consentSectionBase.setField(Integer.valueOf(2), "MspaOptOutOptionMode");
                    setOptOuts(consentSectionBase, 0);
                    setNotices(consentSectionBase, 0);
                } else if (mode == 2) {
                    consentSectionBase.setField(Integer.valueOf(2), "MspaServiceProviderMode");
                    consentSectionBase.setField(Integer.valueOf(1), "MspaOptOutOptionMode");
                    setOptOuts(consentSectionBase, 2);
                    setNotices(consentSectionBase, 1);
                } else if (mode == 3) {
                    consentSectionBase.setField(Integer.valueOf(0), "MspaServiceProviderMode");
                    consentSectionBase.setField(Integer.valueOf(0), "MspaOptOutOptionMode");
                    setDefaultSections(consentSectionBase);
                    // setDefaultSections has just written MspaCoveredTransaction 2, so it is set
                    // back to 1 here; placing this line above that call would lose the covered
                    // value.
                    consentSectionBase.setField(Integer.valueOf(1), "MspaCoveredTransaction");
                }
            } else {
                consentSectionBase.setField(Integer.valueOf(0), "MspaServiceProviderMode");
                consentSectionBase.setField(Integer.valueOf(0), "MspaOptOutOptionMode");
                setDefaultSections(consentSectionBase);
                // Restores the covered value that setDefaultSections overwrote with 2.
                consentSectionBase.setField(Integer.valueOf(1), "MspaCoveredTransaction");
            }
        }
        // These run for every non-null branch, so branches that skipped setDefaultSections still
        // get their sensitive-data lists and version; in the default branches they repeat what
        // setDefaultSections wrote.
        setSensitiveDataDefaults(consentSectionBase);
        setVersion(consentSectionBase);
    }

    /**
     * Section 7 is stamped with version 2 and section 13 with version 1; other ids get no version
     * field.
     */
    public static void setVersion(ConsentSectionBase consentSectionBase) throws GppFieldError {
        int sectionId = consentSectionBase.getSectionId();
        if (sectionId != 7) {
            if (sectionId != 13) {
                return;
            }
            consentSectionBase.setField(Integer.valueOf(1), "Version");
            return;
        }
        consentSectionBase.setField(Integer.valueOf(2), "Version");
    }

    /**
     * Both supported ids get SaleOptOutNotice and TargetedAdvertisingOptOutNotice set to value.
     * Section 13 adds ProcessingNotice. Section 7 adds SharingNotice and SharingOptOutNotice and
     * sets its two sensitive-data notices to 0 whatever value is passed.
     */
    public static void setNotices(ConsentSectionBase consentSectionBase, int value) throws GppFieldError {
        int sectionId = consentSectionBase.getSectionId();
        if (sectionId != 7) {
            if (sectionId != 13) {
                return;
            }
            consentSectionBase.setField(value, "ProcessingNotice");
            consentSectionBase.setField(value, "SaleOptOutNotice");
            consentSectionBase.setField(value, "TargetedAdvertisingOptOutNotice");
            return;
        }
        consentSectionBase.setField(value, "SharingNotice");
        consentSectionBase.setField(value, "SaleOptOutNotice");
        consentSectionBase.setField(value, "SharingOptOutNotice");
        consentSectionBase.setField(value, "TargetedAdvertisingOptOutNotice");
        consentSectionBase.setField(0, "SensitiveDataProcessingOptOutNotice");
        consentSectionBase.setField(0, "SensitiveDataLimitUseNotice");
    }

    /**
     * Section 13 has only sale and targeted-advertising opt-outs, while section 7 also has
     * SharingOptOut; every field written gets the same value.
     */
    public static void setOptOuts(ConsentSectionBase consentSectionBase, int value) throws GppFieldError {
        int sectionId = consentSectionBase.getSectionId();
        if (sectionId != 7) {
            if (sectionId != 13) {
                return;
            }
            consentSectionBase.setField(value, "SaleOptOut");
            consentSectionBase.setField(value, "TargetedAdvertisingOptOut");
            return;
        }
        consentSectionBase.setField(value, "SaleOptOut");
        consentSectionBase.setField(value, "SharingOptOut");
        consentSectionBase.setField(value, "TargetedAdvertisingOptOut");
    }

    /**
     * Picks the section class from whether the location is in the CCPA region and attaches it to
     * the store before returning it, so callers can fill it and then save; this method sets no
     * fields.
     */
    public final ConsentSectionBase createSection(UsercentricsLocation location) throws UsercentricsException {
        if (location.isCcpaRegion()) {
            UsNationalConsentSection usNational = new UsNationalConsentSection();
            this.gppStore.attach(usNational);
            return usNational;
        }
        GenericSection genericSection = new GenericSection();
        this.gppStore.attach(genericSection);
        return genericSection;
    }

    /**
     * Loads stored sections and writes 1 into each supported opt-out field when optOut is true,
     * otherwise 2. Sections in service-provider mode 1 are logged and left as they are, and a
     * single save follows the loop.
     */
    public final void updateOptOut(boolean optOut) throws GppFieldError {
        this.gppStore.load();
        GppSections sections = this.gppStore.sections;
        // With nothing loaded there is nothing to update, and no save happens.
        if (sections == null) {
            return;
        }
        for (Number number : (List<Number>) sections.getSectionIds()) {
            int sectionId = number.intValue();
            GppSection section = sections.getSection(sectionId);
            ConsentSectionBase consentSectionBase;
            // Sections that are not ConsentSectionBase carry none of these fields and are skipped.
            if (section instanceof ConsentSectionBase) {
                consentSectionBase = (ConsentSectionBase) section;
            } else {
                consentSectionBase = null;
            }
            if (consentSectionBase == null) {
                continue;
            }
            if (Intrinsics.areEqual(consentSectionBase.getField("MspaServiceProviderMode"), 1)) {
                this.logger.log("GPP: Service provider mode active, opt-out not applicable for " + consentSectionBase.getSectionName(), null);
                continue;
            }
            int value = optOut ? 1 : 2;
            // An id other than 7 or 13 gets no opt-out writes but still reaches the sale check
            // below.
            if (sectionId != 7) {
                if (sectionId == 13) {
                    consentSectionBase.setField(value, "SaleOptOut");
                    consentSectionBase.setField(value, "TargetedAdvertisingOptOut");
                }
            } else {
                consentSectionBase.setField(value, "SaleOptOut");
                consentSectionBase.setField(value, "SharingOptOut");
                consentSectionBase.setField(value, "TargetedAdvertisingOptOut");
            }
            // A section flagged as opted out keeps the sale opt-out even when opting in
            if (!optOut && consentSectionBase.optOut && Intrinsics.areEqual(consentSectionBase.getField("SaleOptOut"), 2)) {
                // Example: opting in writes 2 everywhere, then a section whose optOut flag is true
                // has SaleOptOut turned back to 1 while its sharing and targeted values stay 2.
                consentSectionBase.setField(1, "SaleOptOut");
            }
        }
        // Runs once after every section has been visited, even if none changed.
        this.gppStore.save();
    }

    /**
     * The location decides the path. A non-US location clears the store and stops, stored ids lead
     * to migration or a refresh, and an empty store gets a new section. optOut becomes the
     * section's flag (combined with the old flag when migrating), and when set it turns a
     * SaleOptOut of 2 into 1.
     */
    public final void initializeSections(CCPASettings ccpaSettings, boolean optOut) throws GppFieldError, UsercentricsException {
        UsercentricsLocation location = this.locationService.getLocation();
        String country = location.country;
        // Any country other than exactly "US", including a null one, clears the store and ends
        // here.
        if (!Intrinsics.areEqual(country, "US")) {
            this.logger.log("GPP: User outside US (" + country + "), no GPP sections", null);
            this.gppStore.clear();
            return;
        }
        List storedSectionIds = this.gppStore.getStoredSectionIds();
        // A non-empty id list means sections already exist, so this branch returns without
        // creating a section unless it migrates.
        if (!storedSectionIds.isEmpty()) {
            this.logger.log("GPP: Restored from storage with sections " + storedSectionIds, null);
            boolean contains = storedSectionIds.contains(7);
            boolean contains2 = storedSectionIds.contains(13);
            // With stored 13 and ccpaRegion false, or stored 7 without 13 and ccpaRegion true, the
            // stored section is migrated. Stored 13 inside the region or stored 7 outside it is
            // kept and refreshed instead.
            boolean ccpaRegion = location.isCcpaRegion();
            if (!Intrinsics.areEqual(country, "US")) {
                this.gppStore.clear();
                return;
            }
            // The stored section does not fit the current region: migrate it
            if (contains2 && !ccpaRegion || contains && !contains2 && ccpaRegion) {
                this.gppStore.load();
                GppSections sections = this.gppStore.sections;
                if (sections != null) {
                    int previousSectionId;
                    if (contains2) {
                        previousSectionId = 13;
                    } else {
                        previousSectionId = 7;
                    }
                    GppSection section = sections.getSection(previousSectionId);
                    ConsentSectionBase previousSection;
                    if (section instanceof ConsentSectionBase) {
                        previousSection = (ConsentSectionBase) section;
                    } else {
                        previousSection = null;
                    }
                    if (previousSection != null) {
                        // The old opt-out values and flag are copied into locals before
                        // gppStore.clear, so the new section can be filled from them after the
                        // clear; a missing or non-Integer field counts as 0.
                        Object saleField = previousSection.getField("SaleOptOut");
                        Integer saleValue;
                        if (saleField instanceof Integer) {
                            saleValue = (Integer) saleField;
                        } else {
                            saleValue = null;
                        }
                        int saleOptOut = saleValue != null ? saleValue : 0;
                        Object targetedField = previousSection.getField("TargetedAdvertisingOptOut");
                        Integer targetedValue;
                        if (targetedField instanceof Integer) {
                            targetedValue = (Integer) targetedField;
                        } else {
                            targetedValue = null;
                        }
                        int targetedAdvertisingOptOut = targetedValue != null ? targetedValue : 0;
                        boolean previousOptOut = previousSection.optOut;
                        this.gppStore.clear();
                        // The new section first gets the full MSPA values for the current
                        // settings. The copied opt-outs then overwrite them, except in
                        // service-provider mode 1, where the MSPA values stand.
                        ConsentSectionBase section2 = createSection(location);
                        applyMspaSettings(section2, ccpaSettings);
                        if (!Intrinsics.areEqual(section2.getField("MspaServiceProviderMode"), 1)) {
                            section2.setField(saleOptOut, "SaleOptOut");
                            section2.setField(targetedAdvertisingOptOut, "TargetedAdvertisingOptOut");
                            // Section 13 has no SharingOptOut, so a move from 13 to 7 fills it
                            // from the old sale value.
                            if (section2.getSectionId() == 7 && contains2) {
                                section2.setField(saleOptOut, "SharingOptOut");
                            }
                        }
                        // An opt-out from either the old section or the caller survives the move;
                        // when it is true, a SaleOptOut of 2 becomes 1.
                        boolean value = previousOptOut || optOut;
                        section2.optOut = value;
                        section2.initialized = true;
                        if (value && Intrinsics.areEqual(section2.getField("SaleOptOut"), 2)) {
                            section2.setField(1, "SaleOptOut");
                        }
                        this.gppStore.save();
                        this.logger.log("GPP: Migrated from section " + previousSectionId + " to " + section2.getSectionId(), null);
                        return;
                    }
                }
            } else {
                // Only the kept section's three MSPA fields are rewritten, using the same mapping
                // as applyMspaSettings but leaving opt-outs, notices, sensitive data and version
                // as stored.
                this.gppStore.load();
                GppSections sections = this.gppStore.sections;
                if (sections != null) {
                    GppSection section = sections.getSection(contains2 ? 13 : 7);
                    ConsentSectionBase storedSection;
                    if (section instanceof ConsentSectionBase) {
                        storedSection = (ConsentSectionBase) section;
                    } else {
                        storedSection = null;
                    }
                    if (storedSection != null) {
                        // Null settings and disabled MSPA both give covered transaction 2 and both
                        // modes 0.
                        if (ccpaSettings == null) {
                            storedSection.setField(Integer.valueOf(2), "MspaCoveredTransaction");
                            storedSection.setField(Integer.valueOf(0), "MspaServiceProviderMode");
                            storedSection.setField(Integer.valueOf(0), "MspaOptOutOptionMode");
                        } else if (!ccpaSettings.mspaEnabled) {
                            storedSection.setField(Integer.valueOf(2), "MspaCoveredTransaction");
                            storedSection.setField(Integer.valueOf(0), "MspaServiceProviderMode");
                            storedSection.setField(Integer.valueOf(0), "MspaOptOutOptionMode");
                        } else {
                            storedSection.setField(Integer.valueOf(1), "MspaCoveredTransaction");
                            MspaMode mspaMode = ccpaSettings.mspaMode;
                            int mode;
                            if (mspaMode == null) {
                                mode = -1;
                            } else {
                                mode = MspaModeMapping.$SwitchMap$com$usercentrics$sdk$v2$settings$data$MspaMode[mspaMode.ordinal()];
                            }
                            if (mode != -1) {
                                if (mode == 1) {
                                    storedSection.setField(Integer.valueOf(1), "MspaServiceProviderMode");
                                    storedSection.setField(Integer.valueOf(2), "MspaOptOutOptionMode");
                                } else if (mode == 2) {
                                    storedSection.setField(Integer.valueOf(2), "MspaServiceProviderMode");
                                    storedSection.setField(Integer.valueOf(1), "MspaOptOutOptionMode");
                                } else if (mode == 3) {
                                    storedSection.setField(Integer.valueOf(0), "MspaServiceProviderMode");
                                    storedSection.setField(Integer.valueOf(0), "MspaOptOutOptionMode");
                                }
                            } else {
                                storedSection.setField(Integer.valueOf(0), "MspaServiceProviderMode");
                                storedSection.setField(Integer.valueOf(0), "MspaOptOutOptionMode");
                            }
                        }
                        // Unlike migration, the stored optOut flag is replaced by the caller's
                        // value rather than combined with it.
                        storedSection.optOut = optOut;
                        storedSection.initialized = true;
                        if (optOut && Intrinsics.areEqual(storedSection.getField("SaleOptOut"), 2)) {
                            storedSection.setField(1, "SaleOptOut");
                        }
                        this.gppStore.save();
                        return;
                    }
                }
            }
            // Reached when the loaded sections or the looked-up section are missing, so nothing is
            // saved.
            return;
        }
        // With no stored sections, a new section is built for the location, fully filled by
        // applyMspaSettings, marked initialized and saved.
        ConsentSectionBase section = createSection(location);
        applyMspaSettings(section, ccpaSettings);
        section.optOut = optOut;
        section.initialized = true;
        // Example: optOut true with SaleOptOut at 2, as the MSPA-disabled defaults set it, stores
        // 1 instead.
        if (optOut && Intrinsics.areEqual(section.getField("SaleOptOut"), 2)) {
            section.setField(1, "SaleOptOut");
        }
        this.gppStore.save();
        this.logger.log("GPP: Initialized " + section.getSectionName() + " (section " + section.getSectionId() + ") for " + location.regionCode, null);
    }

}
