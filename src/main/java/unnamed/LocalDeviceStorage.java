/*
 * Implements the DeviceStorage contract over two key-value stores, an app store for its own keys
 * and an IAB store for keys with IAB names. Settings, TCF data and GPP data live as in-memory
 * objects. The getters return those objects, loader methods decode JSON strings obtained from the
 * app store to refresh them, and setters replace them and pass JSON to the store under a prefix
 * plus a settings id. Session entries, the consents buffer and the timestamps travel as strings
 * and are decoded on every read, falling back to empty values or null. clear() and the
 * key-sweeping methods pass fixed key lists to both stores and then rebuild the in-memory
 * defaults.
 */
package unnamed;

import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.KeyValueStorage;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentAction;
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentHistory;
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType;
import com.usercentrics.sdk.services.deviceStorage.models.StorageGPP;
import com.usercentrics.sdk.services.deviceStorage.models.StorageService;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KTypeProjection;

public final class LocalDeviceStorage implements DeviceStorage {
    public final KeyValueStorage appStorage;
    public final ArrayList cachedItems;
    public StorageGPP gppData;
    public final KeyValueStorage iabStorage;
    public final UsercentricsLogger logger;
    public final StorageSource sourceStorage;
    /**
     * In-memory settings; they supply the values for u(), z(), J() and e(), the id in the keys
     * built by g() and h(), and the previous version checked by l().
     */
    public StorageSettings settings;
    public StorageTCF tcfData;

    /**
     * The source's iab and app members are cast to KeyValueStorage, so construction throws
     * ClassCastException if either is another type; settings, TCF and GPP start as the same fresh
     * defaults that clear() rebuilds.
     */
    public LocalDeviceStorage(StorageSource storageSource, UsercentricsLogger usercentricsLogger, int mask, ArrayList cache, DefaultConstructorMarker defaultConstructorMarker) {
        this.sourceStorage = storageSource;
        this.logger = usercentricsLogger;
        this.cachedItems = cache;
        this.iabStorage = (KeyValueStorage) storageSource.iab;
        this.appStorage = (KeyValueStorage) storageSource.app;
        this.settings = new StorageSettings();
        this.tcfData = new StorageTCF();
        this.gppData = new StorageGPP(null, null, null, 15);
    }

