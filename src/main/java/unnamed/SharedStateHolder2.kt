/*
 * Packs many unrelated roles into one class. Each role uses four untyped slots (primary,
 * secondary, tertiary, quaternary) and an integer kind, and each constructor fills the slots for
 * one role. The roles are: forwarding media load events with remapped window and period ids;
 * mapping consent-banner settings into UI models; an async call dispatcher with running-call
 * limits; registries of key and parameter serializers and parsers; SystemIdInfo DAO statements;
 * AES-GCM string encryption with an Android keystore key; a variable scope chain for an expression
 * evaluator; a Bundle persisted in SharedPreferences; and paragraph layout setup. Methods cast the
 * slots back to the types their constructor stored, so a call on an instance built for another
 * role fails with ClassCastException.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.core.os.CancellationSignal
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfoDao

import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.games.snapshot.SnapshotContents
import com.google.android.gms.games.snapshot.SnapshotMetadataChange
import com.google.android.gms.internal.consent_sdk.zzth
import com.google.android.gms.internal.games_v2.zzap
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.usercentrics.sdk.BannerInitCustomization
import com.usercentrics.sdk.PurposeListStyle
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.services.settings.IGeneratorIds
import com.usercentrics.sdk.services.settings.ISettingsMapper
import com.usercentrics.sdk.ui.components.sdk.UCSDKViewModel
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Provider

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the listener, DAO, factory, view-model and remote-call interfaces of all roles at
 * once. An override works only on an instance whose slots were filled by the constructor of that
 * role.
 */
