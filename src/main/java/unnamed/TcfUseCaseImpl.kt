/*
 * Keeps one TCModel over a GlobalVendorList, applies the user's purpose, vendor and
 * special-feature choices to its bit vectors, encodes it to a TC string and writes the IABTCF_
 * keys to device storage. b() must run first: through initTcModel it builds the model, decodes any
 * stored TC string, applies settings, loads the vendor list, sets the language and sets up
 * publisher restrictions. Most other methods use tcModel!! or settings!! and throw before that.
 * The choice methods g, j and l change the vectors, refresh the disclosed vendors, and call
 * publishChanges, which encodes on the dispatcher and passes the string to k. The vendors,
 * purposes and tcData caches are filled lazily and emptied together by clearCache.
 * disclosedVendorsCache holds the last stored disclosure and changes how legitimate-interest
 * values are reported.
 */
package unnamed

import com.usercentrics.sdk.acm.service.AdditionalConsentModeService
import com.usercentrics.sdk.core.settings.SettingsOrchestrator
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import com.usercentrics.sdk.services.tcf.TCFUseCase
import com.usercentrics.sdk.services.tcf.interfaces.IdAndConsent
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.services.tcf.interfaces.TCFConsentWithLegitimateInterestDecision
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendorRestriction
import com.usercentrics.sdk.v2.consent.service.ConsentsService
import com.usercentrics.sdk.v2.location.service.ILocationService
import com.usercentrics.sdk.v2.settings.data.TCF2ChangedPurposes
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.sdk.v2.settings.service.ISettingsService
import com.usercentrics.tcf.core.encoder.sequence.SequenceVersionMapType
import com.usercentrics.tcf.core.model.gvl.DataRetention
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

/**
 * Every dependency is injected. The TCF2Settings are not stored here: the settings getter at the
 * end reads them from settingsService on each access.
 */