    /**
     * Boolean.parseBoolean ignores case and returns false for null or any text other than "true",
     * so an absent flag means no action is required; only l() passes "true" under this key.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final boolean b() {
		return Boolean.parseBoolean(this.appStorage.i("user_action_required", null));
    }

    /**
     * Returns the in-memory settings without consulting storage, so the result reflects only the
     * constructor, the last i() or l(), or clear().
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final StorageSettings u() {
        return this.settings;
    }

    /**
     * Likewise returns only the in-memory TCF data, last replaced by the constructor, v(), g() or
     * clear().
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final StorageTCF a() {
        return this.tcfData;
    }

    /**
     * The key is "tcf-" plus the id, so id "abc" gives "tcf-abc". If the string is missing or
     * blank, or decoding returns null, tcfData stays unchanged and the previous in-memory value is
     * returned instead of a fresh default; only a successful decode replaces it.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final StorageTCF v(String settingsId) {
        Intrinsics.checkNotNullParameter(settingsId, "settingsId");
		String string = this.appStorage.i("tcf-".concat(settingsId), null);
        if (string == null) {
            string = "";
        }
        if (!TextUtils.isBlank(string)) {
            kotlinx.serialization.KSerializer serializer = StorageTCF.Companion.serializer();
            StorageTCF tcfData = (StorageTCF) JsonHolder.decode(JsonHolder.json, serializer, string, this.logger);
            if (tcfData != null) {
                this.tcfData = tcfData;
            }
        }
        return this.tcfData;
    }

    /**
     * Same lookup and fallback as v(), but under "gpp-" plus the id and for gppData, so a failed
     * or missing lookup returns whatever GPP data was held before.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final StorageGPP E(String settingsId) {
        Intrinsics.checkNotNullParameter(settingsId, "settingsId");
		String string = this.appStorage.i("gpp-".concat(settingsId), null);
        if (string == null) {
            string = "";
        }
        if (!TextUtils.isBlank(string)) {
            kotlinx.serialization.KSerializer serializer = StorageGPP.Companion.serializer();
            StorageGPP gppData = (StorageGPP) JsonHolder.decode(JsonHolder.json, serializer, string, this.logger);
            if (gppData != null) {
                this.gppData = gppData;
            }
        }
        return this.gppData;
    }

    /**
     * Each service contributes at most one value: the largest timestamp among its kept histories.
     * Services that keep none are skipped, and the result is the largest contributed value, or
     * null when no service contributes. Example: service A keeps 5 and 9, B keeps nothing and C
     * keeps 7, so the result is 9.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final Long e() {
        // Newest timestamp over all services, skipping implicit consents unless given for a non-EU region
        Iterable backingList = (Iterable) this.settings.d;
        ArrayList collection = new ArrayList();
        for (Object element : backingList) {
            Iterable histories = (Iterable) ((StorageService) element).a;
            ArrayList collection2 = new ArrayList();
            for (Object element2 : histories) {
                StorageConsentHistory history = (StorageConsentHistory) element2;
                // The only history dropped is an IMPLICIT one whose action is not NON_EU_REGION;
                // any other type is kept whatever its action.
                if (history.a == StorageConsentAction.NON_EU_REGION || history.c != StorageConsentType.IMPLICIT) {
                    collection2.add(element2);
                }
            }
            Iterator iterator = collection2.iterator();
            Long latestTimestamp = null;
            if (iterator.hasNext()) {
                latestTimestamp = ((StorageConsentHistory) iterator.next()).e;
                while (iterator.hasNext()) {
                    Long timestamp = ((StorageConsentHistory) iterator.next()).e;
                    if (((Comparable) latestTimestamp).compareTo((Object) timestamp) < 0) {
                        latestTimestamp = timestamp;
                    }
                }
            }
            if (latestTimestamp != null) {
                collection.add(latestTimestamp);
            }
        }
        Iterator iterator2 = collection.iterator();
        Long latest = null;
        if (iterator2.hasNext()) {
            latest = ((Number) iterator2.next()).longValue();
            while (iterator2.hasNext()) {
                Long candidate = ((Number) iterator2.next()).longValue();
                if (((Comparable) latest).compareTo((Object) candidate) < 0) {
                    latest = candidate;
                }
            }
        }
        return latest;
    }

    /**
     * Decodes the "session_buffer" string as a JSON list of StorageSessionEntry. A missing or
     * blank string yields the shared empty list, and unlike the other loaders no null-result
     * fallback is applied.
     */
    public final List getSessionEntries() {
        Dimension.init();
		String string = this.appStorage.i("session_buffer", null);
        if (string != null && !TextUtils.isBlank(string)) {
            JsonCodec json = JsonHolder.json;
            return (List) json.decodeFromString(string, SerializerKt.serializerFor(json.module, Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(StorageSessionEntry.class)))));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Reading comes before the empty set is passed under "session_buffer"; in the reverse order
     * the caller would get back the freshly emptied buffer instead of what had been buffered.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final List w() {
        List sessionEntries = getSessionEntries();
        setSessionEntries(EmptySet.INSTANCE);
        return sessionEntries;
    }

    /**
     * Encodes with a Set serializer while getSessionEntries decodes with a List serializer; both
     * use a JSON array, so the round trip matches and the set's iteration order becomes the list
     * order.
     */
    public final void setSessionEntries(Set set) {
        JsonCodec json = JsonHolder.json;
		String data = json.encodeToString(SerializerKt.serializerFor(json.module, Reflection.typeOf(Set.class, KTypeProjection.Companion.invariant(Reflection.typeOf(StorageSessionEntry.class)))), set);
		this.appStorage.b("session_buffer", data);
    }