class SharedStateHolder2 : MediaSourceEventListener, DrmSessionEventListener, CancellationSignal.OnCancelListener,
    ParagraphIntrinsics, ISettingsMapper, SystemIdInfoDao, UCSDKViewModel, Factory<Any>, zzth<Any>, zzap,
    RemoteCall<Any, Any> {
    /**
     * The media event overrides read this value: kind 3 maps ids through updateSourceState and
     * adjustClipTimes, and every other value goes through updateWindowState.
     */
    var kind = 0
    /**
     * The four slots hold role-specific objects. Their types depend on the constructor used and
     * are cast without checks. Some roles also put cached values here later, such as permission
     * results, keys or Bundles.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null

    constructor(kind: Int, useAccessibilityPadding: Boolean) : super() {
        this.kind = kind
    }

    /**
     * Stores the four values in slot order with no checks. Roles without a dedicated constructor,
     * such as get, zzb and d below, need callers to pass the values in the order those methods
     * cast them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : super() {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    /**
     * Builds the advertising request that accept later sends. The service name, endpoint name,
     * listener holder and options go into the slots in that order.
     */
    constructor(
        client: NearbyConnectionsClient,
        serviceName: String,
        endpointName: String,
        listenerHolder: ListenerHolder<*>,
        options: AdvertisingOptions
    ) : super() {
        kind = 27
        primary = serviceName
        secondary = endpointName
        tertiary = listenerHolder
        quaternary = options
    }

    /**
     * Creates a scope. tertiary holds this scope's own variables, and quaternary holds names that
     * declare and assign refuse to overwrite. primary is the enclosing scope, or null at the root,
     * and secondary is the evaluator, which createChild passes on unchanged.
     */
    constructor(parent: SharedStateHolder2?, evaluator: Evaluator) : super() {
        kind = 26
        tertiary = HashMap<String, com.google.android.gms.internal.measurement.zzap?>()
        quaternary = HashMap<String, Any?>()
        primary = parent
        secondary = evaluator
    }

    /**
     * Sets up the persisted-bundle role. primary is the preference key and secondary an empty
     * Bundle that getPersistedBundle falls back to. tertiary, the cached Bundle, stays unset until
     * getPersistedBundle or saveBundleToPrefs runs.
     */
    constructor(prefsOwner: MeasurementPrefs, eventName: String) : super() {
        kind = 28
        quaternary = prefsOwner
        Checks.notEmpty(eventName)
        primary = eventName
        secondary = Bundle()
    }

    /**
     * Sets up the settings-mapper role. validateHexColor logs through the logger. mapSettings
     * draws service ids from the mapper's value and fallback ids from generatorIds.
     * buildBannerStyle applies the customization last and accepts null.
     */
    constructor(
        logger: UsercentricsLogger,
        mapper: ValueMapper,
        generatorIds: IGeneratorIds,
        customization: BannerInitCustomization?
    ) : super() {
        kind = 15
        primary = logger
        secondary = mapper
        tertiary = generatorIds
        quaternary = customization
    }

    /**
     * The second state object receives this holder at construction, so it is created after primary
     * and secondary are set.
     */
    constructor(sdkButtonInfo: SdkButtonInfo, callbacks: SdkCallbacks) : super() {
        kind = 20
        primary = sdkButtonInfo
        secondary = callbacks
        tertiary = SharedFactories.stateOf(ButtonStates.INITIAL)
        quaternary = SharedFactories.stateOf(DerivedButtonState(this, 18))
    }

    /**
     * The two empty maps start the role; putLocaleEntries reads only primary and secondary.
     */
    constructor(parameters: LocaleContext, localeSource: LocaleContext) : super() {
        kind = 9
        tertiary = HashMap<Any?, Any?>()
        quaternary = HashMap<Any?, Any?>()
        primary = parameters
        secondary = localeSource
    }

    /**
     * One database backs all four statement objects. g uses secondary, a uses tertiary (which
     * binds an id and a generation) and h uses quaternary (which binds an id only).
     */
    constructor(statement: WorkDatabase_Impl) : super() {
        kind = 16
        primary = statement
        secondary = SystemIdInsertAdapter(statement, 2)
        tertiary = SystemIdStatement(statement, 0)
        quaternary = SystemIdStatement(statement, 1)
    }

    /**
     * Each tracker is built on the application context, so the trackers do not hold on to an
     * activity or service context. The slot order is charging, battery-not-low, network, then
     * storage-not-low.
     */
    constructor(context: Context, taskExecutor: TaskExecutorRef) : super() {
        this.kind = 18
        val applicationContext = context.applicationContext
        val chargingTracker = StateTracker(applicationContext, taskExecutor, 0)
        val applicationContext1 = context.applicationContext
        val batteryNotLowTracker = StateTracker(applicationContext1, taskExecutor, 1)
        val applicationContext2 = context.applicationContext
        val networkTracker = NetworkStateTracker(applicationContext2, taskExecutor)
        val applicationContext3 = context.applicationContext
        val storageNotLowTracker = StateTracker(applicationContext3, taskExecutor, 2)
        primary = chargingTracker
        secondary = batteryNotLowTracker
        tertiary = networkTracker
        quaternary = storageNotLowTracker
    }

    /**
     * Splits the text into paragraph ranges that cover 0 to text length with no gaps. It builds
     * one ParagraphMeasure per range and stores the list in quaternary, which hasChanges walks.
     * The two lazy slots compute intrinsic widths on first access. Example: text of length 10 with
     * one paragraph style on 3..6 gives [0,3) default, [3,6) merged and [6,10) default.
     */
    constructor(
        annotatedString: AnnotatedText,
        style: TextStyleModel,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver
    ) : super() {
        this.kind = 11
        primary = annotatedString
        secondary = SharedFactories.lazyOf(LazyMode.NONE, IntrinsicWidthCalc(this, 1))
        tertiary = SharedFactories.lazyOf(LazyMode.NONE, IntrinsicWidthCalc(this, 0))
        val defaultParagraphStyle = style.paragraphStyle
        val text = annotatedString.text
        val length = text.length
        val paragraphStyles = ArrayList<Range>()
        val styles = annotatedString.paragraphStyles
        var lastOffset = 0
        // fill the gaps between styled ranges with the default paragraph style
        for (i in 0 until styles.size) {
            val range = styles[i] as Range
            val rangeStyle = range.item as ParagraphStyleModel
            val start = range.start
            // A gap before this range gets the default style. The loop expects the ranges in
            // ascending order without overlap, because lastOffset moves only forward to each
            // range's end.
            if (start != lastOffset) {
                paragraphStyles.add(Range(lastOffset, start, defaultParagraphStyle))
            }
            // Merging onto the default lets fields the range leaves unset fall back to the text
            // style's paragraph style.
            val merged = defaultParagraphStyle.merge(rangeStyle)
            lastOffset = range.end
            paragraphStyles.add(Range(start, lastOffset, merged))
        }
        // Covers the trailing text after the last styled range, or the whole text when there are
        // no styles.
        if (lastOffset != length) {
            paragraphStyles.add(Range(lastOffset, length, defaultParagraphStyle))
        }
        // Empty text with no styles still gets one empty paragraph, so the info list is never
        // empty.
        if (paragraphStyles.isEmpty()) {
            paragraphStyles.add(Range(0, 0, defaultParagraphStyle))
        }
        val infos = ArrayList<ParagraphInfo>(paragraphStyles.size)
        for (i in 0 until paragraphStyles.size) {
            val paragraphRange = paragraphStyles[i]
            val start = paragraphRange.start
            val end = paragraphRange.end
            // An empty range gets an empty string and keeps the empty span list, so no span
            // filtering is done for it.
            val paragraphText = if (start != end) text.substring(start, end) else ""
            var spanStyles: List<Any?> = emptyList()
            if (start != end) {
                spanStyles = annotatedString.spanStyles
                // A range spanning the whole text uses the span list as is. Any other range keeps
                // only intersecting spans and shifts them to paragraph offsets. Example: paragraph
                // [5,12) and span [3,8) is clamped to [5,8), then minus 5 gives [0,3).
                if (start != 0 || end < text.length) {
                    val intersecting = ArrayList<Any?>(spanStyles.size)
                    for (j in 0 until spanStyles.size) {
                        val span = spanStyles[j] as Range
                        if (RangeUtil.intersect(start, end, span.start, span.end)) {
                            intersecting.add(span)
                        }
                    }
                    // shift the spans so that they are relative to the paragraph
                    val shifted = ArrayList<Any?>(intersecting.size)
                    for (j in 0 until intersecting.size) {
                        val span = intersecting[j] as Range
                        val spanStart = span.start.coerceIn(start, end) - start
                        val spanEnd = span.end.coerceIn(start, end) - start
                        shifted.add(Range(spanStart, spanEnd, span.item))
                    }
                    spanStyles = shifted
                }
            }
            var paragraphStyle = paragraphRange.item as ParagraphStyleModel
            // A paragraph without its own text direction takes the default paragraph style's
            // direction, so each paragraph resolves direction the same way unless it overrides it.
            if (paragraphStyle.textDirection == null) {
                paragraphStyle = ParagraphStyleModel(
                    paragraphStyle.textAlign,
                    defaultParagraphStyle.textDirection,
                    paragraphStyle.lineHeight,
                    paragraphStyle.textIndent,
                    null
                )
            }
            // The span style comes from the whole text style, and the paragraph style is merged
            // onto the default once more.
            val paragraphTextStyle = TextStyleModel(style.spanStyle, defaultParagraphStyle.merge(paragraphStyle))
            val placeholders = ArrayList<Range>(0)
            val localPlaceholders = ArrayList<Range>(placeholders.size)
            val paragraphStart = paragraphRange.start
            for (j in 0 until placeholders.size) {
                val placeholder = placeholders[j]
                // A placeholder must lie wholly inside the paragraph. Its offsets are made
                // paragraph-relative, and one crossing a boundary throws IllegalArgumentException.
                if (paragraphStart <= placeholder.start && placeholder.end <= end) {
                    localPlaceholders.add(
                        Range(placeholder.start - paragraphStart, placeholder.end - paragraphStart, placeholder.item)
                    )
                } else {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
            }
            val measure = ParagraphMeasure(
                paragraphText, paragraphTextStyle, spanStyles, localPlaceholders, fontFamilyResolver, density
            )
            // Keeps the paragraph's start and end in full-text offsets alongside its measure.
            infos.add(ParagraphInfo(measure, paragraphStart, end))
        }
        quaternary = infos
    }

    /**
     * Copies the registry's four maps, so register calls on this holder leave the source registry
     * unchanged. The copies are shallow, so the serializers and parsers themselves are shared.
     */
    constructor(registry: SerializationRegistry) : super() {
        kind = 14
        primary = HashMap(registry.keySerializers)
        secondary = HashMap(registry.keyParsers)
        tertiary = HashMap(registry.parametersSerializers)
        quaternary = HashMap(registry.parametersParsers)
    }

    constructor(context: Context) : super() {
        kind = 17
        secondary = DomainZone.COM
        tertiary = okhttp3.b()
        quaternary = null
        primary = context
    }

    /**
     * Builds a dispatcher with the caller's executor. Delegating to the kind 6 path first creates
     * the three call deques, then primary is set, so executorService will not create its own pool.
     */
    constructor(executorService: ExecutorService) : this(6) {
        this.primary = executorService
    }

    constructor(kind: Int) : super() {
        this.kind = kind
        when (kind) {
            // Dispatcher role: quaternary queues calls waiting to run, and secondary holds running
            // async calls, which promoteReadyCalls caps at 64.
            6 -> {
                quaternary = ArrayDeque<Any?>()
                secondary = ArrayDeque<Any?>()
                tertiary = ArrayDeque<Any?>()
            }
            // Empty registries for the register methods. primary holds key serializers, secondary
            // key parsers, tertiary parameter serializers and quaternary parameter parsers.
            14 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = HashMap<Any?, Any?>()
            }
            // Builds the spec initKeystore uses when no key exists under the alias yet. GCM with
            // NoPadding matches the cipher in encryptString and decryptString. Randomized
            // encryption is not required because encryptString supplies its own IV, which the
            // keystore would otherwise reject.
            22 -> {
                primary = null
                DebugLog.log("%s : create specs", "KeyGeneratorSpecCreator")
                quaternary = KeyGenParameterSpec.Builder("dtx_ignite_service_storage", 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setRandomizedEncryptionRequired(false)
                    .build()
            }
            else -> {
                primary = null
                secondary = null
                tertiary = null
                quaternary = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Both dispatchers start at window 0 with no period. updateSourceState replaces them once an
     * event carries different values. primary is the id passed to the source's t, u and v calls.
     */
    constructor(source: com.google.android.exoplayer2.source.d, id: Any?) : super() {
        kind = 3
        quaternary = source
        secondary = ListenerDispatcher(source.c.listeners, 0, null)
        tertiary = ListenerDispatcher(source.d.listeners, 0, null)
        primary = id
    }

    constructor(acceptAll: String, denyAll: String, more: String, save: String) : super() {
        kind = 8
        primary = acceptAll
        secondary = denyAll
        tertiary = more
        quaternary = save
    }

    /**
     * The mutex and completion guard make scheduleInvokeFollowUp run runInitialization at most
     * once. tertiary gets a copy of the init task list, so later changes to the caller's list have
     * no effect.
     */
    constructor(store: DataStoreCore, initTasks: List<*>) : super() {
        kind = 4
        quaternary = store
        primary = Mutex()
        secondary = CompletionGuard()
        tertiary = initTasks.toList()
    }

    /**
     * The owner supplies the listener lists for new dispatchers, and the holder supplies the
     * period list and window offset that updateWindowState uses.
     */
    constructor(owner: MediaSourceOwner, holder: com.google.android.exoplayer2.n) : super() {
        kind = 10
        quaternary = owner
        secondary = owner.eventDispatcher
        tertiary = owner.drmEventDispatcher
        primary = holder
    }

    /**
     * secondary keeps the caller's array itself. The two new arrays are sized to the model count,
     * and all their entries start false.
     */
    constructor(model: SelectionModel, flags: BooleanArray) : super() {
        this.kind = 13
        primary = model
        secondary = flags
        val count = model.count
        tertiary = BooleanArray(count)
        quaternary = BooleanArray(count)
    }

    companion object {
        @JvmField
        var instance: SharedStateHolder2? = null

        /**
         * Creates the shared kind 0 instance on first call. The method is synchronized, so threads
         * racing on the first call get the same instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): SharedStateHolder2 {
            if (instance == null) {
                instance = SharedStateHolder2(0)
            }
            return instance!!
        }

        /**
         * Turns "" into null and leaves null or non-empty strings unchanged. Callers can then use
         * one ?: default for both missing and empty values, e.g. "" ?: "#0045A5" gives "#0045A5".
         */
        @JvmStatic
        fun emptyToNull(value: String?): String? =
            value?.let { if (value.isEmpty()) null else value }

        /**
         * Wraps every entry of settings.q in a LanguageModel, sorts the list with LanguageOrder,
         * and pairs it with one more LanguageModel built from settings.d.
         */
        @JvmStatic
        fun buildCategories(settings: UsercentricsSettings): LanguageSettingsModel {
            val languages = settings.q.map { LanguageModel(it) }.sortedWith(LanguageOrder(20))
            return LanguageSettingsModel(languages, LanguageModel(settings.d))
        }

        /**
         * Copies label strings from settings.a and localization.a into grouped label objects. Aria
         * labels are null when localization.b is null. The last six DetailedLabels entries are
         * empty strings here, while mapSettings fills them when building TCF labels.
         */
        @JvmStatic
        fun buildLabels(settings: UsercentricsSettings, localization: LegalBasisLocalization): QuadHolder {
            val labelsDto = localization.a
            val labels = settings.a
            val general = GeneralLabels(0)
            general.controllerId = labelsDto.f
            general.date = labels.g
            general.decision = labels.h
            general.more = labels.j0
            general.acceptAll = labels.a
            general.denyAll = labels.b
            general.continueWithoutAccepting = labelsDto.c

            val sectionIJ = LabelPair(labels.j, labels.i, 1)
            val processingLocation = ProcessingLocationLabels()
            processingLocation.processingLocationTitle = labels.k
            processingLocation.thirdPartyCountriesTitle = labels.l
            processingLocation.thirdPartyCountriesDescription = labels.m
            val sectionON = LabelPair(labels.o, labels.n, 1)
            val sectionSR = LabelPair(labels.s, labels.r, 1)
            val sectionUT = LabelPair(labels.u, labels.t, 1)
            val sectionYX = LabelPair(labels.y, labels.x, 1)
            val linkLabels = QuadHolder(labels.z, labels.l0, labels.A, labels.B)
            val serviceLabels = ServiceSectionLabels(
                sectionIJ, processingLocation, sectionON, labels.p, labels.q, sectionSR, sectionUT,
                labels.v, labels.w, sectionYX, linkLabels
            )

            val aria = localization.b
            val ariaLabels = AriaLabelTexts(
                aria?.d, aria?.e, aria?.g, aria?.i, aria?.l, aria?.p, aria?.w, settings.x?.g
            )

            val detailedLabels = DetailedLabels(
                labels.F, labels.G, labels.H, labels.I, labels.J, labels.K, labels.L, labels.M, labels.N,
                labels.Y, labels.O, labels.P, labels.Q, labels.R, labels.S, labels.T, labels.U, labels.V,
                labels.m0, labels.W, labels.X, labels.Z, labels.a0, labels.b0, labels.c0, labels.d0,
                labels.e0, labels.f0, labels.g0, labelsDto.b, labelsDto.a, labels.o,
                "", "", "", "", "", ""
            )
            return QuadHolder(general, serviceLabels, ariaLabels, detailedLabels, 5)
        }
    }

    /**
     * The first call checks the permission and caches the Boolean in tertiary. Later calls reuse
     * it, so a grant made after that first call is not seen. The debug message is logged only when
     * the permission is missing and debug logging is enabled for that tag.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (tertiary == null) {
            tertiary =
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
                        PackageManager.PERMISSION_GRANTED
        }
        if (tertiary == false && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: " +
                        Manifest.permission.ACCESS_NETWORK_STATE +
                        " this should normally be included by the manifest " +
                        "merger, but may needed to be manually added to your manifest"
            )
        }
        return tertiary as Boolean
    }

    /**
     * Same caching as hasNetworkStatePermission, but for WAKE_LOCK and stored in secondary.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (secondary == null) {
            secondary =
                context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) ==
                        PackageManager.PERMISSION_GRANTED
        }
        if (secondary == false && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: " +
                        Manifest.permission.WAKE_LOCK +
                        " this should normally be included by the manifest " +
                        "merger, but may needed to be manually added to your manifest"
            )
        }
        return secondary as Boolean
    }

    /**
     * Forwards a media data event only when the period id can be mapped. Kind 3 also remaps the
     * media start and end times through adjustClipTimes before dispatch.
     */
    override fun E(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: LoadData) {
        when (kind) {
            3 -> {
                if (updateSourceState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchMediaData(adjustClipTimes(mediaLoadData))
                }
            }
            else -> {
                if (updateWindowState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchMediaData(mediaLoadData)
                }
            }
        }
    }

    fun mapSettings(
        apiSettings: UsercentricsSettings,
        apiServices: List<Any?>,
        language: LegalBasisLocalization,
        sdkVersion: String?
    ): MappedSettings {
        // The same empty list serves as the fallback category list and as the consent history of
        // each new ServiceConsent.
        val noCategories = emptyList<UsercentricsCategory>()
        val settingsCategories = apiSettings.K
        val categories: List<UsercentricsCategory> = settingsCategories ?: noCategories
        val servicesConsentTemplateMapper = secondary as ValueMapper
        // Categories are keyed by their a field. associateBy keeps the last category when two
        // share a key.
        val apiCategories: Map<String?, UsercentricsCategory> =
            settingsCategories?.associateBy { it.a } ?: emptyMap()

        val services = apiSettings.J.map { services ->
            val category = apiCategories[services.f]
            val init = ValueMapper.mapService(services, apiServices, language)
            // A service counts as essential when its own c flag or its category's f flag is true.
            // Otherwise isEssential keeps services.c, which may be false or null.
            val isEssential: Boolean? = if (services.c == true || category?.f == true) true else services.c
            val essential = isEssential == true
            // A service is enabled when its category has d set. Otherwise it is enabled only if
            // its b flag is true or it is essential. Example: no category, b null, not essential
            // gives disabled.
            var isEnabled = true
            if (category == null || !category.d) {
                if (services.b != true && !essential) {
                    isEnabled = false
                }
            }
            // Asks the id generator for a new id for every service, so mapping the same settings
            // twice gives different ids.
            val id = (servicesConsentTemplateMapper.value as IGeneratorIds).a()
            val categorySlug = services.f ?: ""
            val categoryLabel = category?.b ?: ""
            val consent = ServiceConsent(noCategories, isEnabled)
            val isCategoryEssential = category?.d ?: false
            val legalBasisDisabled = init.disableLegalBasis ?: false
            // Sub-services go through the same per-service mapping but get no category, consent or
            // id of their own.
            val subServices = services.i.map { ValueMapper.mapService(it, apiServices, language) }
            MappedService(
                init.dataCollected,
                init.dataDistribution,
                init.dataPurposes,
                init.dataRecipients,
                init.serviceDescription,
                init.templateId,
                init.legalBasis,
                init.name,
                init.processingCompany,
                init.retentionPeriodDescription,
                init.technologiesUsed,
                init.urls,
                init.version,
                categorySlug,
                categoryLabel,
                consent,
                isCategoryEssential,
                legalBasisDisabled,
                id,
                subServices,
                init.cookieMaxAgeSeconds,
                init.usesNonCookieAccess,
                init.deviceStorageDisclosureUrl,
                init.deviceStorage,
                init.isHidden,
                services.b,
                isEssential
            )
        }
        val sortedServices = ServiceSorting.sort(services, ServiceOrder.DEFAULT)

        val topLayerSettings = FirstLayerSettings(apiSettings.m, apiSettings.o)

        // A non-blank sdkVersion is used as is. Null or blank input such as "  " falls back to
        // generatorIds.b().
        val id = if (sdkVersion != null && !sdkVersion.isBlank()) sdkVersion else (tertiary as IGeneratorIds).b()

        // position of the matching version part, -1 when none matches
        val versionPatterns = apiSettings.r.map { versionPattern ->
            when (versionPattern) {
                "MAJOR".lowercase() -> 0
                "MINOR".lowercase() -> 1
                "PATCH".lowercase() -> 2
                else -> -1
            }
        }

        // TCF banner settings are built only when n is true and t is present. Default banner
        // settings are built only when n is false, so n true with t null leaves both null.
        val cmpEnabled = apiSettings.n
        val tcf2Settings = apiSettings.t
        val tcf2JsonSettings: TcfBannerSettings?
        if (cmpEnabled && tcf2Settings != null) {
            val bannerStyle = buildBannerStyle(apiSettings)
            val labelsDto = language.a
            val template = labelsDto.d
            val labels = buildLabels(apiSettings, language)
            val uiLabels = apiSettings.a
            // "Name" is the fallback when the settings give no D0 label. The other fixed strings
            // are passed as literals.
            val nameLabel = uiLabels.D0 ?: "Name"
            val detailedLabels = DetailedLabels(
                uiLabels.F, uiLabels.G, uiLabels.H, uiLabels.I, uiLabels.J, uiLabels.K, uiLabels.L, uiLabels.M,
                uiLabels.N, uiLabels.Y, uiLabels.O, uiLabels.P, uiLabels.Q, uiLabels.R, uiLabels.S, uiLabels.T,
                uiLabels.U, uiLabels.V, uiLabels.m0, uiLabels.W, uiLabels.X, uiLabels.Z, uiLabels.a0, uiLabels.b0,
                uiLabels.c0, uiLabels.d0, uiLabels.e0, uiLabels.f0, uiLabels.g0, labelsDto.b, labelsDto.a,
                tcf2Settings.i, tcf2Settings.n, uiLabels.q, uiLabels.A, "SDKs", nameLabel, "Use"
            )
            val json = ValueHolder(template, labels, detailedLabels)
            val categoriesModel = buildCategories(apiSettings)
            // A notice is required only when g0 is set and the h0 vendor list is not empty, e.g.
            // g0 true with an empty list gives false.
            val isNoticeRequired = tcf2Settings.g0 && tcf2Settings.h0.isNotEmpty()
            val vendorsIds = tcf2Settings.h0
            tcf2JsonSettings = TcfBannerSettings(bannerStyle, categoriesModel, json, isNoticeRequired, vendorsIds)
        } else {
            tcf2JsonSettings = null
        }

        val jsonSettings = if (cmpEnabled) {
            null
        } else {
            val bannerStyle = buildBannerStyle(apiSettings)
            val labels = buildLabels(apiSettings, language)
            val categoriesModel = buildCategories(apiSettings)
            DefaultBannerSettings(bannerStyle, categoriesModel, labels)
        }

        return MappedSettings(
            categories,
            sortedServices,
            topLayerSettings,
            apiSettings.s,
            id,
            apiSettings.j,
            apiSettings.n,
            versionPatterns,
            tcf2JsonSettings,
            jsonSettings,
            apiSettings.c,
            apiSettings.F?.name,
            apiSettings.H,
            4096
        )
    }

    fun buildBannerStyle(settings: UsercentricsSettings): BannerStyle {
        val customization = settings.x
        val colors = customization?.f
        // Configured colors are checked by validateHexColor, which logs and substitutes the given
        // default when the value is not six characters after an optional '#'.
        val primaryColor = validateHexColor("primary", colors?.a ?: "", "#0045A5")
        val primaryShades = ShadedColorFactory.create(primaryColor)
        val textShades = ShadedColorFactory.create(validateHexColor("text", colors?.j ?: "", "#303030"))
        val overlayColor = validateHexColor("overlay", colors?.l ?: "", "#333333")
        // A corner radius of 4 is the fallback and is shared by every button style below.
        val cornerRadius = customization?.c ?: 4
        // A missing value, or any exception while converting it to Double, gives full opacity 1.0.
        val overlayOpacity = customization?.let { runCatching { it.d?.toDouble() }.getOrNull() } ?: 1.0
        val layerBackground = validateHexColor("layerBackground", colors?.k ?: "", "#FFFFFF")

        // lighten the layer background by 5% for the secondary background
        val rgb = RgbColor.fromHex(layerBackground)
        // Adds 12.75 to each channel and caps it at 255 before truncating. Example: a layer
        // background of 240,240,240 becomes 252,252,252, and 255 stays 255.
        val lighten = 255 * 0.05
        val red = Math.min(255.0, rgb.red + lighten)
        val green = Math.min(255.0, rgb.green + lighten)
        val blue = Math.min(255.0, rgb.blue + lighten)
        val layerBackgroundSecondary = TextConcat.concat(
            "#",
            RgbColor.toHexPart(red.toInt()),
            RgbColor.toHexPart(green.toInt()),
            RgbColor.toHexPart(blue.toInt())
        )

        val tabsBorderColor = validateHexColor("tabsBorderColor", colors?.t ?: "", "#DDDDDD")

        // Button colors skip validateHexColor. Only empty or missing values are replaced by the
        // fixed defaults.
        val acceptBackground = emptyToNull(colors?.c) ?: "#0045A5"
        val acceptText = colors?.b?.let { emptyToNull(it) } ?: "#FAFAFA"
        val acceptButton = ButtonStyle(acceptText, acceptBackground, cornerRadius, 6)

        val denyBackground = emptyToNull(colors?.e) ?: "#0045A5"
        val denyText = emptyToNull(colors?.d) ?: "#FAFAFA"
        val denyButton = ButtonStyle(denyText, denyBackground, cornerRadius, 6)

        val saveBackground = emptyToNull(colors?.g) ?: "#F5F5F5"
        val saveText = emptyToNull(colors?.f) ?: "#303030"
        val saveButton = ButtonStyle(saveText, saveBackground, cornerRadius, 6)

        val okBackground = emptyToNull(colors?.w) ?: "#F5F5F5"
        val okText = emptyToNull(colors?.x) ?: "#303030"
        val okButton = ButtonStyle(okText, okBackground, cornerRadius, 6)

        val moreBackground = emptyToNull(colors?.u) ?: "#F5F5F5"
        val moreText = colors?.v?.let { emptyToNull(it) } ?: "#303030"
        val moreButton = ButtonStyle(moreText, moreBackground, cornerRadius, 6)

        // Toggle backgrounds fall back to shades derived from the validated primary and text
        // colors. Icons fall back to white.
        val activeBackground = emptyToNull(colors?.o) ?: primaryShades.b
        val inactiveBackground = emptyToNull(colors?.m) ?: textShades.b
        val disabledBackground = emptyToNull(colors?.q) ?: textShades.c
        val activeIcon = emptyToNull(colors?.p) ?: "#FFFFFF"
        val disabledIcon = emptyToNull(colors?.r) ?: "#FFFFFF"
        val inactiveIcon = emptyToNull(colors?.n) ?: "#FFFFFF"
        val toggleColors = ToggleColors()
        toggleColors.activeBackground = activeBackground
        toggleColors.inactiveBackground = inactiveBackground
        toggleColors.disabledBackground = disabledBackground
        toggleColors.activeIcon = activeIcon
        toggleColors.inactiveIcon = inactiveIcon
        toggleColors.disabledIcon = disabledIcon

        val textDark = emptyToNull(colors?.i) ?: "#303030"
        // Links fall back to the validated primary color, not to the fixed default.
        val linkColor = emptyToNull(colors?.s) ?: primaryColor
        val bannerColors = BannerColors(
            textShades, acceptButton, denyButton, saveButton, moreButton, okButton, toggleColors,
            layerBackground, layerBackgroundSecondary, textDark, linkColor, overlayColor, overlayOpacity,
            tabsBorderColor
        )

        // An unset font name becomes "" and an unset size becomes 14.
        val fontName = emptyToNull(customization?.e?.a) ?: ""
        val fontSize = customization?.e?.b ?: 14
        val font = BannerFont(fontName, fontSize, null, null, null, null)

        val logoUrl = customization?.a
        val borderRadiusLayer = customization?.b ?: 8

        // Matching is case-insensitive: "horizontal" maps to HORIZONTAL, and null or any other
        // text maps to DEFAULT.
        val layoutName = customization?.h?.uppercase()
        val buttonLayout = when (layoutName) {
            "HORIZONTAL" -> ButtonLayout.HORIZONTAL
            "VERTICAL" -> ButtonLayout.VERTICAL
            else -> ButtonLayout.DEFAULT
        }
        val style = PurposeListStyle.BOXED
        // The customization from quaternary, which may be null, is applied last and can change the
        // style built here.
        return SharedFactories.applyCustomization(
            BannerStyle(
                bannerColors, font, logoUrl, borderRadiusLayer, buttonLayout, null, null, null, null, style,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null
            ),
            quaternary as BannerInitCustomization?
        )
    }

    /**
     * Forwards a load-canceled event after the same id mapping as E.
     */
    override fun K(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        when (kind) {
            3 -> {
                if (updateSourceState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchLoadCanceled(loadEventInfo, adjustClipTimes(mediaLoadData))
                }
            }
            else -> {
                if (updateWindowState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchLoadCanceled(loadEventInfo, mediaLoadData)
                }
            }
        }
    }

    /**
     * Maps the period id to the wrapping source and reuses dispatchers when nothing changed. A
     * non-null id passes only if holder.c has an entry with the same window sequence number. The
     * copy's period uid is then paired with holder.b. Otherwise it returns false and the caller
     * drops the event. A null id passes as null.
     */
    fun updateWindowState(windowIndex: Int, mediaPeriodId: PeriodId?): Boolean {
        val holder = primary as com.google.android.exoplayer2.n
        var newMediaPeriodId: PeriodId? = null
        if (mediaPeriodId != null) {
            for (i in 0 until holder.c.size) {
                if ((holder.c[i] as PeriodId).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    newMediaPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.b, mediaPeriodId.periodUid))
                    break
                }
            }
            if (newMediaPeriodId == null) {
                return false
            }
        }
        // The window index is shifted by holder.d, e.g. windowIndex 2 with holder.d 5 gives 7.
        val index = windowIndex + holder.d
        val eventDispatcher = secondary as ListenerDispatcher
        val owner = quaternary as MediaSourceOwner
        // A dispatcher is rebuilt only when its window index or period id differs, so repeated
        // events for one period reuse the same dispatcher.
        if (eventDispatcher.windowIndex != index || !EqualityUtil.areEqual(eventDispatcher.mediaPeriodId, newMediaPeriodId)) {
            secondary = ListenerDispatcher(owner.eventDispatcher.listeners, index, newMediaPeriodId)
        }
        val drmDispatcher = tertiary as ListenerDispatcher
        if (drmDispatcher.windowIndex != index || !EqualityUtil.areEqual(drmDispatcher.mediaPeriodId, newMediaPeriodId)) {
            tertiary = ListenerDispatcher(owner.drmEventDispatcher.listeners, index, newMediaPeriodId)
        }
        return true
    }

    /**
     * Same as updateWindowState, but source.t maps the period id and source.v maps the window
     * index, both keyed by the id in primary. A null result from source.t drops the event.
     */
    fun updateSourceState(windowIndex: Int, mediaPeriodId: PeriodId?): Boolean {
        val source = quaternary as com.google.android.exoplayer2.source.d
        val id = primary
        val newMediaPeriodId: PeriodId?
        if (mediaPeriodId != null) {
            newMediaPeriodId = source.t(id, mediaPeriodId)
            if (newMediaPeriodId == null) {
                return false
            }
        } else {
            newMediaPeriodId = null
        }
        val sourceWindowIndex = source.v(windowIndex, id)
        val eventDispatcher = secondary as ListenerDispatcher
        if (eventDispatcher.windowIndex != sourceWindowIndex ||
            !EqualityUtil.areEqual(eventDispatcher.mediaPeriodId, newMediaPeriodId)
        ) {
            secondary = ListenerDispatcher(source.c.listeners, sourceWindowIndex, newMediaPeriodId)
        }
        val drmDispatcher = tertiary as ListenerDispatcher
        if (drmDispatcher.windowIndex != sourceWindowIndex ||
            !EqualityUtil.areEqual(drmDispatcher.mediaPeriodId, newMediaPeriodId)
        ) {
            tertiary = ListenerDispatcher(source.d.listeners, sourceWindowIndex, newMediaPeriodId)
        }
        return true
    }

    /**
     * Forwards a load-started event after the id mapping.
     */
    override fun Q(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        when (kind) {
            3 -> {
                if (updateSourceState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchLoadStarted(loadEventInfo, adjustClipTimes(mediaLoadData))
                }
            }
            else -> {
                if (updateWindowState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchLoadStarted(loadEventInfo, mediaLoadData)
                }
            }
        }
    }

    /**
     * Forwards a load-completed event after the id mapping.
     */
    override fun S(windowIndex: Int, mediaPeriodId: PeriodId?, loadEventInfo: LoadInfo, mediaLoadData: LoadData) {
        when (kind) {
            3 -> {
                if (updateSourceState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchLoadCompleted(loadEventInfo, adjustClipTimes(mediaLoadData))
                }
            }
            else -> {
                if (updateWindowState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchLoadCompleted(loadEventInfo, mediaLoadData)
                }
            }
        }
    }

    /**
     * Converts both media times with source.u. It returns the same object when neither time
     * changes, so unclipped data needs no new allocation.
     */
    fun adjustClipTimes(mediaLoadData: LoadData): LoadData {
        val source = quaternary as com.google.android.exoplayer2.source.d
        val id = primary
        val mediaStartTimeMs = mediaLoadData.mediaStartTimeMs
        val adjustedMediaTimeFromMs = source.u(id, mediaStartTimeMs)
        val mediaEndTimeMs = mediaLoadData.mediaEndTimeMs
        val adjustedMediaTimeToMs = source.u(id, mediaEndTimeMs)
        if (adjustedMediaTimeFromMs == mediaStartTimeMs && adjustedMediaTimeToMs == mediaEndTimeMs) {
            return mediaLoadData
        }
        return LoadData(
            mediaLoadData.dataType,
            mediaLoadData.trackType,
            mediaLoadData.trackFormat,
            adjustedMediaTimeFromMs,
            adjustedMediaTimeToMs
        )
    }

    /**
     * Moves waiting calls to running in queue order under the lock, then runs them on the executor
     * outside it. The scan stops once 64 calls run. Calls whose host already has 5 stay queued for
     * a later pass. Example: 63 running, first waiting call's host at 5, second free: the first
     * stays, the second starts, and the scan ends.
     */
    fun promoteReadyCalls() {
        val executableCalls = ArrayList<AsyncCallTask>()
        synchronized(this) {
            val i = (quaternary as ArrayDeque<*>).iterator()
            while (i.hasNext()) {
                val asyncCall = i.next() as AsyncCallTask
                // at most 64 running calls, 5 per host
                if ((secondary as ArrayDeque<*>).size >= 64) {
                    break
                }
                if (asyncCall.callsPerHost.get() < 5) {
                    i.remove()
                    asyncCall.callsPerHost.incrementAndGet()
                    executableCalls.add(asyncCall)
                    (secondary as ArrayDeque<Any?>).add(asyncCall)
                }
            }
            synchronized(this) {
                (secondary as ArrayDeque<*>).size
                (tertiary as ArrayDeque<*>).size
            }
        }

        for (index in 0 until executableCalls.size) {
            val asyncCall = executableCalls[index]
            // Getting the executor may create the pool on first use.
            val executor: Executor = executorService
            val call = asyncCall.call
            var success = false
            try {
                executor.execute(asyncCall)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                call.noMoreExchanges(ioException)
                asyncCall.callback.onFailure(call, ioException)
            } finally {
                // finishAsyncCall then releases the host count and running slot the call took
                // above and promotes waiting calls again.
                if (!success) {
                    call.client.dispatcher.finishAsyncCall(asyncCall)
                }
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerParser(parser: KeyParser) {
        val type: Class<KeySerialization> = KeySerialization::class.java
        val oparser = ParserIndex(type, parser.objectIdentifier)
        val parsers = secondary as HashMap<Any?, Any?>
        if (parsers.containsKey(oparser)) {
            val existingParser = parsers[oparser] as KeyParser
            if (existingParser != parser || parser != existingParser) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $oparser")
            }
            return
        }
        parsers[oparser] = parser
    }

    @Throws(GeneralSecurityException::class)
    fun registerSerializer(serializer: KeySerializer) {
        val existingPrimitive = SerializerIndex(serializer.keyClass, KeySerialization::class.java)
        val serializers = primary as HashMap<Any?, Any?>
        if (serializers.containsKey(existingPrimitive)) {
            val existingSerializer = serializers[existingPrimitive] as KeySerializer
            if (existingSerializer != serializer || serializer != existingSerializer) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $existingPrimitive")
            }
            return
        }
        serializers[existingPrimitive] = serializer
    }

    /**
     * Binds argument 1 from the work spec id, using a separate binding call when it is null, and
     * argument 2 from the generation. It then calls r on the tertiary statement inside a
     * transaction. The statement goes back to its holder in finally, even when r throws.
     */
    override fun a(id: WorkGenerationId) {
        val __db = primary as WorkDatabase_Impl
        __db.assertNotSuspendingTransaction()
        val statementHolder = tertiary as SystemIdStatement
        val _stmt = statementHolder.acquire()
        var _argIndex = 1
        val workSpecId = id.workSpecId
        if (workSpecId == null) {
            _stmt.q0(_argIndex)
        } else {
            _stmt.X(_argIndex, workSpecId)
        }
        _argIndex = 2
        _stmt.h0(_argIndex, id.generation.toLong())
        __db.beginTransaction()
        try {
            _stmt.r()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statementHolder.release(_stmt)
        }
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, source: Any) {
        val nearbyClient = client as com.google.android.gms.internal.nearby.c
        val completionSource = source as TaskCompletionSource<*>
        val callback = TaskResultCallback(completionSource)
        val listenerHolder = tertiary as ListenerHolder<*>
        val options = quaternary as AdvertisingOptions
        nearbyClient.b(callback, primary as String, secondary as String, listenerHolder, options)
    }

    /**
     * Returns every distinct work spec id, keeping a null column value as a null entry. The cursor
     * and query are released in finally.
     */
    override fun b(): List<String?> {
        val _sql = "SELECT DISTINCT work_spec_id FROM SystemIdInfo"
        val _statement = RoomQuery.acquire(0, _sql)
        val __db = primary as WorkDatabase_Impl
        __db.assertNotSuspendingTransaction()
        val cursor = __db.query(_statement, null)
        try {
            val _result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                val item: String?
                if (cursor.isNull(0)) {
                    item = null
                } else {
                    item = cursor.getString(0)
                }
                _result.add(item)
            }
            return _result
        } finally {
            cursor.close()
            _statement.release()
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: ParametersParser) {
        val type: Class<ParametersSerialization> = ParametersSerialization::class.java
        val index = ParserIndex(type, parser.objectIdentifier)
        val parsers = quaternary as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existingParser = parsers[index] as ParametersParser
            if (existingParser != parser || parser != existingParser) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
            return
        }
        parsers[index] = parser
    }

    /**
     * Builds a remote call from the four slots (two strings, a metadata change and contents) and
     * submits it with doWrite under a fixed method key.
     */
    override fun d(client: GoogleApi<*>): Task<*> {
        val call = QuadHolder(
            primary as String?,
            secondary as String?,
            tertiary as SnapshotMetadataChange,
            quaternary as SnapshotContents,
            26
        ) as RemoteCall<Api.AnyClient, TaskCompletionSource<Any>>
        return client.doWrite(
            TaskApiCall.builder<Api.AnyClient, Any>()
                .run(call)
                .setMethodKey(6725)
                .build()
        )
    }

    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: ParametersSerializer) {
        val index = SerializerIndex(serializer.parametersClass, ParametersSerialization::class.java)
        val serializers = tertiary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existingSerializer = serializers[index] as ParametersSerializer
            if (existingSerializer != serializer || serializer != existingSerializer) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Binds the work spec id and generation like a. It returns the first matching row as a
     * SystemIdEntry, or null when none matches. Missing columns throw through
     * getColumnIndexOrThrow.
     */
    override fun e(owner: WorkGenerationId): SystemIdEntry? {
        val _sql = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?"
        val _statement = RoomQuery.acquire(2, _sql)
        var _argIndex = 1
        val workSpecId = owner.workSpecId
        if (workSpecId == null) {
            _statement.q0(_argIndex)
        } else {
            _statement.X(_argIndex, workSpecId)
        }
        _argIndex = 2
        _statement.h0(_argIndex, owner.generation.toLong())
        val __db = primary as WorkDatabase_Impl
        __db.assertNotSuspendingTransaction()
        val _cursor = __db.query(_statement, null)
        try {
            val _cursorIndexOfWorkSpecId = CursorColumns.getColumnIndexOrThrow(_cursor, "work_spec_id")
            val _cursorIndexOfGeneration = CursorColumns.getColumnIndexOrThrow(_cursor, "generation")
            val _cursorIndexOfSystemId = CursorColumns.getColumnIndexOrThrow(_cursor, "system_id")
            val _result: SystemIdEntry?
            if (_cursor.moveToFirst()) {
                val _tmpWorkSpecId: String?
                if (_cursor.isNull(_cursorIndexOfWorkSpecId)) {
                    _tmpWorkSpecId = null
                } else {
                    _tmpWorkSpecId = _cursor.getString(_cursorIndexOfWorkSpecId)
                }
                val _tmpGeneration = _cursor.getInt(_cursorIndexOfGeneration)
                val _tmpSystemId = _cursor.getInt(_cursorIndexOfSystemId)
                _result = SystemIdEntry(_tmpWorkSpecId, _tmpGeneration, _tmpSystemId)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    suspend fun scheduleInvokeFollowUp() {
        // The first check skips the lock once initialization is done. The second check under the
        // mutex makes concurrent callers run runInitialization once. If it throws, the guard stays
        // incomplete and the next call tries again.
        if ((secondary as CompletionGuard).isCompleted()) {
            return
        }
        (primary as Mutex).withLock {
            if ((secondary as CompletionGuard).isCompleted()) {
                return
            }
            runInitialization()
            (secondary as CompletionGuard).complete(Unit)
        }
    }

    fun resetCounter() {
        // Sets secondary, the IV size that buildGcmParameters reads, to 12.
        secondary = 12
    }

    /**
     * Inserts one row inside a transaction. An insert failure skips setTransactionSuccessful, so
     * endTransaction rolls it back.
     */
    override fun g(reminder: SystemIdEntry) {
        val __db = primary as WorkDatabase_Impl
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            (secondary as SystemIdInsertAdapter).insert(reminder)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    keySize
                )
            )
        }
        primary = keySize
    }

    /**
     * Resolves every dependency again on each call, so each call returns a new WorkInitializerTask
     * built from current provider values. tertiary is cast to ValueHolder, not Provider.
     */
    override fun get(): Any {
        val executor = (primary as Provider<*>).get() as Executor
        val store = (secondary as Provider<*>).get() as EventStore
        val scheduler = (tertiary as ValueHolder).get() as WorkScheduler
        val guard = (quaternary as Provider<*>).get() as SynchronizationGuard
        return WorkInitializerTask(executor, store, scheduler, guard)
    }

    /**
     * Binds the single id argument, using a separate binding call for null, and calls r on the
     * quaternary statement in a transaction.
     */
    override fun h(str: String?) {
        val __db = primary as WorkDatabase_Impl
        __db.assertNotSuspendingTransaction()
        val statementHolder = quaternary as SystemIdStatement
        val _stmt = statementHolder.acquire()
        val _argIndex = 1
        if (str == null) {
            _stmt.q0(_argIndex)
        } else {
            _stmt.X(_argIndex, str)
        }
        __db.beginTransaction()
        try {
            _stmt.r()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statementHolder.release(_stmt)
        }
    }

    /**
     * "ln" is set on every call. "dln" is added only when the stored "language" parameter has
     * text, so an absent or empty value leaves any existing "dln" entry as it was.
     */
    fun putLocaleEntries(parametersMap: HashMap<String, Any?>) {
        parametersMap["ln"] = (secondary as LocaleContext).getLanguage()
        val dlnLangTag = ((primary as LocaleContext).parameters as ParameterStore).getString("language")
        if (TextChecks.hasText(dlnLangTag)) {
            parametersMap["dln"] = dlnLangTag
        }
    }

    /**
     * Encrypts given payload string into Pair of [keyIv, payload]
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns null until initKeystore has set secondary. A new 12-byte IV is drawn for every call,
     * and both Pair strings use Base64.DEFAULT, which adds line breaks.
     */
    fun encryptString(payload: String): Pair<String, String>? {
        if (secondary as EncryptionHandle? != null) {
            val mEncryptionKey = primary as SecretKey?
            val initializationVector = SecureRandom().generateSeed(12)

            // Encrypt
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The 128-bit authentication tag is appended to the ciphertext, so the output is 16
            // bytes longer than the UTF-8 input.
            cipher.init(Cipher.ENCRYPT_MODE, mEncryptionKey, GCMParameterSpec(128, initializationVector))
            val bos = ByteArrayOutputStream()
            val cipherOutputStream = CipherOutputStream(bos, cipher)
            cipherOutputStream.write(payload.toByteArray(Charsets.UTF_8))
            // Closing the stream runs the final cipher step that writes the tag. Reading bos
            // before close would lose it.
            cipherOutputStream.close()
            val encryptedSummaryData = bos.toByteArray()
            bos.close()

            val encryptedPayload = Base64.encodeToString(encryptedSummaryData, Base64.DEFAULT)
            return Pair(Base64.encodeToString(initializationVector, Base64.DEFAULT), encryptedPayload)
        }
        return null
    }

    /**
     * Sets tertiary, the tag size that buildGcmParameters reads, to 16.
     */
    fun setDefaultIvSize() {
        tertiary = 16
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns null until initKeystore has set tertiary. The IV must be raw bytes, so a Base64 IV
     * from encryptString must be decoded first, while the payload is Base64-decoded here.
     */
    fun decryptString(encryptedPayload: String?, initializationVector: ByteArray?): String? {
        if (tertiary as DecryptionHandle? != null) {
            val mEncryptionKey = primary as SecretKey?
            // Decrypt
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, mEncryptionKey, GCMParameterSpec(128, initializationVector))
            val encryptedBase64: ByteArray = Base64.decode(encryptedPayload, Base64.DEFAULT)

            val bis = ByteArrayInputStream(encryptedBase64)
            val cipherInputStream = CipherInputStream(bis, cipher)

            val buffer: MutableList<Byte> = ArrayList()
            while (true) {
                // Reads one byte at a time until -1 and collects the plaintext in a list before
                // turning it into a UTF-8 string.
                val nextByte = cipherInputStream.read()
                if (nextByte == -1) {
                    break
                }
                buffer.add(nextByte.toByte())
            }
            val decryptedPayload = buffer.toByteArray()
            return String(decryptedPayload, Charsets.UTF_8)
        }
        return null
    }

    /**
     * Strips one leading '#' and accepts any six remaining characters, returning the original
     * string with its '#'. Example: "#12ABCD" is returned as is, while "#FFF" or "" logs a warning
     * and returns the default.
     */
    fun validateHexColor(needle: String, color: String, defaultColor: String): String {
        val newColor = if (color.startsWith('#')) color.substring(1) else color
        if (newColor.isEmpty() || newColor.length != 6) {
            (primary as UsercentricsLogger).c(
                "Configured color ($color) for '$needle' should be a valid hexadecimal, default color will be used $defaultColor",
                null
            )
            return defaultColor
        }
        return color
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * Loads the Android keystore, creates an AES key under the fixed alias only if none exists,
     * and reads it back. Only a SecretKey result sets the key and the two handles. Otherwise
     * encryptString and decryptString keep returning null.
     */
    fun initKeystore() {
        DebugLog.log("%s : init", "EncryptionManager")

        // Load keyStore
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The Android keystore needs load(null) before use; no file or password is involved.
        keyStore.load(null)
        if (!keyStore.containsAlias("dtx_ignite_service_storage")) {
            // create new key
            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            keyGenerator.init(quaternary as KeyGenParameterSpec)
            keyGenerator.generateKey()
        }

        // get key
        val key = keyStore.getKey("dtx_ignite_service_storage", null)

        // Set key in manager
        if (key is SecretKey) {
            primary = key
            secondary = EncryptionHandle(15)
            tertiary = DecryptionHandle(14)
        }
    }

    /**
     * The child shares this scope's evaluator and looks up names through this scope when its own
     * map misses.
     */
    fun createChild(): SharedStateHolder2 {
        return SharedStateHolder2(this, secondary as Evaluator)
    }

    /**
     * Loads and caches the Bundle on first use. The stored value is a JSON array of objects with
     * name "n", type "t" and value "v". A bad entry is logged and dropped. A bad array drops
     * everything, and the empty default from secondary is used.
     */
    fun getPersistedBundle(): Bundle {
        if (tertiary as Bundle? == null) {
            val prefsOwner = quaternary as MeasurementPrefs
            val prefs = prefsOwner.getPreferences()
            val measurementManagerFutures = prefsOwner.service
            val value = prefs.getString(primary as String, null)
            if (value != null) {
                try {
                    val bundle = Bundle()
                    val array = JSONArray(value)
                    for (i in 0 until array.length()) {
                        try {
                            val jsonObject = array.getJSONObject(i)
                            val key = jsonObject.getString("n")
                            val type = jsonObject.getString("t")
                            // "s", "d" and "l" hold a string, double or long. "ia" and "la" are
                            // restored only while the array flag is on, and are skipped silently
                            // otherwise.
                            when (type) {
                                "s" -> bundle.putString(key, jsonObject.getString("v"))
                                "d" -> bundle.putDouble(key, jsonObject.getString("v").toDouble())
                                "l" -> bundle.putLong(key, jsonObject.getString("v").toLong())
                                "ia" -> {
                                    ArrayFlagState.ensureLoaded()
                                    if (measurementManagerFutures.g.t(null, com.google.android.gms.measurement.internal.j.W0)) {
                                        val elementsString = jsonObject.getString("v")
                                        val elementsJSONArray = JSONArray(elementsString)
                                        val size = elementsJSONArray.length()
                                        val elements = IntArray(size)
                                        for (j in 0 until size) {
                                            // optInt gives 0 for an element that is missing or not
                                            // a number, so a bad element becomes 0 rather than
                                            // dropping the array.
                                            elements[j] = elementsJSONArray.optInt(j)
                                        }
                                        bundle.putIntArray(key, elements)
                                    }
                                }
                                "la" -> {
                                    ArrayFlagState.ensureLoaded()
                                    if (measurementManagerFutures.g.t(null, com.google.android.gms.measurement.internal.j.W0)) {
                                        val elementsString = jsonObject.getString("v")
                                        val elementsJSONArray = JSONArray(elementsString)
                                        val size = elementsJSONArray.length()
                                        val elements = LongArray(size)
                                        for (j in 0 until size) {
                                            elements[j] = elementsJSONArray.optLong(j)
                                        }
                                        bundle.putLongArray(key, elements)
                                    }
                                }
                                else -> {
                                    val logger = measurementManagerFutures.i
                                    com.google.android.gms.measurement.internal.p.k(logger)
                                    logger.errorChannel.logValue(type, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: JSONException) {
                            val logger = measurementManagerFutures.i
                            com.google.android.gms.measurement.internal.p.k(logger)
                            logger.errorChannel.logMessage("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val logger = measurementManagerFutures.i
                            com.google.android.gms.measurement.internal.p.k(logger)
                            logger.errorChannel.logMessage("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    tertiary = bundle
                } catch (e: JSONException) {
                    val measurementManager = measurementManagerFutures.i
                    com.google.android.gms.measurement.internal.p.k(measurementManager)
                    measurementManager.errorChannel.logMessage("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // Nothing stored or nothing parsed leaves the empty default Bundle, so later calls
            // skip the lookup.
            if (tertiary as Bundle? == null) {
                tertiary = secondary as Bundle?
            }
        }
        val persisted = tertiary as Bundle?
        Checks.notNull(persisted)
        // Returns a copy, so callers cannot change the cached Bundle.
        return Bundle(persisted as Bundle)
    }

    @Throws(GeneralSecurityException::class)
    fun buildParameters(): AesCtrHmacKey {
        val parameters = primary as AesCtrHmacParameters?
            ?: throw GeneralSecurityException("Cannot build without parameters")
        val aesKey = secondary as ValueMapper?
        if (aesKey != null) {
            val hmacKey = tertiary as ValueMapper?
            if (hmacKey != null) {
                if (parameters.aesKeySizeBytes != (aesKey.value as ByteSequence).bytes.size) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.hmacKeySizeBytes != (hmacKey.value as ByteSequence).bytes.size) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                if (parameters.hasIdRequirement() && quaternary as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!(primary as AesCtrHmacParameters).hasIdRequirement() && quaternary as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = (primary as AesCtrHmacParameters).variant
                val idRequirement = if (variant == AeadVariant.NO_PREFIX) {
                    OutputPrefixes.EMPTY
                } else if (variant == AeadVariant.TINK) {
                    OutputPrefixes.tinkPrefix(quaternary as Int)
                } else {
                    if (variant != AeadVariant.CRUNCHY) {
                        throw IllegalStateException(
                            "Unknown AesCtrHmacAeadParameters.Variant: " + (primary as AesCtrHmacParameters).variant
                        )
                    }
                    OutputPrefixes.legacyPrefix(quaternary as Int)
                }
                return AesCtrHmacKey(
                    primary as AesCtrHmacParameters,
                    secondary as ValueMapper,
                    tertiary as ValueMapper,
                    idRequirement,
                    quaternary as Int?
                )
            }
        }
        throw GeneralSecurityException("Cannot build without key material")
    }

    /**
     * Resolves the three providers and calls the factory on every invocation, so each result is
     * built from fresh values.
     */
    override fun zzb(): ConsentGraph {
        val userId = (primary as ConsentProvider).zzb() as ConsentAppInfo
        val personFieldData = (secondary as HolderFactory).create()
        val networkState = (tertiary as ConsentProvider).zzb() as ConsentStore
        val datedPlayerInfo = (quaternary as ConsentProvider).zzb() as ConsentRequester
        return ConsentGraph(userId, personFieldData, networkState, datedPlayerInfo)
    }

    /**
     * Evaluates the expression with this scope as its environment.
     */
    fun evaluate(expression: com.google.android.gms.internal.measurement.zzap): com.google.android.gms.internal.measurement.zzap {
        return (secondary as Evaluator).evaluate(this, expression)
    }

    @Throws(GeneralSecurityException::class)
    fun buildGcmParameters(): AesGcmParameters {
        val keySize = primary as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (quaternary as AeadVariant? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (secondary as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (tertiary as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return AesGcmParameters(keySize, secondary as Int, tertiary as Int, quaternary as AeadVariant)
    }

    /**
     * Null or empty input removes the preference key. Otherwise every supported value is written
     * as one JSON object in the format getPersistedBundle reads. Unsupported types are logged and
     * skipped, and an Int value counts as unsupported. apply writes asynchronously.
     */
    fun saveBundleToPrefs(bundle: Bundle?) {
        val bundleCopy = if (bundle == null) Bundle() else Bundle(bundle)
        val prefsOwner = quaternary as MeasurementPrefs
        val prefs = prefsOwner.getPreferences()
        val measurementManagerFutures = prefsOwner.service
        val editor = prefs.edit()
        val prefsKey = primary as String
        if (bundleCopy.size() == 0) {
            editor.remove(prefsKey)
        } else {
            val array = JSONArray()
            for (key in bundleCopy.keySet()) {
                // A key with a null value is skipped and not written.
                val value = bundleCopy.get(key) ?: continue
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("n", key)
                    ArrayFlagState.ensureLoaded()
                    val arraysSupported =
                        measurementManagerFutures.g.t(null, com.google.android.gms.measurement.internal.j.W0)
                    // The array flag is read for every key. When it is on, IntArray and LongArray
                    // values are written with contentToString, e.g. "[1, 2, 3]", which JSONArray
                    // parses back when loading.
                    if (arraysSupported) {
                        if (value is String) {
                            jsonObject.put("v", value.toString())
                            jsonObject.put("t", "s")
                        } else if (value is Long) {
                            jsonObject.put("v", value.toString())
                            jsonObject.put("t", "l")
                        } else if (value is IntArray) {
                            jsonObject.put("v", value.contentToString())
                            jsonObject.put("t", "ia")
                        } else if (value is LongArray) {
                            jsonObject.put("v", value.contentToString())
                            jsonObject.put("t", "la")
                        } else if (value is Double) {
                            jsonObject.put("v", value.toString())
                            jsonObject.put("t", "d")
                        } else {
                            val logger = measurementManagerFutures.i
                            com.google.android.gms.measurement.internal.p.k(logger)
                            logger.errorChannel.logValue(
                                value.javaClass,
                                "Cannot serialize bundle value to SharedPreferences. Type"
                            )
                            continue
                        }
                    } else {
                        // With the flag off, only String, Long and Double are written, and arrays
                        // are logged and skipped.
                        jsonObject.put("v", value.toString())
                        if (value is String) {
                            jsonObject.put("t", "s")
                        } else if (value is Long) {
                            jsonObject.put("t", "l")
                        } else if (value is Double) {
                            jsonObject.put("t", "d")
                        } else {
                            val logger = measurementManagerFutures.i
                            com.google.android.gms.measurement.internal.p.k(logger)
                            logger.errorChannel.logValue(
                                value.javaClass,
                                "Cannot serialize bundle value to SharedPreferences. Type"
                            )
                            continue
                        }
                    }
                    array.put(jsonObject)
                } catch (e: JSONException) {
                    val logger = measurementManagerFutures.i
                    com.google.android.gms.measurement.internal.p.k(logger)
                    logger.errorChannel.logValue(e, "Cannot serialize bundle value to SharedPreferences")
                }
            }
            editor.putString(prefsKey, array.toString())
        }
        editor.apply()
        // The cache holds the full copy, including values skipped above, so getPersistedBundle
        // returns them until the cache is reloaded.
        tertiary = bundleCopy
    }

    /**
     * Clears the view's animation and ends its pending transition in the container before calling
     * a on tertiary. The cancel message is logged only when u.H(2) is true.
     */
    override fun onCancel() {
        val view = primary as View
        view.clearAnimation()
        (secondary as ViewGroup).endViewTransition(view)
        (tertiary as androidx.fragment.app.d).a()
        if (androidx.fragment.app.u.H(2)) {
            Log.v("FragmentManager", "Animation from operation " + quaternary + " has been cancelled.")
        }
    }

    /**
     * Forwards a load-error event after the id mapping, passing the error and the canceled flag
     * through unchanged.
     */
    override fun p(
        windowIndex: Int,
        mediaPeriodId: PeriodId?,
        loadEventInfo: LoadInfo,
        mediaLoadData: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        when (kind) {
            3 -> {
                if (updateSourceState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchLoadError(
                        loadEventInfo,
                        adjustClipTimes(mediaLoadData),
                        error,
                        wasCanceled
                    )
                }
            }
            else -> {
                if (updateWindowState(windowIndex, mediaPeriodId)) {
                    (secondary as ListenerDispatcher).dispatchLoadError(
                        loadEventInfo,
                        mediaLoadData,
                        error,
                        wasCanceled
                    )
                }
            }
        }
    }

    /**
     * Evaluates the statements in index order in this scope and returns the last result, or Mo for
     * an empty block. A ControlSignal stops the loop and is returned, so the caller sees it.
     */
    fun evaluateStatements(resource: StatementBlock): com.google.android.gms.internal.measurement.zzap {
        var result = com.google.android.gms.internal.measurement.zzap.Mo
        val iterator = resource.indexIterator()
        while (iterator.hasNext()) {
            val element = resource.statementAt(iterator.next() as Int)
            result = (secondary as Evaluator).evaluate(this, element)
            // a control value (return, break, ...) ends the block
            if (result is ControlSignal) {
                break
            }
        }
        return result
    }

    /**
     * Non-empty init tasks make readData(true) run inside the coordinator's d block, and tertiary
     * is cleared there so the tasks are not picked up again. Otherwise readData(false) runs
     * directly. Either result then goes to the in-memory cache.
     */
    suspend fun runInitialization() {
        val initTasks = tertiary as List<*>?
        val store = quaternary as DataStoreCore
        val initData: StoredData
        if (initTasks != null && !initTasks.isEmpty()) {
            val coordinator = store.coordinator()
            initData = coordinator.d {
                val data = store.readData(true)
                tertiary = null
                data
            }
        } else {
            initData = store.readData(false)
        }
        (quaternary as DataStoreCore).inMemoryCache.tryUpdate(initData)
    }

    /**
     * Looks up the key in this scope, then in each parent in turn, and throws at the root when
     * none has it. declare and assign never store null, so a present key always has a value.
     */
    fun getValue(key: String): com.google.android.gms.internal.measurement.zzap {
        val values = tertiary as HashMap<String, com.google.android.gms.internal.measurement.zzap?>
        if (values.containsKey(key)) {
            return values[key] as com.google.android.gms.internal.measurement.zzap
        }
        val parent = primary as SharedStateHolder2? ?: throw IllegalArgumentException(key + " is not defined")
        return parent.getValue(key)
    }

    /**
     * Declares in this scope only, hiding any parent entry of the same name. Protected names in
     * quaternary are ignored silently, and a null value removes the local entry.
     */
    fun declare(key: String, value: com.google.android.gms.internal.measurement.zzap?) {
        if ((quaternary as HashMap<*, *>).containsKey(key)) {
            return
        }
        val values = tertiary as HashMap<String, com.google.android.gms.internal.measurement.zzap?>
        if (value == null) {
            values.remove(key)
            return
        }
        values[key] = value
    }

    /**
     * Writes to the nearest ancestor that already defines the key. Otherwise it writes locally.
     * Example: x defined only in the parent sends the write to the parent. The local protection
     * check applies only when the write stays in this scope.
     */
    fun assign(key: String, value: com.google.android.gms.internal.measurement.zzap?) {
        val values = tertiary as HashMap<String, com.google.android.gms.internal.measurement.zzap?>
        if (!values.containsKey(key)) {
            val parent = primary as SharedStateHolder2?
            if (parent != null && parent.isDefined(key)) {
                parent.assign(key, value)
                return
            }
        }
        if ((quaternary as HashMap<*, *>).containsKey(key)) {
            return
        }
        if (value == null) {
            values.remove(key)
            return
        }
        values[key] = value
    }

    /**
     * Checks this scope first and then each parent, so an entry anywhere in the chain counts.
     */
    fun isDefined(key: String): Boolean {
        if ((tertiary as HashMap<*, *>).containsKey(key)) {
            return true
        }
        val parent = primary as SharedStateHolder2?
        if (parent != null) {
            return parent.isDefined(key)
        }
        return false
    }

    /**
     * Created lazily under the getter's lock when none was passed in. With no core threads, an
     * unbounded maximum and a SynchronousQueue, each task gets a thread at once. Idle threads stop
     * after 60 seconds, and the 64-call and 5-per-host limits come from promoteReadyCalls.
     */
    @get:Synchronized
    val executorService: ExecutorService
        get() {
            if (primary as ExecutorService? == null) {
                primary = ThreadPoolExecutor(
                    0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(),
                    NamedThreadFactory("${HttpUtil.clientName} Dispatcher", false, 1)
                )
            }
            return primary as ExecutorService
        }

    fun finishCall(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            // Removing a call that is not present throws AssertionError, for example when the same
            // call is finished twice.
            if (!calls.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        // Promoting after removal lets a waiting call take the freed running slot.
        promoteReadyCalls()
    }

    fun finishAsyncCall(call: AsyncCallTask) {
        // The host count drops before the call leaves the running deque, so the promotion in
        // finishCall already sees the freed host slot.
        call.callsPerHost.decrementAndGet()
        finishCall(secondary as ArrayDeque<Any?>, call)
    }

    /**
     * Reports a change when any tracker's current state is not the same object as its initial
     * value. The check uses identity, so an equal but new value still counts as changed.
     */
    fun hasChanges(): Boolean {
        val paragraphs = quaternary as ArrayList<*>
        for (i in 0 until paragraphs.size) {
            val trackers = (paragraphs[i] as ParagraphInfo).intrinsics.typefaceTrackers as ArrayList<*>
            for (j in 0 until trackers.size) {
                val tracker = trackers[j] as TypefaceTracker
                if (tracker.state.value !== tracker.initialValue) {
                    return true
                }
            }
        }
        return false
    }
}