class TcfUseCaseImpl(
    val logger: UsercentricsLogger,
    val settingsService: ISettingsService,
    val storageInstance: DeviceStorage,
    val consentsService: ConsentsService,
    val locationService: ILocationService,
    val additionalConsentModeService: AdditionalConsentModeService,
    val tcUtil: TcUtil,
    val dispatcher: Dispatcher,
    val roundTripTimeManager: RoundTripTimeManager,
    val settingsOrchestrator: SettingsOrchestrator,
) : TCFUseCase {
    /**
     * Stays null until initTcModel runs. applyTcString replaces it with a decoded copy. Methods
     * that use tcModel!! throw until then, and g, j and l catch and log that failure.
     */
    var tcModel: TCModel? = null
    /**
     * Built only by buildTcfData, which a() calls while this is null. clearCache sets it back to
     * null, so the next a() rebuilds it from the current model.
     */
    var tcData: TCFData? = null
    /**
     * Cache filled by buildVendors while empty, sorted by vendor id. If the vendor list holds no
     * vendors it stays empty, so every call rebuilds it.
     */
    val vendors = ArrayList<TCFVendor>()
    /**
     * Cache of displayable purposes filled by buildTcfData while empty and sorted by the purpose's
     * c key. Only clearCache empties it.
     */
    val purposes = ArrayList<TCFPurpose>()
    /**
     * storeDisclosedVendors replaces its whole content. q() reads its keys and m() reads its
     * values. applyDisclosedConsents and buildTcfData treat an empty cache as "no stored choices".
     */
    val disclosedVendorsCache = LinkedHashMap<Int, StorageVendor>()
    /**
     * Starts with empty lists. In service scope, initTcModel replaces it from settings.f0. Its c
     * list holds the purposes left out by getPendingIds and by l().
     */
    var lastPublished: TCF2ChangedPurposes = TCF2ChangedPurposes(emptyList(), emptyList(), emptyList(), null)
    /**
     * Ids of vendors for which needsLegitimateInterestForSpecialPurposes is true. buildVendors
     * refills it, and clearCache empties it, so it is only current after a buildVendors call.
     */
    val nonIabVendorConsents = ArrayList<Int>()

    /**
     * Returns the cached TCFData and builds it on first use. The thread check runs first. The
     * timing bracket closes in finally, so it ends even when buildTcfData throws.
     */
    override fun a(): TCFData {
        ThreadGuard.verify()
        val lock = roundTripTimeManager
        lock.start()
        try {
            if (tcData == null) {
                buildTcfData()
            }
        } finally {
            lock.finish()
        }
        // Non-null here because buildTcfData always assigns tcData before returning normally.
        return tcData!!
    }

    /**
     * Initializes for settingsId: builds the model from the settings and stored data, then handles
     * a switch from a different settings id. It returns a failure only when the settings are
     * missing or initTcModel fails.
     */
    override suspend fun b(settingsId: String): Result<Unit> {
        // Uses the getter, so it fails when no settings are loaded or when they carry no TCF
        // settings.
        val settings = settings
            ?: return Result.failure(
                UsercentricsException("TCF Options are empty", IllegalStateException()),
            )
        // Only logs the consent-or-pay configuration. The values are applied later in
        // applyConsentOrPayRestrictions.
        val consentOrPay = settings.l0
        if (consentOrPay == null) {
            logger.b("[COP] settingsId=$settingsId | consentOrPay: not configured", null)
        } else {
            logger.b(
                "[COP] settingsId=$settingsId | enableConsentOrPay=${consentOrPay.a}" +
                    " | showTogglesForVendors=${consentOrPay.b}" +
                    " | publisherRestrictions=${consentOrPay.c}" +
                    " | specialFeatures=${consentOrPay.d}",
                null,
            )
        }
        // The stored TCF record for this settings id. Its TC string is decoded into the new model
        // and its disclosed vendors are restored.
        val storedSettings = storageInstance.v(settingsId)
        // On failure the model may already be assigned, but the steps after the vendor-list load
        // have not run.
        val initResult = initTcModel(settings, storedSettings)
        val initError = initResult.exceptionOrNull()
        if (initError != null) {
            return Result.failure(initError)
        }

        val storage = storageInstance
        // When h() is true, gdprApplies is stored as 0 right away. The same condition makes c()
        // return false, so later writes from k keep the value 0.
        if (settingsOrchestrator.h()) {
            storage.G(mapOf("IABTCF_gdprApplies" to 0))
        }

        // A previous id that is blank (nothing saved yet) or equal to settingsId skips this block.
        // Otherwise the new id is saved, the stored TC string is written out again through k, and
        // a non-blank stored AC string is passed back to the additional consent mode service.
        val previousId = storage.B()
        if (!previousId.isBlank() && !previousId.equals(settingsId)) {
            storage.s(settingsId)
            storage.H()
            k(storedSettings.a)
            val acString = storedSettings.c
            if (acString != null && !acString.isBlank()) {
                additionalConsentModeService.g(acString)
            }
        }
        return Result.success(Unit)
    }

    /**
     * Decides whether GDPR applies. It is false whenever h() is true. Otherwise it is true unless
     * settings.R asks for a location check and the location is outside the region. Examples:
     * R=true with b()=false gives false; no settings gives true.
     */
    override fun c(): Boolean {
        if (!settingsOrchestrator.h()) {
            val settings = settings
            val shouldCheckLocation = settings?.R ?: false
            val isInRegion = locationService.getLocation().b()
            if (!shouldCheckLocation || isInRegion) {
                return true
            }
        }
        return false
    }

    override fun d(): Boolean {
        // A missing settings object reads as false.
        return settings?.W ?: false
    }

    /**
     * Switches the vendor list language. The code is upper-cased and checked against the supported
     * list; an unsupported code is resolved, falling back to "en". Example: a code whose
     * upper-case form is not listed and cannot be resolved becomes "en".
     */
    override suspend fun e(language: String): Result<Unit> {
        var correctedLanguage = language
        if (!GvlLanguages.supportedLanguages.contains(correctedLanguage.uppercase())) {
            correctedLanguage = GvlLanguages.resolveLanguage(correctedLanguage) ?: "en"
        }
        val result = setMessageLanguage(correctedLanguage)
        val error = result.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }

        // The vendor list is narrowed to the configured vendor ids again after the language
        // change. settings!! throws if settings have gone away.
        tcModel?.gvl?.narrowVendorsTo(settings!!.Q)
        // Clears the cached purposes, vendors and TCFData so the next a() is built with the new
        // language's names.
        clearCache()
        return Result.success(Unit)
    }

    /**
     * Reports whether the additional consent mode service accepts the configured vendors. It is
     * false only when i0 is explicitly false. With no settings, i0 is null, so the check still
     * runs with an empty list.
     */
    override fun f(): Boolean {
        val settings = settings
        if (settings?.i0 == false) {
            return false
        }
        // Ids are sorted before being handed to the service.
        val vendorIds = this.settings?.h0?.sorted() ?: emptyList()
        return additionalConsentModeService.b(vendorIds)
    }

    /**
     * Applies a set of user decisions (the logged name is updateChoices). Decisions are merged
     * with the cached state, written into the vectors, disclosed vendors are refreshed, and then
     * publishChanges encodes and stores the result. Any throwable is logged and not rethrown.
     */
    override fun g(
        newChoices: Quadruple<List<TCFConsentWithLegitimateInterestDecision>, List<SpecialFeatureChoice>, List<TCFConsentWithLegitimateInterestDecision>, *>,
        pendingPurposes: TcfLayer,
    ) {
        try {
            val currentSettings = settings!!
            // The merge only produces entries for purposes and vendors already in the purposes and
            // vendors caches. If those caches are empty (for example right after clearCache), only
            // the special-feature choices have any effect.
            val choices = sanitizeChoices(newChoices)
            applyPurposeChoices(choices.first)
            applySpecialFeatureChoices(choices.second)
            applyVendorChoices(choices.third)

            // Disclosed vendors need to be stored
            storeDisclosedVendors(
                settings = settings!!,
                vendorsDisclosed = toStorageVendorMap(buildVendors()),
            )

            // When settings.A is set, all legitimate-interest bits are dropped, whatever the user
            // chose. This matches buildVendors and buildTcfData, which hide legitimate-interest
            // toggles in that case.
            if (currentSettings.A) {
                tcModel!!.vendorLegitimateInterests.clear()
                tcModel!!.purposeLegitimateInterests.clear()
            }

            // Runs after the user's choices so that consent-or-pay forced bits override them. It
            // then runs before publishing, so the encoded string includes them.
            applyConsentOrPayRestrictions()
            // Stamps the dates and screen, clears the caches and encodes. The storage write
            // happens in k once encoding succeeds.
            publishChanges(pendingPurposes)
        } catch (error: Throwable) {
            logger.error("Something went wrong with TCF updateChoices method: $error", error)
        }
    }

    /**
     * Restores state from a given TC string. It stores the disclosed vendors, saves the StorageTCF
     * record, decodes the string into the model, writes the IABTCF keys, re-applies settings and
     * clears the caches.
     */
    override fun h(tcString: String, acString: String?, vendorsDisclosed: Map<Int, StorageVendor>) {
        val settings = settings!!
        storeDisclosedVendors(settings, vendorsDisclosed)
        storageInstance.g(StorageTCF(tcString, vendorsDisclosed, acString))
        applyTcString(tcString)
        // Runs before applySettings, so the cmp id, cmp version and policy version written to
        // storage come from the decoded string, not from the settings.
        k(tcString)
        // Puts the settings-controlled model fields back after decoding replaced the model.
        applySettings(settings)
        // Makes the next a() rebuild from the restored vectors.
        clearCache()
    }

    /**
     * Sets one vendor's consent bit on the dispatcher and logs any failure. Nothing is re-encoded
     * and no cache is cleared, so stored keys and cached TCFData stay unchanged until the next
     * publish.
     */
    override fun i(vendorId: Int) {
        dispatcher.dispatch {
            tcModel?.vendorConsents?.set(vendorId)
        }.onFailure { error ->
            logger.error("Usercentrics: Unable to update TCF vendor consent", error)
        }
    }

    /**
     * Denies everything that was disclosed (the logged name is denyAllDisclosed). Vendor consents
     * and pending purpose consents are cleared and legitimate interests reset. Disclosed vendors
     * are refreshed, then consent-or-pay and publishing run. Errors are logged, not thrown.
     */
    override fun j(
        pendingPurposes: TcfLayer,
        consentsFinal: Map<Int, Boolean>?,
        legIntsFinal: Map<Int, Boolean>?,
    ) {
        try {
            val tcModel = tcModel!!
            // Reset vendor consents
            tcModel.vendorConsents.clear()
            // getPendingIds calls buildVendors, so the vendor cache and nonIabVendorConsents are
            // filled from here on.
            tcModel.purposeConsents.unsetAll(getPendingIds())

            val currentSettings = settings
            // With settings.k0, legitimate interests follow applyDisclosedConsents and the final
            // maps. Otherwise only the forced non-IAB vendors keep vendor legitimate interest, and
            // purpose legitimate interests are unset for every pending purpose.
            if (currentSettings != null && currentSettings.k0) {
                applyDisclosedConsents(tcModel, consentsFinal, legIntsFinal)
            } else {
                tcModel.vendorLegitimateInterests.clear()
                // Populated by the getPendingIds call above, so vendors forced by special purposes
                // keep their legitimate-interest bit after a deny-all.
                tcModel.vendorLegitimateInterests.setAll(nonIabVendorConsents)
                tcModel.purposeLegitimateInterests.unsetAll(getPendingIds())
            }

            // Special Feature
            tcModel.specialFeatureOptins.unsetAll(getFeatureIds())

            // Disclosed vendors need to be refreshed
            storeDisclosedVendors(
                settings = settings!!,
                vendorsDisclosed = toStorageVendorMap(buildVendors()),
            )

            // Consent-or-pay forced consents are set again even after a deny-all.
            applyConsentOrPayRestrictions()
            publishChanges(pendingPurposes)
        } catch (error: Throwable) {
            logger.error("Something went wrong with TCF denyAllDisclosed method: $error", error)
        }
    }

    /**
     * Writes the IABTCF_ keys for an already encoded tcString. Values for the other keys are read
     * from the model's fields, segment by segment. A null model returns quietly and writes
     * nothing. Encoding problems are thrown as EncodingError with code 5.
     */
    override fun k(tcString: String) {
        ThreadGuard.verify()
        val tcModel = tcModel ?: return
        // Computed from c(), so it is 0 whenever the orchestrator's h() is true.
        val gdprApplies = if (c()) 1 else 0
        var publisherRestrictions: Map<Int, String> = emptyMap()
        // The prepared model supplies only the version check and the service-specific flag. Every
        // field value below is read from tcModel itself.
        val preparedModel = SemanticPreEncoder.process(tcModel)
        val version = preparedModel.version
        // Only version 2 can be written. Any other version throws before anything is stored.
        if (version != 2) {
            throw EncodingError("Error encoding TCF String. Invalid version: $version", 5)
        }

        // Core string
        val descriptionList = listOf(TcfSegment.CORE).toMutableList()
        // CORE and VENDORS_DISCLOSED are always walked. PUBLISHER_TC is added only for
        // service-specific models.
        descriptionList.add(TcfSegment.VENDORS_DISCLOSED)
        if (preparedModel.isServiceSpecific) {
            descriptionList.add(TcfSegment.PUBLISHER_TC)
        }

        // Defaults used when the walked segments lack the field. String keys are then stored as ""
        // and the country code as "AA". The nullable ints are left out of storage.
        var publisherCountryCode = "AA"
        var vendorConsents = ""
        var vendorLegitimateInterests = ""
        var purposeConsents = ""
        var purposeLegitimateInterests = ""
        var specialFeatureOptIns = ""
        var publisherConsents = ""
        var publisherLegitimateInterests = ""
        var publisherCustomConsents = ""
        var publisherCustomLegitimateInterests = ""
        var disclosedVendors = ""
        var cmpId: Int? = null
        var cmpVersion: Int? = null
        var policyVersion: Int? = null
        var purposeOneTreatment: Int? = null
        var useNonStandardStacks: Int? = null

        // A segment with no entry in the sequence map adds no fields.
        for (segment in descriptionList.toList()) {
            val sequence = FieldSequence.tcfV2.type as SequenceVersionMapType.SVMItemMap
            val fieldNames = sequence.a[segment]
            if (fieldNames != null) {
                for (fieldName in fieldNames) {
                    val field = tcModel.getField(fieldName)
                    // Bit width comes from BitLength. Fields without a fixed width use the model's
                    // max vendor id when FieldSequence marks them so, and 0 otherwise.
                    val bitLength = BitLength.forField(fieldName)
                    val bits = if (bitLength == null) {
                        if (FieldSequence.usesMaxVendorId(fieldName)) {
                            tcModel.maxVendorId().value
                        } else {
                            0
                        }
                    } else {
                        bitLength.bits
                    }
                    // Every failure in this block, including a failed cast and the else branch's
                    // own EncodingError, is wrapped again with the segment and field name and code
                    // 5.
                    try {
                        when (fieldName) {
                            "vendorConsents" ->
                                vendorConsents = VectorEncoder.encode((field as VectorField).value, null)

                            "cmpId", "cmpVersion", "consentScreen", "vendorListVersion", "policyVersion" -> {
                                // All five names are read as IntValueField. Only cmpId, cmpVersion
                                // and policyVersion are kept for storage.
                                val value = (field as IntValueField).value
                                if (fieldName == "cmpId") {
                                    cmpId = value.value
                                }
                                if (fieldName == "cmpVersion") {
                                    cmpVersion = value.value
                                }
                                if (fieldName == "consentScreen") {
                                    IntEncoder.encode(IntValue(value.value), bits)
                                }
                                if (fieldName == "vendorListVersion") {
                                    IntEncoder.encode(IntValue(value.value), bits)
                                }
                                if (fieldName == "policyVersion") {
                                    policyVersion = value.value
                                }
                            }

                            "numCustomPurposes", "version" -> {
                                // Read as IntField. For version nothing is done here, because the
                                // version was already checked above.
                                val intField = field as IntField
                                if (fieldName != "version") {
                                    IntEncoder.encode(IntValue(intField.value), bits)
                                }
                            }

                            "segmentType" ->
                                IntEncoder.encode((field as IntValueField).value, bits)

                            "purposeConsents" ->
                                purposeConsents = VectorEncoder.encode((field as VectorField).value, null)

                            "publisherCountryCode", "consentLanguage" -> {
                                // Only publisherCountryCode is kept. consentLanguage is read and
                                // not stored.
                                val stringField = field as StringField
                                if (fieldName == "publisherCountryCode") {
                                    publisherCountryCode = stringField.value
                                }
                            }

                            "publisherCustomConsents" ->
                                publisherCustomConsents = VectorEncoder.encode((field as VectorField).value, null)

                            "isServiceSpecific", "useNonStandardStacks", "purposeOneTreatment" -> {
                                // Only useNonStandardStacks and purposeOneTreatment are turned
                                // into ints for storage.
                                val booleanField = field as BooleanField
                                if (fieldName == "useNonStandardStacks") {
                                    useNonStandardStacks = BooleanEncoder.encode(booleanField.value).toInt()
                                }
                                if (fieldName == "purposeOneTreatment") {
                                    purposeOneTreatment = BooleanEncoder.encode(booleanField.value).toInt()
                                }
                            }

                            "publisherRestrictions" ->
                                publisherRestrictions =
                                    PurposeRestrictionsEncoder.encode((field as RestrictionsField).value)

                            "purposeLegitimateInterests" ->
                                purposeLegitimateInterests =
                                    VectorEncoder.encode((field as VectorField).value, null)

                            "publisherConsents" ->
                                publisherConsents = VectorEncoder.encode((field as VectorField).value, null)

                            "vendorLegitimateInterests" ->
                                vendorLegitimateInterests =
                                    VectorEncoder.encode((field as VectorField).value, null)

                            "created", "lastUpdated" -> {
                                // Both timestamps must be set, or the !! throws and is wrapped as
                                // an EncodingError. publishChanges sets both before encoding.
                                val dateField = field as DateField
                                if (fieldName == "created") {
                                    val timestamp = dateField.value!!
                                    IntEncoder.encodeLong(bits, timestamp / 100)
                                }
                                if (fieldName == "lastUpdated") {
                                    val timestamp = dateField.value!!
                                    IntEncoder.encodeLong(bits, timestamp / 100)
                                }
                            }

                            "publisherCustomLegitimateInterests" ->
                                publisherCustomLegitimateInterests =
                                    VectorEncoder.encode((field as VectorField).value, null)

                            "publisherLegitimateInterests" ->
                                publisherLegitimateInterests =
                                    VectorEncoder.encode((field as VectorField).value, null)

                            "specialFeatureOptins" ->
                                specialFeatureOptIns = VectorEncoder.encode((field as VectorField).value, null)

                            "vendorsDisclosed" ->
                                disclosedVendors = VectorEncoder.encode((field as VectorField).value, null)

                            "vendorsAllowed" ->
                                VectorEncoder.encode((field as VectorField).value, null)

                            else ->
                                throw EncodingError("Error encoding $segment->$fieldName, value: $field", 5)
                        }
                    } catch (error: Throwable) {
                        throw EncodingError("Error encoding $segment->$fieldName: ${error.message}", 5)
                    }
                }
            }
        }

        // Int-valued and string-valued keys are gathered apart and joined before a single storage
        // write.
        val storeMap = LinkedHashMap<String, String>()
        val intStoreMap = LinkedHashMap<String, Int>()
        if (cmpId != null) {
            intStoreMap["IABTCF_CmpSdkID"] = cmpId
        }
        if (cmpVersion != null) {
            intStoreMap["IABTCF_CmpSdkVersion"] = cmpVersion
        }
        if (policyVersion != null) {
            intStoreMap["IABTCF_PolicyVersion"] = policyVersion
        }
        // Always written, so it replaces the 0 that b() may have stored earlier with the current
        // value from c().
        intStoreMap["IABTCF_gdprApplies"] = gdprApplies
        if (purposeOneTreatment != null) {
            intStoreMap["IABTCF_PurposeOneTreatment"] = purposeOneTreatment
        }
        // The encoded string is stored as given, next to the per-field vectors taken from the
        // model.
        storeMap["IABTCF_TCString"] = tcString
        storeMap["IABTCF_PublisherCC"] = publisherCountryCode
        if (useNonStandardStacks != null) {
            intStoreMap["IABTCF_UseNonStandardStacks"] = useNonStandardStacks
        }
        storeMap["IABTCF_VendorConsents"] = vendorConsents
        storeMap["IABTCF_VendorLegitimateInterests"] = vendorLegitimateInterests
        storeMap["IABTCF_PurposeConsents"] = purposeConsents
        storeMap["IABTCF_PurposeLegitimateInterests"] = purposeLegitimateInterests
        storeMap["IABTCF_SpecialFeaturesOptIns"] = specialFeatureOptIns
        storeMap["IABTCF_PublisherConsent"] = publisherConsents
        storeMap["IABTCF_PublisherLegitimateInterests"] = publisherLegitimateInterests
        storeMap["IABTCF_PublisherCustomPurposesConsents"] = publisherCustomConsents
        storeMap["IABTCF_PublisherCustomPurposesLegitimateInterests"] = publisherCustomLegitimateInterests
        // Always 1, whatever the settings.
        intStoreMap["IABTCF_EnableAdvertiserConsentMode"] = 1
        storeMap["IABTCF_DisclosedVendors"] = disclosedVendors
        // Each restricted purpose gets its own key. For example, purpose 3 is stored under
        // "IABTCF_PublisherRestrictions3".
        for ((purposeId, value) in publisherRestrictions) {
            storeMap["IABTCF_PublisherRestrictions$purposeId"] = value
        }

        // The two key sets do not overlap, so nothing is overwritten. The int keys come first in
        // the merged map's order.
        val storage: Map<String, Any> = intStoreMap + storeMap
        // One write covers all keys. Keys not produced this time, such as restriction keys for
        // purposes no longer restricted, are not removed here.
        storageInstance.G(storage)
    }

    /**
     * Accepts everything disclosed (the logged name is acceptAllDisclosed). It sets vendor and
     * purpose consents and legitimate interests from the built vendor list, opts into every
     * special feature and publishes. Errors are logged.
     */
    override fun l(pendingPurposes: TcfLayer) {
        try {
            val tcModel = tcModel!!
            val disallowedPurposeIds = LinkedHashSet<Int>()
            val vendorIds = ArrayList<Int>()
            val denialIds = ArrayList<Int>()
            val allowedVendorIds = ArrayList<Int>()
            val disallowedFeatureIds = LinkedHashSet<Int>()
            val vendorList = buildVendors()
            // Excluded vendors are skipped completely. They are neither set nor unset, and none of
            // their purposes are collected.
            val excludedVendorIds = TcfConstants.excludedVendorIds
            for (vendor in vendorList) {
                val vendorId = vendor.d
                val purposeConsents = vendor.i
                if (excludedVendorIds.contains(vendorId)) {
                    continue
                }
                // A vendor with consent purposes gets its consent bit and adds those purposes to
                // disallowedPurposeIds, which are then set. A vendor without them is denied
                // consent. Every non-excluded vendor gets the legitimate-interest bit and adds its
                // legitimate-interest purposes.
                if (purposeConsents.isNotEmpty()) {
                    vendorIds.add(vendor.d)
                    disallowedPurposeIds.addAll(purposeConsents.map { it.a })
                } else {
                    denialIds.add(vendor.d)
                }
                allowedVendorIds.add(vendor.d)
                disallowedFeatureIds.addAll(vendor.f.map { it.a })
            }

            // The full vendor list is recorded as disclosed, excluded vendors included.
            storeDisclosedVendors(
                settings = settings!!,
                vendorsDisclosed = toStorageVendorMap(vendorList),
            )
            tcModel.vendorConsents.setAll(vendorIds)
            tcModel.vendorConsents.unsetAll(denialIds)
            tcModel.vendorLegitimateInterests.setAll(allowedVendorIds)
            tcModel.vendorLegitimateInterests.unsetAll(ArrayList())

            // Purposes in lastPublished.c are left out. For example, collected {1,2,3} with c=[3]
            // sets purposes 1 and 2 only.
            val notAllowedPurposes = lastPublished.c
            tcModel.purposeConsents.setAll(filterNotIn(disallowedPurposeIds, notAllowedPurposes))
            tcModel.purposeLegitimateInterests.setAll(filterNotIn(disallowedFeatureIds, notAllowedPurposes))

            // As in g(), settings.A wipes every legitimate-interest bit after acceptance.
            if (settings!!.A) {
                tcModel.vendorLegitimateInterests.clear()
                tcModel.purposeLegitimateInterests.clear()
            }

            // Opts into all special features from getFeatureIds, so ids in settings.U are not set.
            tcModel.specialFeatureOptins.setAll(getFeatureIds())

            publishChanges(pendingPurposes)
        } catch (error: Throwable) {
            logger.error("Something went wrong with TCF acceptAllDisclosed method: $error", error)
        }
    }

    /**
     * With settings.Y, returns true when a selected vendor is missing from the disclosed cache. It
     * also returns true when one of the vendor's three current id lists holds an id the stored
     * entry lacks. Example: stored [1,2] and current [1,3] give true; current [1] gives false.
     */
    override fun m(): Boolean {
        val currentSettings = settings!!
        if (currentSettings.Y) {
            // check if there is any vendor that has a different claim in selected vendors
            val selectedVendors = getSelectedVendors()
            if (!selectedVendors.isEmpty()) {
                for (vendor in selectedVendors) {
                    val cache = disclosedVendorsCache[vendor.d] ?: return true
                    val vendorStore = toStorageVendor(vendor)
                    if (!cache.a.containsAll(vendorStore.a)) {
                        return true
                    }
                    if (!cache.b.containsAll(vendorStore.b)) {
                        return true
                    }
                    if (!cache.c.containsAll(vendorStore.c)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * A missing X reads as 0. Missing settings throw.
     */
    override fun n(): Int {
        return settings!!.X ?: 0
    }

    /**
     * Reads the model's policy version and throws if the model is not yet built.
     */
    override fun o(): Int {
        return tcModel!!.policyVersion.value
    }

    /**
     * Clears the caches, the disclosed-vendor cache and the five choice vectors. The model, its
     * disclosed-vendor vector and its publisher restrictions are kept.
     */
    override fun p() {
        clearCache()
        disclosedVendorsCache.clear()
        val tcModel = tcModel
        if (tcModel != null) {
            tcModel.purposeConsents.clear()
            tcModel.purposeLegitimateInterests.clear()
            tcModel.vendorConsents.clear()
            tcModel.vendorLegitimateInterests.clear()
            tcModel.specialFeatureOptins.clear()
        }
    }

    /**
     * With settings.Z, returns true as soon as one selected vendor id is not a key of the
     * disclosed cache. An empty selection gives false.
     */
    override fun q(): Boolean {
        val currentSettings = settings!!
        if (currentSettings.Z) {
            // check if there is any vendor accepted that wasn't already saved
            val selectedVendors = getSelectedVendors()
            val selectedAcceptVendorIds = selectedVendors.map { it.d }
            if (!selectedAcceptVendorIds.isEmpty()) {
                for (vendorId in selectedAcceptVendorIds) {
                    if (!disclosedVendorsCache.keys.contains(vendorId)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Decodes onto the current model and replaces the reference. Any failure, including a null
     * model hitting !!, is logged, and the old model is kept.
     */
    fun applyTcString(tcString: String) {
        try {
            tcModel = TcStringDecoder.decode(tcString, tcModel!!)
        } catch (error: Throwable) {
            logger.error("Usercentrics: Unable to init TCF", error)
        }
    }

    /**
     * Builds a new model and prepares it in order: the stored string is decoded, settings applied,
     * the vendor list loaded, the language set and vendors narrowed. In service scope, publisher
     * restrictions follow. Early failures return Result.failure and leave the later steps undone.
     */
    suspend fun initTcModel(settings: TCF2Settings, storedSettings: StorageTCF): Result<Unit> {
        val gvl = GlobalVendorList(tcUtil)
        // Replaces any previous model, so choices held only in memory are lost.
        this.tcModel = TCModel(gvl)

        // Apply TC String from cache
        val storedTcString = storedSettings.a
        // A blank stored string leaves the new model in its initial state.
        if (!storedTcString.isBlank()) {
            applyTcString(storedTcString)
        }
        // Runs after decoding so the settings' cmp id, version, scope, country and purpose-one
        // treatment override the decoded values.
        applySettings(settings)

        // The vendor list is loaded after decoding. A load failure returns with the model assigned
        // but not narrowed or translated.
        val loadResult = gvl.load()
        val loadError = loadResult.exceptionOrNull()
        if (loadError != null) {
            return Result.failure(loadError)
        }

        // The !! throws instead of returning a failure when no settings data is loaded.
        val data = settingsService.a()?.data!!
        var language = data.d
        // Same language rule as e(): the code is upper-cased and checked, resolved if not listed,
        // with "en" as the last fallback.
        if (!GvlLanguages.supportedLanguages.contains(language.uppercase())) {
            language = GvlLanguages.resolveLanguage(language) ?: "en"
        }
        val languageResult = setMessageLanguage(language)
        val languageError = languageResult.exceptionOrNull()
        if (languageError != null) {
            return Result.failure(languageError)
        }

        val currentSettings = this.settings!!
        // Limits the vendor list to the configured vendor ids in settings.Q.
        tcModel?.gvl?.narrowVendorsTo(currentSettings.Q)
        val restrictions = tcModel?.publisherRestrictions
        // The restrictions need the vendor list to learn the vendor ids. It is set only when none
        // is attached yet.
        if (restrictions != null && restrictions.gvl == null) {
            restrictions.gvl = gvl
        }

        // Service scope only: the configured changed purposes become publisher restrictions that
        // apply to every listed vendor.
        if (settings.T == TcfScope.SERVICE) {
            val changedPurposes = settings.f0
            if (changedPurposes != null) {
                // A configuration with no not-allowed purposes gets
                // TcfConstants.defaultNotAllowedPurposes, and its other three values are kept.
                lastPublished = if (changedPurposes.c.isNotEmpty()) {
                    changedPurposes
                } else {
                    TCF2ChangedPurposes(
                        changedPurposes.a,
                        changedPurposes.b,
                        TcfConstants.defaultNotAllowedPurposes,
                        changedPurposes.d,
                    )
                }
            }

            // One hash for each purpose and restriction type. Merged into a set, the same hash is
            // only considered once below.
            val consentHashes = lastPublished.a.map { PurposeRestriction(it, RestrictionType.REQUIRE_CONSENT).hash() }
            val legIntHashes = lastPublished.b.map { PurposeRestriction(it, RestrictionType.REQUIRE_LI).hash() }
            val notAllowedHashes = lastPublished.c.map { PurposeRestriction(it, RestrictionType.NOT_ALLOWED).hash() }
            val hashes = (notAllowedHashes + (legIntHashes + consentHashes)).toSet()

            // Drop restrictions that are no longer configured
            if (tcModel?.publisherRestrictions?.restrictionMap?.isEmpty() != true) {
                val existingHashes = tcModel?.publisherRestrictions?.restrictionMap?.keys?.toSet() ?: emptySet()
                val staleHashes = existingHashes - hashes
                for (hash in staleHashes) {
                    tcModel?.publisherRestrictions?.restrictionMap?.remove(hash)
                }
            }

            val publisherRestrictions = tcModel?.publisherRestrictions
            if (publisherRestrictions != null) {
                // With no vendor ids known, no restriction is added.
                val vendorIds = publisherRestrictions.gvl?.vendorIds
                if (vendorIds != null) {
                    for (hash in hashes) {
                        val knownHashes = publisherRestrictions.hashes
                        // Only unknown hashes are added. Each new one lists every vendor id from
                        // the vendor list, and the cached bit length is reset to 0 whenever an
                        // entry is added.
                        if (!knownHashes.contains(hash)) {
                            knownHashes.add(hash)
                            val restrictionVendorIds = RestrictionVendorIds()
                            for (vendorId in vendorIds) {
                                restrictionVendorIds.ids.add(vendorId)
                            }
                            publisherRestrictions.restrictionMap.put(hash, restrictionVendorIds)
                            publisherRestrictions.cachedBitLength = 0
                        }
                    }
                }
            }
        }

        // An empty stored map leaves the disclosed cache and the disclosed-vendor bits untouched.
        if (storedSettings.b.isNotEmpty()) {
            storeDisclosedVendors(settings, storedSettings.b)
        }
        return Result.success(Unit)
    }

    /**
     * Builds the TCFData for display. Features, special features, special purposes, stacks and
     * vendors are rebuilt on every call. Purposes come from the purposes cache, built here only
     * while empty. The result is assigned to tcData.
     */
    fun buildTcfData() {
        ThreadGuard.verify()

        // Features
        val featureIdList = ArrayList<Int>()
        // Feature ids are gathered from each vendor's b list and de-duplicated in first-seen
        // order. Ids the vendor list does not know are dropped.
        for (vendor in buildVendors()) {
            featureIdList.addAll(vendor.b.map { it.a })
        }
        val featureIds = featureIdList.distinct()
        val featureList = ArrayList<TCFFeature>()
        for (id in featureIds) {
            val feature = tcModel?.gvl?.features?.get(id.toString())
            if (feature != null) {
                featureList.add(TCFFeature(feature.b, feature.a, feature.d, feature.c))
            }
        }
        val features = sortedByKey(featureList.toList()) { it.a }

        // Purposes
        val purposes = this.purposes
        // The purpose list is only computed when the cache is empty. Otherwise the cached list is
        // reused even if vector values changed, until clearCache runs.
        if (purposes.isEmpty()) {
            val purposeIds = getPendingIds()
            val stacks = getStacks()
            val vendors = buildVendors()
            val settings = settings!!

            val purposeConsentIdList = ArrayList<Int>()
            val purposeLegIntIdList = ArrayList<Int>()
            val allowedPurposes = ArrayList<TCFPurpose>()
            // Purposes claimed for legitimate interest come from each vendor's f list, and
            // purposes claimed for consent from its i list.
            for (ids in vendors.map { vendor -> vendor.f.map { it.a } }) {
                purposeLegIntIdList.addAll(ids)
            }
            val purposeLegIntIds = purposeLegIntIdList.distinct().toMutableList()
            for (ids in vendors.map { vendor -> vendor.i.map { it.a } }) {
                purposeConsentIdList.addAll(ids)
            }
            val purposeConsentIds = purposeConsentIdList.distinct().toMutableList()

            // getPendingIds already leaves out not-allowed purposes, and purpose 1 when settings.P
            // is set.
            for (purposeId in purposeIds) {
                val purpose = tcModel?.gvl?.purposes?.get(purposeId.toString())
                // The first configured stack whose d list contains the purpose decides the stack
                // membership and stack id.
                val stack = stacks.firstOrNull { it.d.contains(purposeId) }
                if (purpose != null) {
                    val consent = tcModel?.purposeConsents?.get(purposeId)
                    val isPartOfStack = stack != null
                    // Legitimate interest is reported only once a disclosure is stored, and is
                    // null before that.
                    val legitimateInterestConsent = if (disclosedVendorsCache.isNotEmpty()) {
                        tcModel?.purposeLegitimateInterests?.get(purposeId)
                    } else {
                        null
                    }
                    // The consent toggle needs some vendor claiming consent for the purpose, plus
                    // settings.a().
                    val showConsentToggle = purposeConsentIds.contains(purposeId) && settings.a()
                    // The legitimate-interest toggle needs purpose b other than 1, some vendor
                    // claiming legitimate interest, settings.a(), and settings.A off.
                    val showLegIntToggle = purpose.b != 1 &&
                        purposeLegIntIds.contains(purposeId) &&
                        settings.a() &&
                        !settings.A
                    val stackId = stack?.b
                    // Counts entries rather than vendors. A vendor listing purpose 2 in both f and
                    // i adds 2 to purpose 2's count.
                    var vendorCounter = 0
                    for (vendor in vendors) {
                        vendorCounter += (vendor.f + vendor.i).count { it.a == purposeId }
                    }
                    allowedPurposes.add(
                        TCFPurpose(
                            purpose.a,
                            purpose.d,
                            purpose.b,
                            purpose.c,
                            consent,
                            isPartOfStack,
                            legitimateInterestConsent,
                            showConsentToggle,
                            showLegIntToggle,
                            stackId,
                            vendorCounter,
                        ),
                    )
                }
            }

            // Stored sorted by the purpose's c key, so later calls reuse this order.
            purposes.clear()
            purposes.addAll(sortedByKey(allowedPurposes.toList()) { it.c })
        }
        val purposeList = purposes.toList().toMutableList()

        // Special features (opt-ins)
        val specialFeatureIds = getFeatureIds()
        // Special features are listed from getFeatureIds (ids in settings.U removed). Stack
        // membership is matched on each stack's e list.
        val specialStacks = getStacks()
        val specialFeaturesSettings = settings!!
        val specialFeatureList = ArrayList<TCFSpecialFeature>()
        for (specialFeatureId in specialFeatureIds) {
            val specialFeature = tcModel?.gvl?.specialFeatures?.get(specialFeatureId.toString())
            val specialStack = specialStacks.firstOrNull { it.e.contains(specialFeatureId) }
            if (specialFeature != null) {
                val consent = tcModel?.specialFeatureOptins?.get(specialFeatureId)
                val isPartOfStack = specialStack != null
                // Unlike purposes, the special-feature toggle depends only on settings.a().
                val showConsentToggle = specialFeaturesSettings.a()
                val stackId = specialStack?.b
                specialFeatureList.add(
                    TCFSpecialFeature(
                        specialFeature.a,
                        specialFeature.d,
                        specialFeature.b,
                        specialFeature.c,
                        consent,
                        isPartOfStack,
                        stackId,
                        showConsentToggle,
                    ),
                )
            }
        }
        val specialFeatures = sortedByKey(specialFeatureList.toList()) { it.c }

        // Special purposes
        val specialPurposeIdList = ArrayList<Int>()
        // Special purpose ids come from each vendor's l list, de-duplicated and looked up in the
        // vendor list.
        for (vendor in buildVendors()) {
            specialPurposeIdList.addAll(vendor.l.map { it.a })
        }
        val specialPurposeIds = specialPurposeIdList.distinct()
        val specialPurposeList = ArrayList<TCFSpecialPurpose>()
        for (id in specialPurposeIds) {
            val specialPurpose = tcModel?.gvl?.specialPurposes?.get(id.toString())
            if (specialPurpose != null) {
                specialPurposeList.add(
                    TCFSpecialPurpose(specialPurpose.b, specialPurpose.a, specialPurpose.d, specialPurpose.c),
                )
            }
        }
        val specialPurposes = sortedByKey(specialPurposeList.toList()) { it.a }

        // Stacks
        val stacks = sortedByKey(getStacks()) { it.b }

        // Vendors
        val sortedVendors = sortedByKey(buildVendors()) { it.d }

        // The TC string is the one last saved in storage, not one encoded from the current model.
        val tcString = storageInstance.a().a
        val servicesCount = settingsService.a()?.servicesCount ?: 0
        val acmVendorCount = additionalConsentModeService.a()?.size ?: 0
        // vendors here is the vendor cache filled by the buildVendors calls above. For example, 10
        // vendors, 5 services and 3 additional-consent vendors give 18.
        val totalCount = vendors.size + servicesCount + acmVendorCount
        tcData = TCFData(
            features,
            purposeList,
            specialFeatures,
            specialPurposes,
            stacks,
            sortedVendors,
            tcString,
            totalCount,
        )
    }

    /**
     * Changes the vendor list language and wraps any failure in a UsercentricsException. A missing
     * model or vendor list is caught the same way through the !!.
     */
    suspend fun setMessageLanguage(language: String): Result<Unit> {
        return try {
            val gvl = tcModel?.gvl!!
            val result = gvl.changeLanguage(language)
            val error = result.exceptionOrNull()
            if (error != null) {
                throw error
            }
            Result.success(Unit)
        } catch (error: Throwable) {
            Result.failure(
                UsercentricsException(
                    "Usercentrics: Unable to reset Global Vendor List: ${error.message}",
                    error,
                ),
            )
        }
    }

    /**
     * Returns the vendor cache, building it from the vendor list and current model while it is
     * empty. A copy is returned, so callers cannot change the cache.
     */
    fun buildVendors(): List<TCFVendor> {
        val vendors = this.vendors
        if (vendors.isEmpty()) {
            val tcModel = this.tcModel
            val settings = settings!!
            val vendorsMap = ArrayList<TCFVendor>()
            val consentedNonIabVendors = ArrayList<Int>()
            val gvl = tcModel?.gvl
            val gvlVendors = gvl?.vendors
            // With no model or vendor list, an empty list is cached, and nonIabVendorConsents is
            // emptied.
            if (tcModel != null && gvl != null && gvlVendors != null) {
                for ((key, value) in gvlVendors) {
                    // Names are looked up in the vendor list's purposes by string id, falling back
                    // to "".
                    val leg_ints = value.b.map { id ->
                        IdAndName(id, gvl.purposes?.get(id.toString())?.c ?: "")
                    }
                    var purposes: List<IdAndName> = value.a.map { id ->
                        IdAndName(id, gvl.purposes?.get(id.toString())?.c ?: "")
                    }
                    // With settings.P, purpose 1 is removed from the consent purposes.
                    if (settings.P) {
                        purposes = purposes.filter { it.a != 1 }.toMutableList()
                    }
                    // The map key gives the id used for restrictions. A non-numeric key throws
                    // NumberFormatException.
                    val vendorId = Integer.parseInt(key)

                    val vendorRestrictions = ArrayList<TCFVendorRestriction>()
                    // Restrictions without a purpose id are skipped.
                    this.tcModel?.publisherRestrictions?.getRestrictions(vendorId)?.forEach { restriction ->
                        val purposeId = restriction.purposeId
                        if (purposeId != null) {
                            vendorRestrictions.add(TCFVendorRestriction(purposeId, restriction.restrictionType()))
                        }
                    }

                    var allowedLegitimateInterests = leg_ints.map { IdAndName(it.a, it.b) }.toMutableList()
                    var allowedLegalGroundsPurposes = purposes.map { it }.toMutableList()
                    val flexiblePurposeIds = value.c

                    for (restriction in vendorRestrictions) {
                        val restrictedPurposeId = restriction.a
                        when (restriction.b) {
                            // The purpose is removed from both the consent and the
                            // legitimate-interest lists.
                            RestrictionType.NOT_ALLOWED -> {
                                allowedLegalGroundsPurposes = allowedLegalGroundsPurposes
                                    .filter { it.a != restrictedPurposeId }
                                    .toMutableList()
                                allowedLegitimateInterests = allowedLegitimateInterests
                                    .filter { it.a != restrictedPurposeId }
                                    .toMutableList()
                            }

                            // The purpose leaves legitimate interest and joins consent only if
                            // flexible. Example: purpose 3 in legitimate interest with flexible
                            // ids [3] moves to consent. If 3 is not flexible, it is dropped from
                            // legitimate interest and nothing is added.
                            RestrictionType.REQUIRE_CONSENT -> {
                                // flexible purposes move from legitimate interest to consent
                                val remaining = ArrayList<IdAndName>()
                                for (idAndName in allowedLegitimateInterests) {
                                    if (idAndName.a == restrictedPurposeId) {
                                        if (flexiblePurposeIds.contains(idAndName.a)) {
                                            allowedLegalGroundsPurposes.add(idAndName)
                                        }
                                    } else {
                                        remaining.add(idAndName)
                                    }
                                }
                                allowedLegitimateInterests = remaining.toMutableList()
                            }

                            // Mirror of the case above: the purpose leaves consent and joins
                            // legitimate interest only if it is flexible.
                            RestrictionType.REQUIRE_LI -> {
                                // flexible purposes move from consent to legitimate interest
                                val remaining = ArrayList<IdAndName>()
                                for (idAndName in allowedLegalGroundsPurposes) {
                                    if (idAndName.a == restrictedPurposeId) {
                                        if (flexiblePurposeIds.contains(idAndName.a)) {
                                            allowedLegitimateInterests.add(IdAndName(idAndName.a, idAndName.b))
                                        }
                                    } else {
                                        remaining.add(idAndName)
                                    }
                                }
                                allowedLegalGroundsPurposes = remaining.toMutableList()
                            }
                        }
                    }

                    val features = value.e.map { id ->
                        IdAndName(id, gvl.features?.get(id.toString())?.c ?: "")
                    }
                    val flexiblePurposes = value.c.map { id ->
                        IdAndName(id, gvl.purposes?.get(id.toString())?.c ?: "")
                    }
                    // Special features in settings.U are hidden from the vendor.
                    val specialFeatures = value.f
                        .filter { !settings.U.contains(it) }
                        .map { id ->
                            IdAndName(id, gvl.specialFeatures?.get(id.toString())?.c ?: "")
                        }
                    val specialPurposes = value.d.map { id ->
                        IdAndName(id, gvl.specialPurposes?.get(id.toString())?.c ?: "")
                    }
                    // Null when the vendor declares no data categories. The vendor then gets an
                    // empty list below.
                    val dataCategories = value.s?.map { id ->
                        IdAndName(id, gvl.dataCategories?.get(id.toString())?.b ?: "")
                    }

                    // Vendors with special purposes and no legitimate-interest purposes are forced
                    // into legitimate interest and collected here. From here on, bits are read by
                    // value.o, while restrictions above used the parsed map key.
                    val requiresLegitimateInterest = needsLegitimateInterestForSpecialPurposes(value.a, value.b, value.d)
                    val id = value.o
                    if (requiresLegitimateInterest) {
                        consentedNonIabVendors.add(id)
                    }
                    val consent = tcModel.vendorConsents.get(id)
                    // Reported only for vendors in the disclosed cache: true if the bit is set or
                    // the vendor is forced. Other vendors get null.
                    val legitimateInterestConsent = if (disclosedVendorsCache[value.o] != null) {
                        tcModel.vendorLegitimateInterests.get(id) ||
                            needsLegitimateInterestForSpecialPurposes(value.a, value.b, value.d)
                    } else {
                        null
                    }
                    // Toggles are shown only when the lists left after the restrictions are
                    // non-empty, with settings.a() on, and, for legitimate interest, settings.A
                    // off.
                    val showConsentToggle = allowedLegalGroundsPurposes.isNotEmpty() && settings.a()
                    val showLegIntToggle = allowedLegitimateInterests.isNotEmpty() && settings.a() && !settings.A
                    // Consent-or-pay vendors are those whose id appears in settings.K.
                    val isConsentOrPayVendor = settings.K.contains(id)
                    val retention = value.q
                    val dataRetention = DataRetention(
                        retention?.a,
                        RetentionPeriod.a(retention?.b),
                        RetentionPeriod.a(retention?.c),
                    )

                    vendorsMap.add(
                        TCFVendor(
                            consent,
                            features,
                            flexiblePurposes,
                            value.o,
                            legitimateInterestConsent,
                            allowedLegitimateInterests,
                            value.p,
                            value.g,
                            allowedLegalGroundsPurposes,
                            vendorRestrictions,
                            specialFeatures,
                            specialPurposes,
                            showConsentToggle,
                            showLegIntToggle,
                            value.j,
                            value.k,
                            value.l,
                            value.m,
                            value.n,
                            isConsentOrPayVendor,
                            dataRetention,
                            dataCategories ?: emptyList(),
                            value.r ?: emptyList(),
                        ),
                    )
                }
            }

            // Sorted by vendor id. The forced list is replaced in the same step, so both always
            // come from the same build.
            vendors.clear()
            vendors.addAll(sortedByKey(vendorsMap) { it.d })

            nonIabVendorConsents.clear()
            nonIabVendorConsents.addAll(consentedNonIabVendors)
        }
        return vendors.toList()
    }

    /**
     * Empties only the derived caches. The model, its vectors and disclosedVendorsCache stay.
     */
    fun clearCache() {
        vendors.clear()
        purposes.clear()
        tcData = null
        nonIabVendorConsents.clear()
    }

    /**
     * Replaces the disclosed cache with vendorsDisclosed. Outside service scope it also sets their
     * ids in the model's disclosed-vendor vector. Service scope updates only the cache.
     */
    fun storeDisclosedVendors(
        settings: TCF2Settings,
        vendorsDisclosed: Map<Int, StorageVendor>,
    ) {
        disclosedVendorsCache.clear()
        disclosedVendorsCache.putAll(vendorsDisclosed)

        if (settings.T == TcfScope.SERVICE) {
            return
        }

        // Throws when the model is not yet built. g, j and l catch this.
        tcModel!!.vendorsDisclosed.setAll(vendorsDisclosed.keys.toList())
    }

    /**
     * Decides which legitimate interests survive a deny-all. Purposes come from a fixed id list
     * and vendors from those with legitimate-interest purposes. Explicit false entries in the
     * final maps remove items, and forced non-IAB vendors always stay.
     */
    fun applyDisclosedConsents(
        tcModel: TCModel,
        consentsFinal: Map<Int, Boolean>?,
        legIntsFinal: Map<Int, Boolean>?,
    ) {
        // Only these purpose ids can keep a purpose legitimate interest here. Every other pending
        // purpose ends unset.
        val purposeConsentIds = listOf(2, 7, 8, 9, 10, 11)
        val vendorList = buildVendors()
        val uniqueLegIntIds = vendorList.flatMap { vendor -> vendor.f.map { it.a } }.toSet()
        val firstLayerDisclosureConsentIds = ArrayList<Int>()
        for (consentId in purposeConsentIds) {
            val isConsentInLegInt = uniqueLegIntIds.contains(consentId)
            // With a final map, a purpose is dropped only by an explicit false, and a missing key
            // keeps it. Without one, it is dropped only when a disclosure is stored and its bit is
            // unset. Example: consentsFinal={2:false} drops 2 and keeps 7 if some vendor claims 7.
            val isDenied = if (consentsFinal != null) {
                consentsFinal[consentId] == false
            } else {
                val noStoredChoices = disclosedVendorsCache.isEmpty()
                val hasLegInt = tcModel.purposeLegitimateInterests.get(consentId)
                !(noStoredChoices || hasLegInt)
            }
            if (isConsentInLegInt && !isDenied) {
                firstLayerDisclosureConsentIds.add(consentId)
            }
        }
        // Pending purposes are unset first, so only the chosen ids stay set.
        tcModel.purposeLegitimateInterests.unsetAll(getPendingIds())
        tcModel.purposeLegitimateInterests.setAll(firstLayerDisclosureConsentIds)

        // Vendor LegInts
        tcModel.vendorLegitimateInterests.clear()
        val selectedVendors = ArrayList<TCFVendor>()
        for (vendor in vendorList) {
            val hasNoLegInt = vendor.f.isEmpty()
            val vendorId = vendor.d
            // With a final map, only an explicit false removes the vendor. Vendors without
            // legitimate-interest purposes are never kept by this loop.
            val isDenied = if (legIntsFinal != null) {
                legIntsFinal[vendorId] == false
            } else {
                val noStoredChoices = disclosedVendorsCache.isEmpty()
                val hasLegInt = tcModel.vendorLegitimateInterests.get(vendorId)
                !noStoredChoices && !hasLegInt
            }
            if (!hasNoLegInt && !isDenied) {
                selectedVendors.add(vendor)
            }
        }
        val firstLayerDisclosureLegIntsIds = selectedVendors.map { it.d }
        // Forced vendors are added no matter what the maps say. distinct() removes ids found in
        // both lists.
        tcModel.vendorLegitimateInterests.setAll((firstLayerDisclosureLegIntsIds + nonIabVendorConsents).distinct())
    }

    /**
     * Copies cmp id, cmp version, scope, publisher country and purpose-one treatment from settings
     * into the model. Does nothing before the model exists.
     */
    fun applySettings(settings: TCF2Settings) {
        val tcModel = tcModel ?: return
        tcModel.setCmpId(IntValue(settings.G))
        tcModel.setCmpVersion(IntValue(settings.H))
        tcModel.isServiceSpecific = settings.T == TcfScope.SERVICE
        tcModel.setPublisherCountryCode(settings.O)
        tcModel.purposeOneTreatment = settings.P
    }

    /**
     * A true consent sets the purpose's consent bit, while false or null unsets it. Legitimate
     * interest follows the same rule.
     */
    fun applyPurposeChoices(choices: List<PurposeChoice>) {
        for (choice in choices) {
            val id = choice.id
            if (choice.consent == true) {
                tcModel?.purposeConsents?.set(id)
            } else {
                tcModel?.purposeConsents?.unset(id)
            }
            if (choice.legitimateInterest == true) {
                tcModel?.purposeLegitimateInterests?.set(id)
                continue
            }
            tcModel?.purposeLegitimateInterests?.unset(id)
        }
    }

    /**
     * Only a true consent opts in. False or null unsets the special feature.
     */
    fun applySpecialFeatureChoices(choices: List<SpecialFeatureChoice>) {
        for (choice in choices) {
            val id = choice.id
            if (choice.consent == true) {
                tcModel?.specialFeatureOptins?.set(id)
                continue
            }
            tcModel?.specialFeatureOptins?.unset(id)
        }
    }

    /**
     * Sorts the choices into four id lists and applies them in batches. A true value sets the bit,
     * false or null unsets it. Throws when the model is missing.
     */
    fun applyVendorChoices(choices: List<VendorChoice>) {
        val tcModel = tcModel!!
        val consentedIds = ArrayList<Int>()
        val deniedIds = ArrayList<Int>()
        val legIntIds = ArrayList<Int>()
        val legIntDeniedIds = ArrayList<Int>()
        for (choice in choices) {
            val id = choice.id
            if (choice.consent == true) {
                consentedIds.add(id)
            } else {
                deniedIds.add(id)
            }
            if (choice.legitimateInterest == true) {
                legIntIds.add(id)
                continue
            }
            legIntDeniedIds.add(id)
        }
        tcModel.vendorConsents.setAll(consentedIds)
        tcModel.vendorConsents.unsetAll(deniedIds)
        tcModel.vendorLegitimateInterests.setAll(legIntIds)
        tcModel.vendorLegitimateInterests.unsetAll(legIntDeniedIds)
    }

    /**
     * Stamps the consent screen from the layer value, sets both timestamps and clears the caches.
     * It then encodes the model on the dispatcher. On success k writes the storage keys, and a
     * failed encode is only logged.
     */
    @Throws(EncodingError::class)
    fun publishChanges(layer: TcfLayer) {
        tcModel?.setConsentScreen(IntValue(layer.value))

        tcModel?.apply {
            // Both timestamps get the same value, cut back to the start of the current day.
            val actualTimestamp = DateTime().startOfDay().timeMillis()
            lastUpdated = actualTimestamp
            created = actualTimestamp
        }

        // Caches are cleared before encoding, so a later a() rebuilds from the updated vectors.
        clearCache()
        val task = dispatcher.dispatch {
            TcStringEncoder.encode(tcModel!!)
        }
        task.onSuccess { tcString -> k(tcString) }
        task.onFailure { error -> logger.error("Usercentrics: Unable to encode TC string", error) }
    }

    /**
     * Turns incoming decisions into complete choice lists. The current cached purposes and vendors
     * are the baseline, and any matching decision overrides it. Special-feature choices pass
     * through unchanged, and the fourth element becomes an empty list.
     */
    fun sanitizeChoices(
        choices: Quadruple<List<TCFConsentWithLegitimateInterestDecision>, List<SpecialFeatureChoice>, List<TCFConsentWithLegitimateInterestDecision>, *>,
    ): Quadruple<List<PurposeChoice>, List<SpecialFeatureChoice>, List<VendorChoice>, List<Any>> {
        val purposeDecisions = choices.first
        val noAdditionalChoices = emptyList<Any>()
        val vendorDecisions = choices.third
        // Purpose baseline: c is the id, h and i the toggles, e and g the current values. Purpose
        // legitimate interest is never forced.
        val purposeConsents = buildIdAndConsents(
            purposes,
            { it.c },
            { it.h },
            { it.i },
            { it.e },
            { it.g },
            { false },
        )
        // Vendor baseline: d is the id, m and n the toggles, a and e the current values. Vendors
        // in nonIabVendorConsents are forced into legitimate interest.
        val vendorConsents = buildIdAndConsents(
            vendors,
            { it.d },
            { it.m },
            { it.n },
            { it.a },
            { it.e },
            { nonIabVendorConsents.contains(it.d) },
        )
        // Only ids present in the baseline appear in the result. Decisions for other ids are
        // dropped.
        val mergedPurposes = mergeDecisions(purposeDecisions, purposeConsents)
        val mergedVendors = mergeDecisions(vendorDecisions, vendorConsents)
        val purposeChoices = ArrayList<PurposeChoice>(mergedPurposes.size)
        for (decision in mergedPurposes) {
            purposeChoices.add(PurposeChoice(decision.id, decision.consent, decision.legitimateInterest))
        }
        val vendorChoices = ArrayList<VendorChoice>(mergedVendors.size)
        for (decision in mergedVendors) {
            vendorChoices.add(VendorChoice(decision.id, decision.consent, decision.legitimateInterest))
        }
        return Quadruple(purposeChoices, choices.second, vendorChoices, noAdditionalChoices)
    }

    /**
     * Applies consent-or-pay only when settings.l0 exists and its a flag is true. Purposes and
     * special features not marked flexible get consent. When vendor toggles are off, every vendor
     * with consent purposes gets consent.
     */
    fun applyConsentOrPayRestrictions() {
        val settings = settings ?: return
        val consentOrPay = settings.l0 ?: return
        if (!consentOrPay.a) {
            return
        }
        val currentSettings = this.settings ?: return
        val tcModel = tcModel ?: return

        // Purposes that are not flexible require consent
        val restrictions = currentSettings.f0?.d
        // The restriction list in settings.f0.d is used when present. Otherwise the c map is keyed
        // by purpose id as a string. Example: c={"3":"flexible"} skips purpose 3. A missing key
        // gives null, which does not match, so the purpose is set.
        val requiredPurposeIds = ArrayList<Int>()
        for (purposeId in getPendingIds()) {
            if (restrictions != null) {
                if (restrictions.any { it.a == purposeId && it.b.equals("FLEXIBLE", ignoreCase = true) }) {
                    continue
                }
            } else {
                if (consentOrPay.c[purposeId.toString()].equals("flexible", ignoreCase = true)) {
                    continue
                }
            }
            requiredPurposeIds.add(purposeId)
        }
        if (requiredPurposeIds.isNotEmpty()) {
            tcModel.purposeConsents.setAll(requiredPurposeIds)
        }

        // Same rule for special features, using settings.n0 when present and otherwise the d map.
        val requiredFeatureIds = ArrayList<Int>()
        for (featureId in getFeatureIds()) {
            val featureRestrictions = currentSettings.n0
            if (featureRestrictions != null) {
                if (featureRestrictions.any { it.a == featureId && it.b.equals("FLEXIBLE", ignoreCase = true) }) {
                    continue
                }
            } else {
                if (consentOrPay.d[featureId.toString()].equals("flexible", ignoreCase = true)) {
                    continue
                }
            }
            requiredFeatureIds.add(featureId)
        }
        if (requiredFeatureIds.isNotEmpty()) {
            tcModel.specialFeatureOptins.setAll(requiredFeatureIds)
        }

        // With vendor toggles off, vendors with consent purposes are forced to consent. The caches
        // are then cleared so cached vendor consent values are rebuilt.
        if (!consentOrPay.b) {
            val vendorIds = buildVendors()
                .filter { it.i.isNotEmpty() }
                .map { it.d }
            if (vendorIds.isNotEmpty()) {
                tcModel.vendorConsents.setAll(vendorIds)
                clearCache()
            }
        }
    }

    /**
     * Purposes still to decide: each vendor's legitimate-interest ids, then its consent ids,
     * de-duplicated in that order. Not-allowed purposes are dropped, and purpose 1 too when
     * settings.P is set. Example: A f=[3], i=[1,2] and B i=[2,4] with c=[4] and P set give [3,2].
     */
    fun getPendingIds(): ArrayList<Int> {
        val notAllowedPurposes = lastPublished.c
        val pendingPurposes = buildVendors().flatMap { vendor ->
            val purposesConsent = vendor.i.map { it.a }
            val purposesLegInt = vendor.f.map { it.a }
            purposesLegInt + purposesConsent
        }
        val allowedPurposes = pendingPurposes
            .distinct()
            .filterTo(ArrayList()) { !notAllowedPurposes.contains(it) }
        if (settings!!.P) {
            return allowedPurposes.filterTo(ArrayList()) { it != 1 }
        }
        return allowedPurposes
    }

    /**
     * Built vendors whose id is in settings.Q, in the vendor cache's order.
     */
    fun getSelectedVendors(): ArrayList<TCFVendor> {
        val selectedAcceptVendorIds = settings!!.Q.toSet()
        return buildVendors().filterTo(ArrayList()) { selectedAcceptVendorIds.contains(it.d) }
    }

    /**
     * Special feature ids from each vendor's k list, minus settings.U, de-duplicated in first-seen
     * order.
     */
    fun getFeatureIds(): List<Int> {
        val settings = settings!!
        return buildVendors().flatMap { vendor ->
            vendor.k
                .filter { !settings.U.contains(it.a) }
                .map { it.a }
        }.distinct()
    }

    /**
     * Stacks in the order of settings.S. Ids unknown to the vendor list are skipped, and each
     * stack's b ids lose any entry in settings.U. An absent vendor list gives an empty list.
     */
    fun getStacks(): ArrayList<TCFStack> {
        val gvl = tcModel?.gvl
        val settings = settings!!
        val stacks = ArrayList<TCFStack>()
        if (gvl != null) {
            for (stackId in this.settings!!.S) {
                val stack = gvl.stacks?.get(stackId.toString())
                if (stack != null) {
                    val purposeIds = stack.b.filter { !settings.U.contains(it) }
                    stacks.add(TCFStack(stack.d, stack.c, stack.e, purposeIds, stack.a))
                }
            }
        }
        return stacks
    }

    /**
     * Read again from the settings service on every access, so it is null whenever no settings or
     * no TCF section are loaded.
     */
    val settings: TCF2Settings?
        get() {
            val loadedSettings = settingsService.a()
            return loadedSettings?.data?.t
        }

    companion object {
        // True when a vendor declares special purposes but no legitimate interest purposes
        @JvmStatic
        fun needsLegitimateInterestForSpecialPurposes(
            purposeIds: List<Int>,
            legIntPurposeIds: List<Int>,
            specialPurposeIds: List<Int>,
        ): Boolean {
            // The two clauses differ only in whether purposeIds is empty, so consent purposes
            // never change the result. ([], [], [1]) and ([2], [], [1]) give true, and ([2], [3],
            // [1]) gives false.
            return purposeIds.isEmpty() && legIntPurposeIds.isEmpty() && specialPurposeIds.isNotEmpty() ||
                purposeIds.isNotEmpty() && legIntPurposeIds.isEmpty() && specialPurposeIds.isNotEmpty()
        }

        /**
         * Builds each item's current decision. Forced legitimate interest is true. Otherwise an
         * item with a legitimate-interest toggle takes its value, defaulting to true, and one
         * without gets null. Consent is the item's value, defaulting to false, only when it has a
         * consent toggle, and null otherwise.
         */
        @JvmStatic
        fun <T> buildIdAndConsents(
            items: ArrayList<T>,
            idOf: (T) -> Int,
            hasConsentToggle: (T) -> Boolean,
            hasLegIntToggle: (T) -> Boolean,
            consentOf: (T) -> Boolean?,
            legIntOf: (T) -> Boolean?,
            isLegIntForced: (T) -> Boolean,
        ): ArrayList<IdAndConsent> {
            val result = ArrayList<IdAndConsent>(items.size)
            for (item in items) {
                var consent: Boolean? = null
                val legitimateInterest: Boolean? = if (isLegIntForced(item)) {
                    true
                } else if (hasLegIntToggle(item)) {
                    legIntOf(item) ?: true
                } else {
                    null
                }
                val id = idOf(item)
                if (hasConsentToggle(item)) {
                    consent = consentOf(item) ?: false
                }
                result.add(IdAndConsent(id, consent, legitimateInterest))
            }
            return result
        }

        /**
         * Keeps one entry per current item, in the same order. The first decision with the same id
         * overrides consent and legitimate interest. The current value is kept when there is no
         * such decision or it yields null.
         */
        @JvmStatic
        fun mergeDecisions(
            decisions: List<TCFConsentWithLegitimateInterestDecision>,
            current: ArrayList<IdAndConsent>,
        ): ArrayList<ChoiceDecision> {
            val result = ArrayList<ChoiceDecision>()
            for (consent in current) {
                val decision = decisions.firstOrNull { it.id == consent.a }
                val id = consent.a
                val consentValue = decision?.b() ?: consent.b
                val legitimateInterest = decision?.a() ?: consent.c
                val choiceDecision = ChoiceDecision()
                choiceDecision.consent = consentValue
                choiceDecision.id = id
                choiceDecision.legitimateInterest = legitimateInterest
                result.add(choiceDecision)
            }
            return result
        }

        /**
         * Keeps the set's order. Example: {1,2,3} with [2] gives [1,3], and an empty list returns
         * all ids.
         */
        @JvmStatic
        fun filterNotIn(ids: LinkedHashSet<Int>, notAllowedPurposes: List<Int>): List<Int> {
            if (notAllowedPurposes.isEmpty()) {
                return ids.toList()
            }
            return ids.filter { !notAllowedPurposes.contains(it) }
        }
    }
}
