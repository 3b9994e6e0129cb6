/*
 * Builds one of the services of a consent container on demand: caseIndex, fixed at construction,
 * picks which object invoke() creates from the shared holder's values and helpers. Cases cover an
 * accessor, settings and config loaders, device storage with its migration chain, a TCF use case,
 * a scope, a legal basis translation service and a cookie service holder. Device storage is the
 * involved path: it registers migrations, reads the stored version, runs each step toward version
 * 8 and then calls h with 8. Any throwable leaves invoke() unchanged through sneakyThrow.
 */
package unnamed;

import com.usercentrics.sdk.acm.service.AdditionalConsentModeService;
import com.usercentrics.sdk.core.application.INetworkStrategy;
import com.usercentrics.sdk.core.settings.SettingsOrchestrator;
import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.services.api.NetworkResolver;
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.KeyValueStorage;
import com.usercentrics.sdk.services.deviceStorage.migrations.MigrationException;
import com.usercentrics.sdk.services.deviceStorage.migrations.MigrationNotFoundException;
import com.usercentrics.sdk.v2.consent.service.ConsentsService;
import com.usercentrics.sdk.v2.cookie.service.UsercentricsCookieInformationService;
import com.usercentrics.sdk.v2.etag.cache.IEtagCacheStorage;
import com.usercentrics.sdk.v2.file.IFileStorage;
import com.usercentrics.sdk.v2.location.service.ILocationService;
import com.usercentrics.sdk.v2.settings.service.ICacheBypassResolver;
import com.usercentrics.sdk.v2.tcf.service.ITCFService;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory2 extends ArityFunction implements Function0 {
    /**
     * Values 0 to 6 select specific services. Every other value, including negatives, falls to the
     * default cookie service holder.
     */
    public final int caseIndex;
    /**
     * Supplies every dependency through its getValue() fields and helper methods. Each call builds
     * a new object, except case 5, which returns the existing environment scope.
     */
    public final UsercentricsHolder container;

    public ServiceFactory2(UsercentricsHolder usercentricsHolder, int i) {
        super(0);
        this.caseIndex = i;
        this.container = usercentricsHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.caseIndex) {
                case 0:
                    // The accessor wraps the whole container rather than single services.
                    UsercentricsHolder container = this.container;
                    return new UsercentricsAccessor(
                            container);
                case 1:
                    // The settings repository reads through a ConfigSource built with 1, and
                    // localization through an ApiRequestClient built with 0. Both share the
                    // container's JSON parser, logger, etag cache and network strategy.
                    return new SettingsLoader(new SettingsRepositoryImpl(new ConfigSource(this.container.httpRequests(), (NetworkResolver) this.container.networkResolver.getValue(), 1), this.container.jsonParser(), this.container.logger(), (IEtagCacheStorage) this.container.etagCacheStorage.getValue(), (INetworkStrategy) this.container.networkStrategy.getValue()), new LocalizationSource(new ApiRequestClient(this.container.logger(), (NetworkResolver) this.container.networkResolver.getValue(), this.container.httpRequests(), 0), this.container.jsonParser(), this.container.logger(), (IEtagCacheStorage) this.container.etagCacheStorage.getValue(), (INetworkStrategy) this.container.networkStrategy.getValue()), (ICacheBypassResolver) this.container.cacheBypassResolver.getValue());
                case 2: {
                    // One bundle of the primary and secondary key-value stores is shared by every
                    // migration step, so all steps read and write the same pair.
                    StorageBundle storageBundle = new StorageBundle((KeyValueStorage) this.container.primaryStorage.getValue(), (KeyValueStorage) this.container.secondaryStorage.getValue());
                    UsercentricsLogger logger = this.container.logger();
                    JsonParser jsonParser = this.container.jsonParser();
                    Checks.checkNotNull(logger, "logger");
                    Checks.checkNotNull(jsonParser, "jsonParser");
                    // Steps are added for versions 1 to 7, followed by the file storage migration.
                    // The lookup below matches steps by their version field, not by their position
                    // in the list.
                    ArrayList<StorageMigration> migrationList = new ArrayList<>();
                    Checks.checkNotNull(this.container.jsonParser(), "jsonParser");
                    CollectionExtensions.addAll(migrationList, new StorageMigration[]{new InitialMigration(1, storageBundle)});
                    CollectionExtensions.addAll(migrationList, new StorageMigration[]{new StorageMigrationStep(storageBundle, 2, 0)});
                    Checks.checkNotNull(this.container.jsonParser(), "json");
                    CollectionExtensions.addAll(migrationList, new StorageMigration[]{new JsonMigration(3, storageBundle)});
                    CollectionExtensions.addAll(migrationList, new StorageMigration[]{new StorageMigrationStep(storageBundle, 4, 1)});
                    CollectionExtensions.addAll(migrationList, new StorageMigration[]{new StorageMigrationStep(storageBundle, 5, 2)});
                    Checks.checkNotNull(this.container.jsonParser(), "jsonParser");
                    CollectionExtensions.addAll(migrationList, new StorageMigration[]{new StorageMigrationStep(storageBundle, 6, 3)});
                    CollectionExtensions.addAll(migrationList, new StorageMigration[]{new StorageMigrationStep(storageBundle, 7, 4)});
                    FileStorageMigration fileStorageMigration = new FileStorageMigration(storageBundle, this.container.jsonParser(), (IFileStorage) this.container.fileStorage.getValue());
                    CollectionExtensions.addAll(migrationList, new StorageMigration[]{fileStorageMigration});
                    // Built with 8 as the target version. The loop below walks
                    // localDeviceStorage.cachedItems, and appStorage is where the version is read
                    // and recorded.
                    LocalDeviceStorage localDeviceStorage = new LocalDeviceStorage(storageBundle, logger, 8, migrationList, jsonParser);
                    KeyValueStorage appStorage = localDeviceStorage.appStorage;
                    // 0 with no legacy key skips migration. 0 with a legacy key, or 1 to 7, runs
                    // steps from storedVersion+1. 8 or more skips migration.
                    int storedVersion = appStorage.f(0);
                    if (storedVersion == 0) {
                        // Nothing to migrate unless data from an older storage layout is present
                        LegacyStorageKey[] values = LegacyStorageKey.values();
                        // The scan stops at the first legacy key for which the secondary store's
                        // e() returns true; control then goes to the migration loop starting at
                        // version 1.
                        int length = values.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                // No legacy key was found, so h(8, "storage_version") is called
                                // and storage is returned without running any step.
                                appStorage.h(8, "storage_version");
                                return localDeviceStorage;
                            }
                            LegacyStorageKey legacyKey = values[i];
                            if (((KeyValueStorage) localDeviceStorage.storageBundle.secondary).e(legacyKey.key)) {
                                break;
                            }
                            i++;
                        }
                    } else if (storedVersion >= 8) {
                        // Stored versions above 8 also get h(8, ...), the same call made after a
                        // full migration.
                        appStorage.h(8, "storage_version");
                        return localDeviceStorage;
                    }
                    // Example: storedVersion 5 starts the range at 6, so steps are looked up for 5
                    // to 6, 6 to 7 and onward toward 8.
                    IntStepIterator iterator = new IntStepRange(storedVersion + 1, 8, 1).iterator();
                    while (iterator.hasNext) {
                        int newVersion = iterator.next();
                        int oldVersion = newVersion - 1;
                        try {
                            ArrayList<StorageMigration> arrayList = localDeviceStorage.cachedItems;
                            StorageMigration foundMigration = null;
                            for (StorageMigration candidate : arrayList) {
                                // A step matches when its version equals newVersion.
                                if (candidate.version - 1 == oldVersion && candidate.version == newVersion) {
                                    foundMigration = candidate;
                                    break;
                                }
                            }
                            // Every matching step runs, not only the first. If none matches,
                            // MigrationNotFoundException is thrown and then wrapped by the catch
                            // below.
                            if (foundMigration != null) {
                                for (StorageMigration migration : arrayList) {
                                    if (migration.version - 1 == oldVersion && migration.version == newVersion) {
                                        migration.migrate();
                                    }
                                }
                            } else {
                                throw new MigrationNotFoundException(oldVersion, newVersion);
                            }
                        } catch (Throwable th) {
                            // Any failure, including a missing step, becomes a MigrationException
                            // built from both versions. That ends invoke() before the final h(8,
                            // ...) call.
                            throw new MigrationException(StringFormat.joinWithInts(oldVersion, "Cannot migrate stored data from ", newVersion, " to "), th);
                        }
                    }
                    // Reached only after every step in the range succeeded.
                    appStorage.h(8, "storage_version");
                    return localDeviceStorage;
                }
                case 3: {
                    // The TCF service is null-checked and wrapped in a new holder. With fresh
                    // defaults, it is passed to the use case along with the settings, storage,
                    // consents, location, additional consent mode and orchestrator services.
                    ITCFService tcfService = (ITCFService) this.container.tcfService.getValue();
                    Checks.checkNotNull(tcfService, "tcfService");
                    TcfServiceHolder tcfServiceHolder = new TcfServiceHolder();
                    tcfServiceHolder.tcfService = tcfService;
                    TcfDefaults tcfDefaults = new TcfDefaults();
                    return new TcfUseCaseImpl(this.container.logger(), this.container.settingsService(), (DeviceStorage) this.container.deviceStorage.getValue(), (ConsentsService) this.container.consentsService.getValue(), (ILocationService) this.container.locationService.getValue(), (AdditionalConsentModeService) this.container.additionalConsentModeService.getValue(), tcfServiceHolder, this.container.consentHelper(), tcfDefaults, (SettingsOrchestrator) this.container.settingsOrchestrator.getValue());
                }
                case 4: {
                    // The request side uses a ConfigSource built with 3, and localization one
                    // built with 2. The trailing (byte) 0 selects the LocalizationSource
                    // constructor overload that takes a byte.
                    ConfigSource localizationConfigSource = new ConfigSource(this.container.httpRequests(), (NetworkResolver) this.container.networkResolver.getValue(), 2);
                    return new ConfigRepository(new RequestParams(new ConfigSource(this.container.httpRequests(), (NetworkResolver) this.container.networkResolver.getValue(), 3), this.container.jsonParser(), this.container.logger(), (IEtagCacheStorage) this.container.etagCacheStorage.getValue(), (INetworkStrategy) this.container.networkStrategy.getValue()), new LocalizationSource(localizationConfigSource, this.container.jsonParser(), this.container.logger(), (IEtagCacheStorage) this.container.etagCacheStorage.getValue(), (INetworkStrategy) this.container.networkStrategy.getValue(), (byte) 0));
                }
                case 5:
                    // Returns the environment's existing scope instead of constructing anything.
                    return this.container.environment.scope;
                case 6:
                    // Translations come through a LocalizationSource over an HttpClientFacade
                    // built with 1.
                    return new LegalBasisTranslationService(new LocalizationSource(new HttpClientFacade(this.container.httpRequests(), (NetworkResolver) this.container.networkResolver.getValue(), 1), this.container.jsonParser(), this.container.logger(), (IEtagCacheStorage) this.container.etagCacheStorage.getValue(), (INetworkStrategy) this.container.networkStrategy.getValue()));
                default:
                    return new CookieServiceHolder((UsercentricsCookieInformationService) this.container.cookieInformationService.getValue(), this.container.logger(), this.container.environment.dispatcher);
            }
        } catch (Throwable throwable) {
            // Whatever is thrown, checked or not, leaves invoke() as the same object. sneakyThrow
            // never returns, so this throw is never reached.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke()
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates with its own
        // type and stack trace.
        throw (T) thrown;
    }
}