    /**
     * Adds an entry built from settingsId, with j in both timestamp positions and 0 last. Existing
     * entries are copied into a set first, so adding an entry equal to one already buffered leaves
     * the count unchanged.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void c(long j, String settingsId) {
        Intrinsics.checkNotNullParameter(settingsId, "settingsId");
        Set collection = SetUtils.copyToSet((Iterable) getSessionEntries());
        collection.add(new StorageSessionEntry(settingsId, j, j, 0));
        setSessionEntries(collection);
    }

    /**
     * Same copy, add and re-encode sequence as c(), but with an entry the caller built.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void I(StorageSessionEntry entry) {
        Set collection = SetUtils.copyToSet((Iterable) getSessionEntries());
        collection.add(entry);
        setSessionEntries(collection);
    }

    /**
     * Returns a field of the in-memory settings only, so until i() or l() runs it comes from the
     * default StorageSettings; J() behaves the same way.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final String z() {
        return this.settings.a;
    }

    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final String J() {
        return this.settings.c;
    }

    /**
     * Uses the same "settings-" plus id key that l() writes under. A missing or blank string, or a
     * null decode, falls back to a new StorageSettings, so unlike v() and E() the previous
     * in-memory value is always replaced.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void i(String settingsId) {
        StorageSettings settings;
        Intrinsics.checkNotNullParameter(settingsId, "settingsId");
		String string = this.appStorage.i("settings-".concat(settingsId), null);
        if (string != null && !TextUtils.isBlank(string)) {
            kotlinx.serialization.KSerializer serializer = StorageSettings.Companion.serializer();
            settings = (StorageSettings) JsonHolder.decode(JsonHolder.json, serializer, string, this.logger);
        } else {
            settings = null;
        }
        if (settings == null) {
            settings = new StorageSettings();
        }
        this.settings = settings;
    }

    /**
     * Encodes the whole buffer under "consents_buffer", the key k() decodes, so each call passes
     * the complete buffer rather than an addition.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void A(ConsentsBuffer consentsBuffer) {
        Dimension.init();
        kotlinx.serialization.KSerializer serializer = ConsentsBuffer.Companion.serializer();
        String data = JsonHolder.json.encodeToString(serializer, consentsBuffer);
		this.appStorage.b("consents_buffer", data);
    }

    /**
     * Stores the timestamp as its decimal string, e.g. 1234 becomes "1234", which
     * getSessionTimestamp parses back.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void o(long j) {
		this.appStorage.b("session_timestamp", String.valueOf(j));
    }

    /**
     * The key uses settings.b from the in-memory settings, so i() or l() must load the intended
     * settings first; otherwise the default settings' value is used. Afterwards s() records the
     * same id under "actual_tcf", the key B() looks up.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void g(StorageTCF tcfData) {
        this.tcfData = tcfData;
        String settingsId = this.settings.b;
        String key = StringConcat.concat("tcf-", settingsId);
        kotlinx.serialization.KSerializer serializer = StorageTCF.Companion.serializer();
        String data = JsonHolder.json.encodeToString(serializer, tcfData);
		this.appStorage.b(key, data);
        s(settingsId);
    }

    /**
     * Mirrors g() for GPP: the key is "gpp-" plus settings.b, and d() then records that id under
     * "actual_gpp".
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void h(StorageGPP gppData) {
        this.gppData = gppData;
        String settingsId = this.settings.b;
        String key = StringConcat.concat("gpp-", settingsId);
        kotlinx.serialization.KSerializer serializer = StorageGPP.Companion.serializer();
        String data = JsonHolder.json.encodeToString(serializer, gppData);
		this.appStorage.b(key, data);
        d(settingsId);
    }

    /**
     * Rebuilds settings from the bundle and the service list, then encodes them under "settings-"
     * plus the bundle's settingsId. The version check has to run first because it compares against
     * this.settings.e from the previous settings, and this.settings is replaced further down.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void l(ServiceBundle settings, List list) {
        Intrinsics.checkNotNullParameter(settings, "settings");

        // A user action is required when one of the listed version segments changed since the last save
        String string = this.settings.e;
        if (!TextUtils.isBlank(string)) {
			List licenseVersion = settings.requiredIndices;
            if (!licenseVersion.isEmpty()) {
				char[] charArray = {'.'};
				List newVersionParts = TextUtils.splitByChars(settings.version, charArray);
				char[] charArray2 = {'.'};
                List list2 = TextUtils.splitByChars(string, charArray2);
                // Version parts are compared as strings, one listed index at a time. Example:
                // indices [0, 1], previous "2.3.1" and new "2.4.0": index 0 matches but index 1
                // differs, so the flag is raised; with only index 2 listed, the change would go
                // unflagged. Every listed index must exist in both split lists, or get throws.
                if (licenseVersion.contains(0) && !Intrinsics.areEqual(newVersionParts.get(0), list2.get(0)) || licenseVersion.contains(1) && !Intrinsics.areEqual(newVersionParts.get(1), list2.get(1)) || licenseVersion.contains(2) && !Intrinsics.areEqual(newVersionParts.get(2), list2.get(2))) {
					// This method only ever passes "true", never "false", so an unchanged version
					// here does not lower a flag raised earlier.
					this.appStorage.b("user_action_required", "true");
                }
            }
        }
        // The language comes from the TCF bundle when isTcf is set and from the vendor builder
        // otherwise. Intrinsics.checkNotNull throws NullPointerException when the chosen source is
        // null, so the bundle must carry the part that matches isTcf.
        PredefinedUILanguage language = null;
		if (settings.isTcf) {
			TcfSettingsBundle tcfBundle = settings.tcfBundle;
            if (tcfBundle != null) {
                language = ((LanguageWrapper) tcfBundle.languageWrapper).language;
            }
            Intrinsics.checkNotNull(language);
        } else {
			VendorConsentBuilder vendor = settings.vendorBuilder;
            if (vendor != null) {
                language = ((LanguageWrapper) vendor.languageWrapper).language;
            }
            Intrinsics.checkNotNull(language);
        }

        Object companion = StorageSettings.Companion;
		String controllerId = settings.controllerId;
        Iterable<ServiceEntry> iterable = (Iterable) list;

		// Each ServiceEntry becomes a StorageService, and every one of its consent histories is
		// copied field by field, with action and type mapped through the companions' a()
		// functions; the order of the input list is kept.
		ArrayList<StorageService> copy = new ArrayList(ListUtils.collectionSize(iterable, 10));
		for (ServiceEntry serviceEntry : iterable) {
            List arrayList2 = new ArrayList(ListUtils.collectionSize((Iterable) serviceEntry.consent.histories, 10));
            Iterator iterator = ((Iterable) serviceEntry.consent.histories).iterator();
            while (iterator.hasNext()) {
				ConsentHistoryEntry next = (ConsentHistoryEntry) iterator.next();
                StorageConsentAction action = StorageConsentAction.Companion.a(next.action);
                StorageConsentType type = StorageConsentType.Companion.a(next.type);
                String id = next.id;
                boolean isActive = next.isActive;
				arrayList2.add(new StorageConsentHistory(action, isActive, type, id, next.timestamp));
            }
            Object serviceCompanion = StorageService.Companion;
            StorageService storageService = new StorageService(serviceEntry.consent.isEssential, arrayList2, serviceEntry.id, serviceEntry.name);
			copy.add(storageService);
        }


		String settingsId = settings.settingsId;
        String isoCode = language.isoCode;
        this.settings = new StorageSettings(copy, controllerId, settingsId, isoCode, settings.version);

		// This key takes its id from the bundle's settingsId, whereas g() and h() take theirs from
		// settings.b of the in-memory object.
		this.appStorage.b("settings-" + settings.settingsId, JsonHolder.json.encodeToString(StorageSettings.Companion.serializer(), this.settings));
    }

    /**
     * Records the settings id the GPP data was last stored under; D() looks it up, and n() passes
     * this key on clear.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void d(String actualSettingsId) {
        Intrinsics.checkNotNullParameter(actualSettingsId, "actualSettingsId");
		this.appStorage.b("actual_gpp", actualSettingsId);
    }

    /**
     * Records the settings id the TCF data was last stored under; B() looks it up.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void s(String actualSettingsId) {
        Intrinsics.checkNotNullParameter(actualSettingsId, "actualSettingsId");
		this.appStorage.b("actual_tcf", actualSettingsId);
    }

    /**
     * Any null result becomes "", so callers never get null; D() does the same for the GPP id.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final String B() {
        String string = this.appStorage.i("actual_tcf", "");
        if (string == null) {
            return "";
        }
        return string;
    }

    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final String D() {
        String string = this.appStorage.i("actual_gpp", "");
        if (string == null) {
            return "";
        }
        return string;
    }

    /**
     * The additional consent string goes to the IAB store rather than the app store; t() looks up
     * the same key and returns "" when the result is null.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void j(String acString) {
        Intrinsics.checkNotNullParameter(acString, "acString");
		this.iabStorage.b("IABTCF_AddtlConsent", acString);
    }

    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final String t() {
        String string = this.iabStorage.i("IABTCF_AddtlConsent", null);
        return string == null ? "" : string;
    }

    /**
     * Nothing in this class passes a value under "IABUSPrivacy_String"; it is only looked up here
     * and passed to g in clear().
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final String m() {
        String string = this.iabStorage.i("IABUSPrivacy_String", null);
        return string == null ? "" : string;
    }

    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void F(String variant) {
        Intrinsics.checkNotNullParameter(variant, "variant");
		this.appStorage.b("ab_testing_variant", variant);
    }

    /**
     * Returns the stored variant as is, so unlike t() and m() this can return null.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final String q() {
        return this.appStorage.i("ab_testing_variant", null);
    }

    /**
     * Acts on the same flag key that b() parses and l() sets.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void r() {
        this.appStorage.g("user_action_required");
    }

    /**
     * Passes the "tcf-" and "settings-" prefixes, each with the same ids, to appStorage.a; the
     * "gpp-" prefix is not covered here and is passed only by n().
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void C(Set settingsIds) {
        Intrinsics.checkNotNullParameter(settingsIds, "settingsIds");
		this.appStorage.a("tcf-", settingsIds);
		this.appStorage.a("settings-", settingsIds);
    }

    /**
     * A missing value becomes "" before decoding, and a null logger is passed, unlike in v(), E()
     * and i(). A null decode result becomes an empty ConsentsBuffer, so callers never get null.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final ConsentsBuffer k() {
        Dimension.init();
		String string = this.appStorage.i("consents_buffer", null);
        if (string == null) {
            string = "";
        }
        kotlinx.serialization.KSerializer serializer = ConsentsBuffer.Companion.serializer();
        ConsentsBuffer consentsBuffer = (ConsentsBuffer) JsonHolder.decode(JsonHolder.json, serializer, string, (UsercentricsLogger) null);
        if (consentsBuffer == null) {
            return new ConsentsBuffer((List) EmptyList.INSTANCE);
        }
        return consentsBuffer;
    }

    /**
     * A missing string gives null, and a non-numeric one is caught and also gives null: "42"
     * yields 42, "12a" yields null.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final Long getSessionTimestamp() {
		String string = this.appStorage.i("session_timestamp", null);
        if (string != null) {
            try {
                return Long.parseLong(string);
            } catch (Throwable unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Passes, in order, the location and session timestamp keys, the TCF keys through H(), the US
     * privacy key, and the GPP keys through n() and y(), then replaces the in-memory objects so
     * the getters stop returning old data. No "settings-" or "tcf-" key and neither buffer key is
     * passed here.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void clear() {
        this.logger.b("Clearing local storage", null);
        List keys = CollectionHelpers.listOf(new String[]{"location", "session_timestamp"});
		this.appStorage.j(keys);
        H();
        this.iabStorage.g("IABUSPrivacy_String");
        n();
        y();
        this.settings = new StorageSettings();
        this.tcfData = new StorageTCF();
        this.gppData = new StorageGPP(null, null, null, 15);
    }

    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void f(long timestamp) {
        String key = String.valueOf(timestamp);
		this.appStorage.b("ccpa_timestamp_millis", key);
    }

    /**
     * Unlike getSessionTimestamp, the try also covers the store lookup, so an exception thrown by
     * the store yields null too.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final Long x() {
        try {
			String string = this.appStorage.i("ccpa_timestamp_millis", null);
            if (string != null) {
                return Long.parseLong(string);
            }
        } catch (Throwable unused) {
        }
        return null;
    }

    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void G(Map map) {
        this.iabStorage.d(map);
    }

    /**
     * Creates a new IabStorageAdapter over the IAB store on every call, so two calls return
     * different adapters over the same store.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final IabStorageAdapter p() {
		KeyValueStorage storage = this.iabStorage;
        Intrinsics.checkNotNullParameter(storage, "<this>");
        return new IabStorageAdapter(storage);
    }

    /**
     * The while(true) loop first passes each IabTcfKey's key to g; once the iterator is exhausted,
     * it passes the numbered publisher restriction keys and returns.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void H() {
        IabTcfKey[] values = IabTcfKey.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (IabTcfKey iabTcfKey : values) {
            arrayList.add(iabTcfKey.key);
        }
        Iterator iterator = arrayList.iterator();
        KeyValueStorage iabStorage = this.iabStorage;
        while (true) {
            if (iterator.hasNext()) {
                iabStorage.g((String) iterator.next());
            } else {
                // Publisher restrictions are stored under one key per number 1..11
                IabTcfKeyCompanion companion = IabTcfKey.Companion;
                int firstSectionNumber = 1;
                // The bound is exclusive, so the last key is "IABTCF_PublisherRestrictions11",
                // eleven keys in all.
                while (firstSectionNumber < 12) {
                    companion.getClass();
                    String key = "IABTCF_PublisherRestrictions" + firstSectionNumber;
					this.iabStorage.g(key);
                    firstSectionNumber++;
                }
                return;
            }
        }
    }

    /**
     * Makes three passes over the IAB store: every IabGppKey key, then "IABGPP_<id>_String" for
     * each id in IabGppKey.sectionIds (id 7 gives "IABGPP_7_String"), then "IABGPP_<name>_String"
     * for each value in GppSectionNames.sectionNames. An id and a name therefore yield separate
     * keys.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void y() {
        IabGppKey[] values = IabGppKey.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (IabGppKey gppKey : values) {
            arrayList.add(gppKey.key);
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
			this.iabStorage.g((String) iterator.next());
        }
		IabGppKey.Companion.getClass();
        for (Number number : (List<Number>) IabGppKey.sectionIds) {
            int sectionId = number.intValue();
			IabGppKey.Companion.getClass();
            String key = "IABGPP_" + sectionId + "_String";
			this.iabStorage.g(key);
        }
        for (String sectionName : ((Map<?, String>) GppSectionNames.sectionNames).values()) {
			this.iabStorage.g("IABGPP_" + sectionName + "_String");
        }
    }

    /**
     * Passes the "gpp-" prefix with an empty set, unlike C(), which passes ids, and then the
     * "actual_gpp" key that d() sets.
     */
    @Override // com.usercentrics.sdk.services.deviceStorage.DeviceStorage
    public final void n() {
		this.appStorage.a("gpp-", EmptySet.INSTANCE);
		this.appStorage.g("actual_gpp");
    }

}
