/*
 * Holds several unrelated kinds of state in the same eight untyped fields, and every method casts
 * those fields back to the types its own constructor stored, so a method works only on an instance
 * built by the matching constructor. In the bid-token role, b locks the mutex, asks needsRefresh
 * whether the cached token is stale, and calls buildBidToken only then, after recording the new rp
 * and config. In the resource-cache role, refreshUrlMapping fills the prefix-to-ttl map that
 * shouldCacheUrl scans, while saveDownloadResult and runOnFinished store download metadata and
 * delete stale files. The other constructors fill the fields for a consent-information factory
 * (zzb), an ad-rendering state (destroy, i, v), a native-ad setup and calendar item styles.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.Base64
import com.google.android.gms.internal.consent_sdk.zzth
import com.google.android.material.datepicker.MaterialCalendar
import com.google.protobuf.ByteString
import com.helpshift.cache.ResourceCacheEvictStrategy
import com.helpshift.log.HSLogger
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.I
import com.moloco.sdk.publisher.AdFormatType
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

// Each constructor reuses the same fields for a different kind of state.
internal class BidTokenResourceCache :
    com.moloco.sdk.internal.services.bidtoken.q,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.n,
    zzth {

    /**
     * Like the seven fields below, this one changes meaning with the constructor: the time source
     * for bid tokens, the base directory string for the resource cache, the application module for
     * consent, the ad model for rendering, the ad unit id, or a calendar item style.
     */
    @JvmField
    val timeProviderService: Any?

    @JvmField
    var lastComponentsConfig: Any?

    @JvmField
    val constantsWrapper: Any?

    @JvmField
    val cipherProvider: Any?

    @JvmField
    val signalProviderService: Any?

    @JvmField
    var lastRp: Any?

    @JvmField
    var lastBidToken: Any?

    @JvmField
    var mutex: Any?

    constructor(
        applicationModule: ApplicationModule,
        cacheProvider: InstanceProvider,
        requestSenderProvider: InstanceProvider,
        formFactoryProvider: InstanceProvider,
        configModule: ConsentConfigModule,
        stateProvider: ConsentStateProvider,
        networkClientProvider: InstanceProvider,
        loggerProvider: InstanceProvider,
    ) {
        // The consent dependencies are stored as given, and zzb later casts each one back and asks
        // it for its instance, so nothing is created until zzb runs.
        timeProviderService = applicationModule
        constantsWrapper = cacheProvider
        cipherProvider = requestSenderProvider
        signalProviderService = formFactoryProvider
        lastRp = configModule
        lastBidToken = stateProvider
        lastComponentsConfig = networkClientProvider
        mutex = loggerProvider
    }

    /**
     * Holding the mutex for the whole call means two callers never build at once or see lastRp and
     * lastBidToken half updated; each call records one cbt_cached metric saying whether the cached
     * token was reused.
     */
    override suspend fun b(
        eventRecorder: MetricsRecorder,
        rp: String,
        componentsConfig: com.moloco.sdk.internal.services.bidtoken.i,
    ): Result<String> {
        (mutex as Mutex).withLock {
            // needsRefresh already stores componentsConfig once rp matches; the assignment below
            // covers the case where it returned early because rp changed.
            if (needsRefresh(rp, componentsConfig)) {
                MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", "Bid token needs refresh, fetching new bid token")
                // The key and config are recorded before building, so a failed build leaves them
                // cached next to an empty token, and the next call rebuilds because needsRefresh
                // treats an empty token as stale.
                lastRp = rp
                lastComponentsConfig = componentsConfig
                eventRecorder.a(
                    com.moloco.sdk.acm.i("cbt_cached").apply {
                        a("result", "false")
                    },
                )
                // buildBidToken reports failures by returning an empty string, not by throwing.
                lastBidToken = buildBidToken(rp, eventRecorder)
            } else {
                eventRecorder.a(
                    com.moloco.sdk.acm.i("cbt_cached").apply {
                        a("result", "true")
                    },
                )
            }
            // An empty token, from a failed build or an empty rp, becomes a failure result while
            // the empty value stays cached for the next retry.
            if ((lastBidToken as String).isEmpty()) {
                return Result.failure(Exception("Client bid token is empty"))
            }
            return Result.success(lastBidToken as String)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun destroy() {
        // In the rendering role this field holds the state flow made by the rendering constructor;
        // the held value is destroyed and then cleared, so a second call finds null and does
        // nothing.
        val holder =
            lastComponentsConfig as MutableStateFlow<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.w?>
        holder.value?.destroy()
        holder.value = null
    }

    /**
     * Works in fixed stages: rp goes through the cipher helper, the signal stages run, the
     * component built from the signals is Base64 encoded, encrypted with the helper's
     * transformation, key and IV, and Base64 encoded again, then both parts are packed into the
     * outer message, which is Base64 encoded and given a v2: prefix. Exceptions inside the stages
     * are caught, recorded as a bid_token_build failure and turned into an empty string.
     */
    fun buildBidToken(rp: String, eventRecorder: MetricsRecorder): String {
        val constants = constantsWrapper as com.moloco.sdk.internal.services.bidtoken.x
        val signalProvider = signalProviderService as com.moloco.sdk.internal.services.bidtoken.providers.m
        val rpCipher = cipherProvider as com.facebook.gamingservices.c0
        val timeProvider = timeProviderService as I

        // An empty rp returns before the timing metric starts, so only the failure event with
        // reason empty_public_key is recorded and no duration is closed.
        if (rp.isEmpty()) {
            eventRecorder.a(
                com.moloco.sdk.acm.i("bid_token_build").apply {
                    a("result", "failure")
                    a("reason", "empty_public_key")
                },
            )

            return ""
        }

        // Names the stage in progress for the failure event; the catch adds a step tag only when
        // this is non-empty.
        var stepTag = ""

        // start recording the bid token building time
        val duration = eventRecorder.c("bid_token_build_time_ms")
        // The timing handle is opened before the try so both the success and the failure path can
        // tag it with a result and hand it to eventRecorder.b.
        try {
            // ts only feeds the build-time log line; the metric duration is tracked separately.
            val ts = timeProvider.a()

            stepTag = "rsa"
            // Encode RSA public key
            val encodedRp = rpCipher.c(rp)

            // The update_signal_state stage always runs before provide_signal reads from the same
            // provider.
            stepTag = "update_signal_state"
            signalProvider.a()
            stepTag = "provide_signal"
            // A returned value of another type throws ClassCastException, which the catch records
            // with reason ClassCastException and step provide_signal.
            val p = signalProvider.d() as com.moloco.sdk.internal.services.bidtoken.providers.k

            // Failures while building the component carry no step tag
            stepTag = ""
            // Build bid token with constants and signals
            val bidTokenComponent =
                constants.a(p, lastComponentsConfig as com.moloco.sdk.internal.services.bidtoken.i)

            // The full component text goes only to the debug-build log.
            MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", "BidToken Component: $bidTokenComponent")

            // Encode bid token component (protobuf message to byte array, then Base64)
            val plainTextBytes = Base64.encode(
                bidTokenComponent.toByteArray(),
                Base64.DEFAULT,
            )

            stepTag = "aes"
            // Encrypt it with AES
            val aes128Cipher: Cipher = Cipher.getInstance((rpCipher.c as Lazy<*>).value as String)
            aes128Cipher.init(
                Cipher.ENCRYPT_MODE,
                rpCipher.d as SecretKeySpec,
                (rpCipher.e as Lazy<*>).value as IvParameterSpec,
            )
            // The cipher input is the Base64 text of the component, not its raw bytes.
            val aes128EncryptedData = aes128Cipher.doFinal(plainTextBytes)

            // Failures after encryption carry no step tag
            stepTag = ""
            val encodedEncryptedData =
                Base64.encode(
                    aes128EncryptedData,
                    Base64.DEFAULT,
                )

            // Build bid token
            val bidTokenBuilder = com.moloco.sdk.i.j()
            // Both parts are already Base64 text bytes when they are wrapped as ByteStrings.
            bidTokenBuilder.h(ByteString.copyFrom(encodedRp))
            bidTokenBuilder.i(ByteString.copyFrom(encodedEncryptedData))

            val bidTokenBytes = (bidTokenBuilder.build() as com.moloco.sdk.i).toByteArray()
            // Base64.DEFAULT wraps lines every 76 characters and adds a trailing newline, so the
            // returned token contains newlines.
            val encodedBidToken = Base64.encodeToString(bidTokenBytes, Base64.DEFAULT)

            // On success the duration is tagged and closed before the success event is recorded.
            duration.a("result", "success")
            eventRecorder.b(duration)

            eventRecorder.a(
                com.moloco.sdk.acm.i("bid_token_build").apply {
                    a("result", "success")
                },
            )

            MolocoLogger.info("ClientBidTokenServiceImpl", "Client bid token build time: ${timeProvider.a() - ts} ms")

            // For an encoded outer message X the returned token is v2:X.
            return "v2:$encodedBidToken"
        } catch (e: Exception) {
            // Only the exception class name, such as IllegalStateException, goes into the metric
            // tags; the full exception goes to the warning log.
            val errMessage = e.javaClass.simpleName
            MolocoLogger.warn("ClientBidTokenServiceImpl", "Client bid token build failed: $errMessage", e)
            val event =
                com.moloco.sdk.acm.i("bid_token_build").apply {
                    a("result", "failure")
                    a("reason", errMessage)
                    if (stepTag.isNotEmpty()) a("step", stepTag)
                }

            MolocoLogger.debugBuildLog(
                "ClientBidTokenServiceImpl",
                "Recording metric failure: ${event.b}, tags: ${event.a.joinToString(",")}",
            )
            // On failure the event is recorded before the duration is closed, the reverse of the
            // success order.
            eventRecorder.a(event)

            duration.a("result", "failure")
            duration.a("reason", errMessage)
            eventRecorder.b(duration)
            // The empty result lets b return a failure and retry on its next call.
            return ""
        }
    }

    /**
     * Checks in order a changed rp, a changed config, an empty cached token and finally the signal
     * provider's b(); the first true check returns, so the provider is queried only when all
     * earlier checks pass. Whenever rp is unchanged it also stores componentsConfig, so a given
     * config change is reported only once.
     */
    fun needsRefresh(
        rp: String,
        componentsConfig: com.moloco.sdk.internal.services.bidtoken.i,
    ): Boolean {
        fun yesUpdate(reason: String): Boolean {
            MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", reason)
            return true
        }

        // lastRp starts as an empty string, so a non-empty rp refreshes on the first call; an
        // empty rp goes on to the config check.
        if (lastRp != rp) {
            return yesUpdate("rp changed, needs refresh")
        }

        // Equality uses equals, and the stored config is replaced before returning, so a second
        // call with the same new config reports no change.
        val isConfigSame = lastComponentsConfig == componentsConfig
        lastComponentsConfig = componentsConfig

        MolocoLogger.debugBuildLog(
            "ClientBidTokenServiceImpl",
            if (!isConfigSame) "config updated" else "config didn't change",
        )

        if (!isConfigSame) {
            return yesUpdate("config changed, needs refresh")
        }

        // An empty token means the last build failed or none has run, so it is rebuilt even when
        // rp and config match.
        if ((lastBidToken as String).isEmpty()) {
            return yesUpdate("cached bidToken is empty, needs refresh")
        }

        if ((signalProviderService as com.moloco.sdk.internal.services.bidtoken.providers.m).b()) {
            return yesUpdate("signal provider updated, needs refresh")
        }

        MolocoLogger.debugBuildLog("ClientBidTokenServiceImpl", "Bid token doesn't need refresh")
        return false
    }

    /**
     * In the rendering role lastBidToken holds the finish callback; a null callback makes this do
     * nothing.
     */
    override fun i() {
        val webView = lastBidToken as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f?
        webView?.invoke()
    }

    /**
     * Decides whether the mapping file on disk is fresh, downloads it with an If-None-Match header
     * when it is not, and then reparses the file into the prefix-to-ttl map kept in the mutex
     * field, even when the download failed.
     */
    fun refreshUrlMapping() {
        val cacheStorage = lastBidToken as KeyValueStore

        // The stored etag and last success time are read first; a missing file clears the etag
        // below so the download is unconditional.
        var cached_array = cacheStorage.getString("url_mapping_etag")
        val timestamp = cacheStorage.getLong("url_mapping_last_success_time")
        val file = File(getMappingFilePath())
        val exists = file.exists()

        var arrayOfBytes: String

        if (!exists) {
            // The parent directories are created so the download target has a folder to go into.
            file.parentFile.mkdirs()
            cached_array = ""
        }

        // 캐시 파일 유효성 확인
        var isMappingFresh = false
        // Freshness needs both an existing file and a stored etag; otherwise the mapping is always
        // downloaded.
        if (exists && !StringUtils.isEmpty(cached_array)) {
            val now = System.currentTimeMillis()
            arrayOfBytes = CommonUtils.readFileContents(getMappingFilePath())

            var ttl: Long
            try {
                // The file's own ttl field sets how long it stays fresh, with 86400000 ms used
                // when it is absent or the JSON cannot be read.
                ttl = JSONObject(arrayOfBytes).optLong("ttl", 86400000L) // 1 day
            } catch (exception: Exception) {
                HSLogger.e("resCacheMngr", "Error getting cache mapping ttl", exception)
                ttl = 86400000L
            }

            // Both limits must hold, so a large ttl is capped by the weekly limit: with a ttl of
            // 10 days and a last success 8 days ago the file is stale.
            if (timestamp >= (now - ttl) && timestamp >= System.currentTimeMillis() - 604800000L) // 1 week
            {
                isMappingFresh = true
            }
        }
        if (!isMappingFresh) {
            // An etag is sent only when one is stored, so the server can answer that the file is
            // unchanged.
            val headers = HashMap<String, String>()
            if (StringUtils.isNotEmpty(cached_array)) {
                headers["If-None-Match"] = cached_array
            }
            val result = constantsWrapper as ResourceDownloader
            val url = cipherProvider as String
            val response = result.download(url, headers, file)

            // A failed download is only logged; etag and timestamp stay as they were, so the next
            // call tries again, and any existing file is still parsed below.
            if (!response.isSuccess) {
                HSLogger.e("resCacheMngr", "Failed to download the URLs mapping file " + url + " Error code " + response.statusCode)
            } else {
                cacheStorage.putString("url_mapping_etag", response.etag as String)
                // putLong takes the value before the key.
                cacheStorage.putLong(System.currentTimeMillis(), "url_mapping_last_success_time")
            }
        }

        // A new map is filled and assigned at the end, so a parse error keeps only the entries
        // read before it.
        val arrayOfMap = HashMap<String, Long>()
        arrayOfBytes = CommonUtils.readFileContents(getMappingFilePath())
        try {
            val jsonPaths = JSONObject(arrayOfBytes).getJSONArray("url_paths")
            for (index in 0 until jsonPaths.length()) {
                val obj = jsonPaths.getJSONObject(index)
                val prefix = obj.getString("path")
                // A missing path throws and ends the loop; a missing ttl defaults like the file's.
                val ttl = obj.optLong("ttl", 86400000L) // 1 day
                arrayOfMap[prefix] = ttl
            }
        } catch (exception: Exception) {
            HSLogger.e("resCacheMngr", "Error getting URLs mapping", exception)
        }
        mutex = arrayOfMap
    }

    /**
     * The file name comes from the constructor's mappingFileName and sits inside the cache
     * directory.
     */
    fun getMappingFilePath(): String {
        return getCacheDirectory() + File.separator + (signalProviderService as String)
    }

    /**
     * Joins baseDir, two fixed folder names and subDir with the platform separator and adds no
     * trailing separator; for baseDir /x and subDir y the path ends in resource_cache/y.
     */
    fun getCacheDirectory(): String {
        val builder = StringBuilder()
        builder.append(timeProviderService as String)
        builder.append(File.separator).append("helpshift").append(File.separator).append("resource_cache").append(File.separator)
        builder.append(lastRp as String)
        return builder.toString()
    }

    /**
     * Returns true when url starts with any prefix in the map loaded by refreshUrlMapping; the ttl
     * values are not used. With a prefix abc, abcdef matches and xabc does not; until
     * refreshUrlMapping runs the map is empty and every url is rejected.
     */
    fun shouldCacheUrl(url: String): Boolean {
        var shouldCacheUrl = false
        if (StringUtils.isEmpty(url)) {
            return false
        }
        val it: Iterator<*> = (mutex as HashMap<*, *>).entries.iterator()
        while (true) {
            if (!it.hasNext()) break
            val entry = it.next() as Map.Entry<*, *>
            if (url.startsWith(entry.key as String)) {
                shouldCacheUrl = true
                break
            }
        }
        HSLogger.d("resCacheMngr", "Should cache url? $shouldCacheUrl   with path - $url")
        return shouldCacheUrl
    }

    /**
     * Stores the response etag under downloadResultKey and the current time under etagKey for
     * every response; only a status from 200 through 300 then moves tempFile onto targetFile and
     * saves the mime type and headers under keys built from cescKey. A status of 304 stores etag
     * and time but moves nothing and still returns true; false comes only from a failed rename.
     */
    fun saveDownloadResult(
        downloadResult: DownloadResponse,
        downloadResultKey: String,
        etagKey: String,
        targetFile: File,
        tempFile: File,
        cescKey: String
    ): Boolean {
        val duration = lastBidToken as KeyValueStore

        duration.putString(downloadResultKey, downloadResult.etag as String)
        duration.putLong(System.currentTimeMillis(), etagKey)
        if (downloadResult.statusCode in 200..300) {
            // The old target is deleted first because renameTo can fail when the destination
            // exists; a failed delete is only logged and the rename decides the result.
            if (targetFile.delete()) {
            } else {
                HSLogger.d("resCacheMngr", "Failed to delete file : " + targetFile.absolutePath)
            }
            if (!tempFile.renameTo(targetFile)) {
                HSLogger.e("resCacheMngr", "Failed to rename temporary file: " + tempFile.absolutePath)
                return false
            }
            val mimeTypeKey = cescKey + "_mimetype"
            var mimeType = downloadResult.contentType as String
            // A type such as text/html; charset=UTF-8 is stored as text/html; other types are kept
            // as received.
            if (mimeType.contains("text/html")) {
                mimeType = "text/html"
            }
            // An empty type writes nothing, leaving any earlier mime type under that key.
            if (StringUtils.isNotEmpty(mimeType)) {
                duration.putString(mimeTypeKey, mimeType)
            }
            duration.putString(cescKey + "_headers", (downloadResult.headers as JSONObject).toString())
        }
        return true
    }

    /**
     * Each stored provider is asked for its instance and cast to the consent type it feeds, the
     * shared main handler and background executor are checked, and all are passed to
     * ConsentInformationImpl in that order.
     */
    override fun zzb(): ConsentInformationImpl {
        val application = (timeProviderService as ApplicationModule).application as Application
        (constantsWrapper as InstanceProvider).zzb() as ConsentCache
        val mainHandler = ConsentExecutors.mainHandler
        Preconditions.checkNotNull(mainHandler)
        val backgroundExecutor = ConsentExecutors.backgroundExecutor
        Preconditions.checkNotNull(backgroundExecutor)
        val requestSender = (cipherProvider as InstanceProvider).zzb() as ConsentRequestSender
        val formFactory = (signalProviderService as InstanceProvider).zzb() as ConsentFormFactory
        val config = (lastRp as ConsentConfigModule).create()
        val state = (lastBidToken as ConsentStateProvider).zzb()
        val networkClient = (lastComponentsConfig as InstanceProvider).zzb() as ConsentNetworkClient
        val logger = (mutex as InstanceProvider).zzb() as ConsentLogger
        return ConsentInformationImpl(
            application,
            mainHandler,
            backgroundExecutor,
            requestSender,
            formFactory,
            config,
            state,
            networkClient,
            logger,
        )
    }

    /**
     * In the rendering role constantsWrapper holds the url; when it is present the click callback
     * runs first and then the url is passed to the external link handler, and a null url does
     * neither.
     */
    override fun v() {
        val url = constantsWrapper as String?
        if (url != null) {
            val webView = lastRp as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f?
            webView?.invoke()
            val provider = signalProviderService as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m
            provider.a(url)
        }
    }

    /**
     * rp and token start empty, so needsRefresh reports stale on the first b call whatever rp is;
     * the config starts at g.a and a new Mutex guards b.
     */
    constructor(
        timeProviderService: I,
        constantsWrapper: com.moloco.sdk.internal.services.bidtoken.x,
        cipherProvider: com.facebook.gamingservices.c0,
        signalProviderService: com.moloco.sdk.internal.services.bidtoken.providers.m,
    ) {
        this.timeProviderService = timeProviderService
        this.constantsWrapper = constantsWrapper
        this.cipherProvider = cipherProvider
        this.signalProviderService = signalProviderService
        lastRp = ""
        lastBidToken = ""
        lastComponentsConfig = com.moloco.sdk.internal.services.bidtoken.g.a
        mutex = Mutex()
    }

    /**
     * Deletes each file in cacheDir whose name the evict strategy's e accepts with the group key,
     * except the file named keep. An empty or unlistable directory returns at once, and a failed
     * delete is logged while the loop goes on. The group key comes from sanitizeKey with a null
     * mime type, so a/b.png becomes a_b_png_.
     */
    fun runOnFinished(cacheDir: String, filePath: String, keep: String?) {
        val cacheDirectory = File(cacheDir)
        val cacheKeys = cacheDirectory.listFiles()

        if (cacheKeys == null || cacheKeys.isEmpty()) {
            return
        }
        val groupKey = sanitizeKey(filePath, null)
        val shouldKeep = keep

        cacheKeys.forEach { partialKey ->
            val fileKeyName = partialKey.name
            if (fileKeyName != shouldKeep && (lastComponentsConfig as ResourceCacheEvictStrategy).e(fileKeyName, groupKey)) {
                val deleted = partialKey.delete()
                if (!deleted) {
                    HSLogger.d("resCacheMngr", "Failed to delete file : " + partialKey.path)
                }
            }
        }
    }

    /**
     * Stores the ad, url and callbacks, creates a state flow that starts as null and launches the
     * e0 block on scope with this instance, context and size before mutex is assigned.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0?,
        width: Int?,
        height: Int?,
        url: String?,
        scope: CoroutineScope,
        context: Context,
        customUserEventBuilderService: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2,
        externalLinkHandler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m,
        clickCallback: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f?,
        finishCallback: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f?,
    ) {
        timeProviderService = ad
        constantsWrapper = url
        cipherProvider = customUserEventBuilderService
        signalProviderService = externalLinkHandler
        lastRp = clickCallback
        lastBidToken = finishCallback
        val stateFlow =
            MutableStateFlow<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.w?>(null)
        lastComponentsConfig = stateFlow
        scope.launch(
            block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e0(
                this,
                context,
                width,
                height,
                null,
            ) as suspend CoroutineScope.() -> Unit,
        )
        // stateIn shares the flow derived from the state flow in scope, starting from null.
        mutex = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s(stateFlow, 1)
            .stateIn(scope, DefaultSharingStarted(), null)
    }

    /**
     * Stores the ad unit, bid, response and services; lastComponentsConfig gets the result of
     * l0.i, and mutex gets a k built from the response's c and d lists and the persistent request.
     */
    constructor(
        adUnitId: String,
        bid: com.moloco.sdk.internal.ortb.model.f,
        ortbResponse: com.moloco.sdk.internal.publisher.nativead.model.g,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.f,
        eventsService: com.moloco.sdk.internal.services.events.c?,
        adFormatType: AdFormatType,
        persistentHttpRequest: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.i,
        mediaService: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h?,
        acmRecorder: com.moloco.sdk.acm.recorder.b?,
    ) {
        timeProviderService = adUnitId
        constantsWrapper = bid
        cipherProvider = ortbResponse
        signalProviderService = appLifecycleTrackerService
        lastRp = persistentHttpRequest
        lastBidToken = mediaService
        lastComponentsConfig = com.moloco.sdk.internal.publisher.l0.i(
            null,
            appLifecycleTrackerService,
            eventsService,
            yd(bid, 25),
            yd(this, 26),
            adFormatType,
            acmRecorder,
        )
        mutex = com.moloco.sdk.acm.eventprocessing.k(
            ortbResponse.c as List<*>,
            ortbResponse.d as List<*>,
            persistentHttpRequest,
        )
    }

    /**
     * The mapping map starts empty, so shouldCacheUrl returns false until refreshUrlMapping loads
     * it.
     */
    constructor(
        storage: KeyValueStore,
        downloader: ResourceDownloader,
        evictStrategy: ResourceCacheEvictStrategy,
        baseDir: String,
        mappingUrl: String,
        mappingFileName: String,
        subDir: String,
    ) {
        constantsWrapper = downloader
        lastBidToken = storage
        lastComponentsConfig = evictStrategy
        timeProviderService = baseDir
        cipherProvider = mappingUrl
        signalProviderService = mappingFileName
        lastRp = subDir
        mutex = HashMap<String, Long>()
    }

    /**
     * Resolves the calendar style attributes from the theme and turns the resource ids at fixed
     * indexes into item styles, a missing id reading as 0. Only the default color of the state
     * list at index 6 is kept, on a new Paint stored in mutex.
     */
    constructor(context: Context) {
        val attributeSet = AttrResolver.resolveOrThrow(context, 2130969322, MaterialCalendar::class.java.canonicalName)
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.materialCalendar)
        timeProviderService = CalendarItemStyle.create(typedArray.getResourceId(3, 0), context)
        lastComponentsConfig = CalendarItemStyle.create(typedArray.getResourceId(1, 0), context)
        constantsWrapper = CalendarItemStyle.create(typedArray.getResourceId(2, 0), context)
        cipherProvider = CalendarItemStyle.create(typedArray.getResourceId(4, 0), context)
        val stateList: ColorStateList = CommonUtils.getColorStateList(context, typedArray, 6)
        signalProviderService = CalendarItemStyle.create(typedArray.getResourceId(8, 0), context)
        lastRp = CalendarItemStyle.create(typedArray.getResourceId(7, 0), context)
        lastBidToken = CalendarItemStyle.create(typedArray.getResourceId(9, 0), context)
        val paint = Paint()
        mutex = paint
        paint.setColor(stateList.getDefaultColor())
        // recycle comes after the last read because the TypedArray must not be used once recycled.
        typedArray.recycle()
    }

    override fun h(): StateFlow<*> {
        throw NullPointerException()
    }

    companion object {
        /**
         * Joins filePath and mimeType with an underscore, a null type counting as empty, then
         * replaces every character outside ASCII letters and digits with an underscore. For
         * a/b.png with a null type the key is a_b_png_, and a_b.png gives the same key.
         */
        @JvmStatic
        fun sanitizeKey(filePath: String, mimeType: String?): String {
            val builder = StringBuilder()
            builder.append(filePath)
            builder.append("_")
            builder.append(mimeType ?: "")
            val builderString = builder.toString()

            return builderString.replace("[^a-zA-Z0-9]".toRegex(), "_")
        }
    }
}
