/*
 * Holds many unrelated behaviours behind one class, such as AES-GCM string encryption with a key
 * from the Android Keystore, a queue of asynchronous calls run on a shared thread pool, a chain of
 * variable scopes, WorkManager SystemIdInfo queries, vector animation evaluation, event-log
 * bundles and the mapping of consent settings to UI models. Each constructor sets `kind` and fills
 * up to four untyped slots (`delegate`, `primary`, `secondary`, `tertiary`). Every method casts
 * those slots to the types it needs, so a method works only on an instance whose constructor
 * stored matching types there, and fails with ClassCastException otherwise. Several shared
 * interface methods branch on `kind`: media events on 3, `zzb` on 23, `accept` on 27. Some
 * features depend on a call order: `initKeyStore` must run before `encryptString` or
 * `decryptString` returns a value, and `logSentRequest` records the function type that
 * `newBundleForRequest` later reads.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.unit.Density
import androidx.core.os.CancellationSignal
import androidx.datastore.core.InterProcessCoordinator
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfoDao

import com.facebook.appevents.InternalAppEventsLogger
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
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.games.snapshot.SnapshotContents
import com.google.android.gms.games.snapshot.SnapshotMetadataChange
import com.google.android.gms.internal.consent_sdk.zzth
import com.google.android.gms.internal.games_v2.zzap
import com.google.android.gms.internal.measurement.zzao
import com.google.android.gms.internal.nearby.zzmk
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.usercentrics.sdk.BannerInitCustomization
import com.usercentrics.sdk.PurposeListStyle
import com.usercentrics.sdk.log.UsercentricsLogger
import com.usercentrics.sdk.services.settings.IGeneratorIds
import com.usercentrics.sdk.services.settings.ISettingsMapper
import com.usercentrics.sdk.ui.components.cookie.UCCookiesViewModel
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate
import com.usercentrics.sdk.v2.settings.data.SubConsentTemplate
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InterruptedIOException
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
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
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

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.selects.SelectClause1

import org.json.JSONException
import org.json.JSONObject

class AppServiceHolder :
    MediaSourceEventListener,
    DrmSessionEventListener,
    CancellationSignal.OnCancelListener,
    ParagraphIntrinsics,
    SelectClause1<Any?>,
    ISettingsMapper,
    SystemIdInfoDao,
    PlatformTextInputService,
    UCCookiesViewModel,
    VectorizedFiniteAnimationSpec<pj>,
    Factory<Any>,
    zzth,
    zzap,
    RemoteCall<Any, Any> {

    /**
     * First untyped slot. Depending on the constructor it holds a parent scope, a SecretKey, an
     * ExecutorService, a WorkDatabase_Impl, a boxed key size, a view or a logger, among others;
     * each reading method casts it to the type it expects.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Second untyped slot. Among other uses it holds the `id3` interpreter for scopes, the
     * ready-call deque for the dispatcher, the IV size read by `buildParameters`, or a cached
     * result vector for `w`.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Third untyped slot. Among other uses it holds the local variable map of a scope, the
     * running-call deque, the tag size read by `buildParameters`, or the `an4` statement holder
     * used by `e`.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Fourth untyped slot. Among other uses it holds the protected-key map of a scope, the
     * KeyGenParameterSpec, the paragraph list of the text constructor, or the request-id to
     * function-type map.
     */
    @JvmField
    var tertiary: Any? = null

    // Selects which of the behaviours held by this class a shared method runs
    @JvmField
    var kind: Int = 0

    /**
     * Assigns a key in the scope chain. If this scope lacks the key but some ancestor has it, the
     * write is passed to the parent and recurses until it reaches the nearest scope that holds the
     * key; otherwise it is written here. For example, if the child lacks "x" and the parent holds
     * it, the parent's entry is replaced and the child still has no "x".
     */
    fun putRemoteValue(key: String, value: zzao?) {
        val values = secondary as HashMap<String, zzao>
        // The parent is consulted only when the local map misses the key, so a local entry shadows
        // any ancestor entry with the same name.
        if (!values.containsKey(key)) {
            val parent = delegate as AppServiceHolder?
            if (parent != null && parent.hasValueInChain(key)) {
                parent.putRemoteValue(key, value)
                return
            }
        }
        // Keys in this scope's `tertiary` map are never changed here. The check comes after
        // delegation, so it guards only writes that stay in this scope.
        if ((tertiary as HashMap<String, zzao>).containsKey(key)) return
        // A null value deletes the entry instead of storing null, which makes a later `getValue2`
        // fall through to the ancestors.
        if (value == null) {
            values.remove(key)
        } else {
            values.put(key, value)
        }
    }

    /**
     * Forwards a load event to the `k71` in `primary` only after its window and period state has
     * been refreshed. With kind 3 the state comes from the composite source and the media times go
     * through `adjustMediaLoadTimes`. Other kinds use `updateVideoWindowState` and pass the data
     * unchanged. When the update returns false, the event is dropped.
     */
    override fun Q(
        windowIndex: Int,
        mediaPeriodId: ux2?,
        loadEventInfo: mq2,
        mediaLoadData: kx2
    ) {
        when (kind) {
            3 -> if (updateWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).c(loadEventInfo, adjustMediaLoadTimes(mediaLoadData))
            }

            else -> if (updateVideoWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).c(loadEventInfo, mediaLoadData)
            }
        }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns null until `initKeyStore` has stored the ready marker in `primary`. Otherwise it
     * encrypts with the key in `delegate` and returns a Pair of (Base64 IV, Base64 ciphertext).
     * GCM appends the 16-byte tag, so a 3-byte input yields 19 bytes, which encode to 28 Base64
     * characters plus the line break that Base64.DEFAULT adds.
     */
    fun encryptString(plainText: String): Pair<String, String>? {
        if (primary as vz1? == null) return null
        val k = delegate as SecretKey
        // A fresh 12-byte IV is drawn on each call, because reusing an IV with the same GCM key
        // would expose the plaintext relation between messages.
        val iv = SecureRandom().generateSeed(12)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The tag length is 128 bits, and `decryptString` must use the same length for the tag to
        // verify.
        cipher.init(Cipher.ENCRYPT_MODE, k, GCMParameterSpec(128, iv))
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, cipher)
        cipherOutputStream.write(plainText.toByteArray(charset("UTF-8")))
        // Closing the cipher stream runs the final cipher step, which writes the last bytes and
        // the authentication tag. Reading `outputStream` before this would lose the tag.
        cipherOutputStream.close()
        val encryptedBytes = outputStream.toByteArray()
        outputStream.close()

        val encryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        // The IV is returned beside the ciphertext because decryption needs it. The caller must
        // Base64-decode it before passing it to `decryptString`.
        val ivString = Base64.encodeToString(iv, Base64.DEFAULT)
        return Pair(ivString, encryptedString)
    }

    /**
     * Creates the dispatcher pool lazily on first use. The method is synchronized so that
     * concurrent first callers share one pool. An instance built with an ExecutorService already
     * has `delegate` set, so that executor is returned and no pool is created.
     */
    @Synchronized
    fun getDispatcherExecutor(): ExecutorService {
        if (delegate as ExecutorService? == null) {
            // Core size 0, an unbounded maximum, a 60-second keep-alive and a SynchronousQueue
            // mean that each task goes straight to a thread. A new thread is started whenever none
            // is idle, and idle threads end after 60 seconds.
            val executor = ThreadPoolExecutor(
                0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(), zc5(ed5.g_2 + " Dispatcher", false, 1)
            )
            delegate = executor
        }
        return delegate as ExecutorService
    }

    /**
     * Asks each of the four providers for its value on every call and builds a new `sl5` from
     * them, so repeated calls give distinct instances.
     */
    override fun get(): Any {
        val executor = (delegate as Provider<*>).get() as Executor
        val store = (primary as Provider<*>).get() as EventStore
        val scheduler = (secondary as r91).get() as WorkScheduler
        val guard = (tertiary as Provider<*>).get() as SynchronizationGuard
        return sl5(executor, store, scheduler, guard)
    }

    /**
     * Writes only to this scope and ignores ancestors, unlike `putRemoteValue`. It applies the
     * same protected-key check, and null removes the entry.
     */
    fun putLocalValue(key: String, value: zzao?) {
        if ((tertiary as HashMap<String, zzao>).containsKey(key)) return
        if (value == null) {
            (secondary as HashMap<String, zzao>).remove(key)
        } else {
            (secondary as HashMap<String, zzao>).put(key, value)
        }
    }

    /**
     * Kind 23 delegates to `createFromProviders`. Other kinds query four providers in a fixed
     * order and combine their results into an `os6`.
     */
    override fun zzb(): Any {
        when (kind) {
            23 -> return createFromProviders()

            else -> {
                val first = (delegate as a57).zzb() as oc6
                val second = (primary as v64).zzb()
                val third = (secondary as a57).zzb() as hf6
                val fourth = (tertiary as a57).zzb() as ai6
                return os6(first, second, third, fourth)
            }
        }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns null until `initKeyStore` has set `secondary`. The `iv` must be the raw bytes,
     * decoded from the IV string that `encryptString` returned, and the ciphertext string is
     * Base64-decoded here with the same flags used for encoding.
     */
    fun decryptString(encryptedString: String, iv: ByteArray): String? {
        if (secondary as s12? == null) return null
        val k = delegate as SecretKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The decrypt mode uses the same 128-bit tag length as `encryptString`.
        cipher.init(Cipher.DECRYPT_MODE, k, GCMParameterSpec(128, iv))
        val encryptedBytes = Base64.decode(encryptedString, Base64.DEFAULT)
        val inputStream = ByteArrayInputStream(encryptedBytes)
        val cipherInputStream = CipherInputStream(inputStream, cipher)
        val decryptedBytes = mutableListOf<Byte>()
        var nextByte: Int

        // Reads one byte at a time until read returns -1. The bytes are turned into a UTF-8 string
        // only after the whole stream is read, so multi-byte characters are never split.
        while (true) {
            nextByte = cipherInputStream.read()
            if (nextByte == -1) break
            decryptedBytes.add(nextByte.toByte())
        }

        val decryptedString = String(decryptedBytes.toByteArray(), Charsets.UTF_8)
        return decryptedString
    }

    /**
     * Looks a key up through the scope chain, and the nearest scope that holds it wins. For
     * example, a child without "x" whose parent maps "x" to 5 returns 5. When no scope has the
     * key, `gc.m` is called with "<key> is not defined" and null is returned.
     */
    fun getValue2(key: String): zzao? {
        val values = secondary as HashMap<String, zzao>
        if (values.containsKey(key)) {
            return values[key]
        } else {
            val parent = delegate as AppServiceHolder?
            if (parent != null) {
                return parent.getValue2(key)
            } else {
                gc.m("$key is not defined")
                return null
            }
        }
    }

    /**
     * Passes the value to the `id3` interpreter in `primary`, together with this scope as context,
     * and returns the interpreter's result unchanged.
     */
    fun applyDecorator(value: zzao): zzao {
        return (primary as id3).q(this, value)
    }

    override fun v(): Any? {
        return delegate
    }

    /**
     * This is the error variant of the load callbacks. It follows the same kind-based state
     * refresh as `Q` and also passes on the IOException and the cancellation flag.
     */
    override fun p(
        windowIndex: Int,
        mediaPeriodId: ux2?,
        loadEventInfo: mq2,
        mediaLoadData: kx2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        when (kind) {
            3 -> if (updateWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).e(loadEventInfo, adjustMediaLoadTimes(mediaLoadData), error, wasCanceled)
            }

            else -> if (updateVideoWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).e(loadEventInfo, mediaLoadData, error, wasCanceled)
            }
        }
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
     * Prepares the encryption key. The AndroidKeyStore must be loaded (with null) before use. An
     * AES key is generated under the alias only if it is missing, using the spec that constructor
     * kind 22 stored in `tertiary`. Only when the stored entry is a SecretKey are the key and the
     * two ready markers stored, and `encryptString` and `decryptString` check those markers.
     */
    fun initKeyStore() {
        oz3.v("%s : init", "EncryptionManager")
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        // Generating only when the alias is absent keeps one key across runs, so data encrypted
        // earlier can still be decrypted.
        if (!keyStore.containsAlias("dtx_ignite_service_storage")) {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(tertiary as KeyGenParameterSpec)
            keyGenerator.generateKey()
        }
        val secretKeyEntry = keyStore.getKey("dtx_ignite_service_storage", null)

        // If the entry is missing or not a SecretKey, no field changes and both crypto methods
        // keep returning null.
        if (secretKeyEntry is SecretKey) {
            delegate = secretKeyEntry
            primary = vz1(29)
            secondary = s12(27)
        }
    }

    /**
     * This is the load callback that carries only media data. It refreshes the window state as in
     * `Q`, and the kind 3 path adjusts the times.
     */
    override fun E(
        windowIndex: Int,
        mediaPeriodId: ux2?,
        mediaLoadData: kx2
    ) {
        when (kind) {
            3 -> if (updateWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).b(adjustMediaLoadTimes(mediaLoadData))
            }

            else -> if (updateVideoWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).b(mediaLoadData)
            }
        }
    }

    /**
     * Undoes the increment of the call's `b` counter made in `promoteAndExecuteCalls`. It then
     * removes the call from the running deque and promotes waiting calls, so a finished call frees
     * its slot.
     */
    fun finishAsyncCall(call: zr3) {
        call.b.decrementAndGet()
        finishCall(secondary as ArrayDeque<Any?>, call)
    }

    /**
     * Makes a child scope with this scope as parent and the same interpreter. The child starts
     * with empty maps, so its lookups fall through to this scope.
     */
    fun copyWithSameCache(): AppServiceHolder {
        return AppServiceHolder(this, primary as id3)
    }

    /**
     * When init tasks exist, it runs `ex0` through the data store's InterProcessCoordinator.
     * Otherwise it calls `vx0.f` with false. Either result is passed to `dataStore.h.B`.
     * `initializeIfNeeded` calls this while holding its mutex.
     */
    suspend fun resumeSyncRequest() {
        val dataStore = tertiary as vx0
        val initTasks = secondary as List<*>?
        val result: nw0
        if (initTasks != null && !initTasks.isEmpty()) {
            val coordinator: InterProcessCoordinator = dataStore.g()
            result = coordinator.d(ex0(dataStore, this, null)) as nw0
        } else {
            result = vx0.f(dataStore, false) as nw0
        }
        (tertiary as vx0).h.B(result)
    }

    /**
     * Accepts only 16, 24 or 32, which are the byte lengths of AES-128, AES-192 and AES-256 keys.
     * A value such as 20 throws with the formatted message. The accepted size is boxed into
     * `delegate`, where `buildParameters` reads it as the key size.
     */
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
        delegate = keySize
    }

    /**
     * Walks each paragraph built by the text constructor and each state in its list. It returns
     * true at the first state whose current value is not the same object as its stored `b`, and
     * false when nothing differs or the lists are empty.
     */
    fun hasPendingChanges(): Boolean {
        for (paragraph in tertiary as ArrayList<za3>) {
            for (state in paragraph.a.i as ArrayList<e05>) {
                // The comparison uses identity (!==), so an equal but distinct object still counts
                // as a change.
                if (state.a.value !== state.b) return true
            }
        }
        return false
    }

    /**
     * Maps both media times through `compositeSource.u` for this child. When neither value
     * changes, the same object is returned and no new one is created. Otherwise a new `kx2` copies
     * the first three fields and takes the two mapped times.
     */
    fun adjustMediaLoadTimes(mediaLoadData: kx2): kx2 {
        val compositeSource = tertiary as com.google.android.exoplayer2.source.d
        val childId = delegate
        val startTimeMs = mediaLoadData.d
        val adjustedStartTimeMs = compositeSource.u(childId, startTimeMs)
        val endTimeMs = mediaLoadData.e
        val adjustedEndTimeMs = compositeSource.u(childId, endTimeMs)
        return if (adjustedStartTimeMs == startTimeMs && adjustedEndTimeMs == endTimeMs) mediaLoadData
        else kx2(
            mediaLoadData.a,
            mediaLoadData.b,
            mediaLoadData.c,
            adjustedStartTimeMs,
            adjustedEndTimeMs
        )
    }

    /**
     * Refreshes the two `k71` states for a window and period. It returns false, so the caller
     * drops the event, when a period id is given but no entry in `holder.c` has the same `d`
     * field.
     */
    fun updateVideoWindowState(windowSequenceNumber: Int, mediaPeriodId: ux2?): Boolean {
        val playbackStateHolder = tertiary as ay2
        val holder = delegate as com.google.android.exoplayer2.n

        var mediaPeriodIdInTimeline: ux2? = null
        if (mediaPeriodId != null) {
            for (i in 0 until holder.c.size) {
                if ((holder.c[i] as ux2).d == mediaPeriodId.d) {
                    // A matching period id is rewritten through `b` with a Pair of `holder.b` and
                    // the id's `a`, and the rewritten id is what the states store.
                    mediaPeriodIdInTimeline =
                        mediaPeriodId.b(Pair.create(holder.b, mediaPeriodId.a))
                    break
                }
            }
            // A null period id skips the lookup and continues with null, so window-level events
            // are never dropped here.
            if (mediaPeriodIdInTimeline == null) return false
        }

        // The incoming index is shifted by `holder.d`. For example, a sequence number of 2 with an
        // offset of 3 gives window index 5.
        val windowIndex = windowSequenceNumber + holder.d

        val audioState = primary as k71
        // `primary` is replaced only when the index or the period id differs (compared through
        // `gd5.a`), so an unchanged state object is reused.
        if (audioState.a != windowIndex || !gd5.a(audioState.b, mediaPeriodIdInTimeline)) {
            primary = k71(
                playbackStateHolder.f.c,
                windowIndex,
                mediaPeriodIdInTimeline
            )
        }

        val videoState = secondary as k71
        // `secondary` is checked the same way. Both branches end in true, because only the lookup
        // above can fail.
        if (videoState.a == windowIndex && gd5.a(videoState.b, mediaPeriodIdInTimeline)) {
            return true
        }
        secondary = k71(
            playbackStateHolder.g.c,
            windowIndex,
            mediaPeriodIdInTimeline
        )
        return true
    }

    /**
     * Stores 16 in `secondary`, which `buildParameters` reads as the tag size.
     */
    fun setStateSixteen() {
        secondary = 16
    }

    /**
     * Fills the per-dimension results of the `Animations` entries into a vector cached in
     * `tertiary`. The vector is created from `initialVelocity.c()` on the first call and reused
     * later, so each call overwrites the object the previous call returned.
     */
    override fun m(initialValue: pj, targetValue: pj, initialVelocity: pj): pj {
        if (tertiary as pj? == null) {
            tertiary = initialVelocity.c()
        }
        val size = (tertiary as pj).b()
        for (i in 0 until size) {
            (tertiary as pj).e(
                i,
                (delegate as Animations).get(i).d(initialValue.a(i), targetValue.a(i), initialVelocity.a(i))
            )
        }
        return tertiary as pj
    }

    /**
     * Stores 12 in `primary`, which `buildParameters` reads as the IV size.
     */
    fun setStateTwelve() {
        primary = 12
    }

    /**
     * Adds `app_id` and `session_id` only when `primary` and `secondary` are non-null. The Context
     * constructor sets both to null, so such an instance starts with an empty base bundle until
     * those fields are assigned.
     */
    fun newBaseBundle(): Bundle {
        val bundleParams = Bundle()
        if (primary as String? != null) {
            bundleParams.putString("app_id", primary as String)
        }
        if (secondary as String? != null) {
            bundleParams.putString("session_id", secondary as String)
        }
        return bundleParams
    }

    /**
     * Always puts "ln" from `primary`. It puts "dln" only when `e86.D` accepts the language value
     * read from the settings handler in `delegate`.
     */
    fun putLanguageParams(params: HashMap<String, Any?>) {
        params["ln"] = (primary as z74).P()
        val language = ((delegate as z74).b as gw2).y("language")
        if (e86.D(language)) {
            params["dln"] = language
        }
    }

    /**
     * Same per-dimension fill as `m`, but with a play time, and the result vector is cached in
     * `secondary` and created from `initialVelocity`.
     */
    override fun s(playTimeNanos: Long, initialValue: pj, targetValue: pj, initialVelocity: pj): pj {
        if (secondary as pj? == null) {
            secondary = initialVelocity.c()
        }
        val size = (secondary as pj).b()
        for (i in 0 until size) {
            (secondary as pj).e(
                i,
                (delegate as Animations).get(i)
                    .f(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i))
            )
        }
        return secondary as pj
    }

    /**
     * Same kind-based routing as `Q`, but forwarding to `k71.f`.
     */
    override fun K(
        windowIndex: Int,
        mediaPeriodId: ux2?,
        loadEventInfo: mq2,
        mediaLoadData: kx2
    ) {
        when (kind) {
            3 -> if (updateWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).f(loadEventInfo, adjustMediaLoadTimes(mediaLoadData))
            }

            else -> if (updateVideoWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).f(loadEventInfo, mediaLoadData)
            }
        }
    }

    /**
     * Runs `r31.i` inside a database transaction. If it throws, `setTransactionSuccessful` is
     * skipped and `endTransaction` in the finally block rolls the work back.
     */
    override fun u(systemIdInfo: zm4) {
        val database = delegate as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (primary as r31).i(systemIdInfo)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Consumes focus and keyboard commands from the channel in `tertiary`, suspending in `hasNext`
     * until a command arrives. Each received command, together with any already queued behind it,
     * becomes one decision: restart input, show or hide the keyboard.
     */
    suspend fun collectFocusEvents() {
        val channel = tertiary as e40
        val iterator: ChannelIterator<*> = z30(channel)

        while (iterator.hasNext()) {
            var command = iterator.next() as qr4?
            val view: View = delegate as AndroidComposeView
            val inputMethodManager = primary as oz3
            val commands = tertiary as e40

            if (view.isFocused) {
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // Collapse all queued commands into a single restart / show / hide decision
                while (command != null) {
                    // Ordinal 0 sets restart and show to true, and ordinal 1 sets both to false.
                    // Ordinals 2 and 3 change only the show flag, and only while restart is not
                    // false. For example, ordinal 1 followed by ShowKeyboard leaves show false, so
                    // the keyboard is hidden.
                    when (command.ordinal) {
                        0 -> {
                            restartInput = true
                            showKeyboard = restartInput
                        }

                        1 -> {
                            restartInput = false
                            showKeyboard = restartInput
                        }

                        2, 3 -> if (restartInput != false) {
                            showKeyboard = command == qr4.ShowKeyboard
                        }
                    }
                    // The drain loop ends when `ya0.a` gives null for the next value, and the
                    // flags gathered so far are then applied.
                    command = ya0.a(commands.r()) as qr4?
                }

                // A true restart is applied before the keyboard change. For example, ordinal 0
                // followed by a hide command restarts input first and then hides the keyboard.
                if (restartInput == true) {
                    ((inputMethodManager.b_3 as Lazy<*>).value as InputMethodManager).restartInput(view)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((inputMethodManager.b_3 as Lazy<*>).value as InputMethodManager).showSoftInput(view, 0)
                    } else {
                        val windowToken = view.windowToken
                        ((inputMethodManager.b_3 as Lazy<*>).value as InputMethodManager)
                            .hideSoftInputFromWindow(windowToken, 0)
                    }
                }
                // A false restart also restarts input, but only after the keyboard was shown or
                // hidden. Only a null flag skips the restart entirely.
                if (restartInput == false) {
                    ((inputMethodManager.b_3 as Lazy<*>).value as InputMethodManager).restartInput(view)
                }
            } else {
                // Drop the commands queued while the view has no focus
                while (commands.r() !is xa0) {
                }
            }
        }
    }

    override fun S(
        windowIndex: Int,
        mediaPeriodId: ux2?,
        loadEventInfo: mq2,
        mediaLoadData: kx2
    ) {
        when (kind) {
            3 -> if (updateWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).d(loadEventInfo, adjustMediaLoadTimes(mediaLoadData))
            }

            else -> if (updateVideoWindowState(windowIndex, mediaPeriodId)) {
                (primary as k71).d(loadEventInfo, mediaLoadData)
            }
        }
    }

    /**
     * Returns `tertiary` cast to Function3. As with `g` and `k`, the cast fails if the instance
     * was built without a Function3 there.
     */
    override fun i(): Function3<*, *, *, *> {
        return tertiary as Function3<*, *, *, *>
    }

    /**
     * Maps the period id to the child's id through `compositeSource.t` and returns false, dropping
     * the event, when the mapping is null. The window index becomes a position through `v`. Both
     * `k71` states are replaced only when the position or id changed, and they use the composite's
     * `c` and `d` sources respectively.
     */
    fun updateWindowState(windowIndex: Int, mediaPeriodId: ux2?): Boolean {
        val childId = delegate
        val compositeSource = tertiary as com.google.android.exoplayer2.source.d

        val childMediaPeriodId: ux2?
        if (mediaPeriodId != null) {
            childMediaPeriodId = compositeSource.t(childId, mediaPeriodId) ?: return false
        } else {
            childMediaPeriodId = null
        }

        val position = compositeSource.v(windowIndex, childId)
        val windowState = primary as k71

        if (windowState.a != position || !gd5.a(windowState.b, childMediaPeriodId)) {
            primary =
                k71(compositeSource.c.c, position, childMediaPeriodId)
        }

        val peerState = secondary as k71
        if (peerState.a != position || !gd5.a(peerState.b, childMediaPeriodId)) {
            secondary =
                k71(compositeSource.d.c, position, childMediaPeriodId)
        }

        return true
    }

    override fun g(): Function3<*, *, *, *> {
        return primary as Function3<*, *, *, *>
    }

    /**
     * Removes the call under the lock and throws AssertionError if it was not in the deque, so
     * finishing the same call twice fails. Promotion runs after the lock is released because it
     * hands calls to the executor.
     */
    fun finishCall(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecuteCalls()
    }

    override fun k(): Function3<*, *, *, *> {
        return secondary as Function3<*, *, *, *>
    }

    /**
     * Binds the id with `c0`, or with `w0` when it is null, then runs the statement from the `an4`
     * in `tertiary` inside a transaction. The statement is handed back through `g` in the finally
     * block even when execution throws.
     */
    override fun y(workSpecId: String?) {
        val database = delegate as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val statementHolder = tertiary as an4
        val sQLiteStatement = statementHolder.c()
        if (workSpecId != null) {
            sQLiteStatement.c0(1, workSpecId)
        } else {
            sQLiteStatement.w0(1)
        }
        database.beginTransaction()
        try {
            sQLiteStatement.s()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statementHolder.g(sQLiteStatement)
        }
    }

    /**
     * Returns every distinct `work_spec_id` in SystemIdInfo. The list is presized to the cursor
     * count, a null column becomes a null entry, and the cursor and query are released in the
     * finally block.
     */
    override fun o(): ArrayList<String?> {
        val roomSQLiteQuery = mz3.a(0, "SELECT DISTINCT work_spec_id FROM SystemIdInfo")
        val database = delegate as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = database.query(roomSQLiteQuery, null)
        try {
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                val workSpecId = if (cursor.isNull(0)) null else cursor.getString(0)
                result.add(workSpecId)
            }
            return result
        } finally {
            cursor.close()
            roomSQLiteQuery.release()
        }
    }

    /**
     * Looks up the row for one id and generation, with the generation bound as a long. Columns are
     * found by name through `y20.r`, and only the first row is read. When no row matches, null is
     * returned.
     */
    override fun q(id: rl5): zm4? {
        val workSpecId = id.a
        val generation = id.b
        val database = delegate as WorkDatabase_Impl
        val acquire = mz3.a(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        if (workSpecId != null) {
            acquire.c0(1, workSpecId)
        } else {
            acquire.w0(1)
        }
        acquire.n0(2, generation.toLong())
        database.assertNotSuspendingTransaction()
        var systemIdInfo: zm4? = null
        val query = database.query(acquire, null)
        try {
            val columnIndex = y20.r(query, "work_spec_id")
            val columnIndex2 = y20.r(query, "generation")
            val columnIndex3 = y20.r(query, "system_id")
            if (query.moveToFirst()) {
                val specId = if (query.isNull(columnIndex)) null else query.getString(columnIndex)
                val rowGeneration = query.getInt(columnIndex2)
                val systemId = query.getInt(columnIndex3)
                systemIdInfo = zm4(specId, rowGeneration, systemId)
            }
        } finally {
            query.close()
            acquire.release()
        }
        return systemIdInfo
    }

    /**
     * Same pattern as `y` with two parameters, the id and then the generation, and it uses the
     * statement holder in `secondary`.
     */
    override fun e(id: rl5) {
        val workSpecId = id.a
        val generation = id.b
        val database = delegate as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val statementHolder = secondary as an4
        val sQLiteStatement = statementHolder.c()
        if (workSpecId != null) {
            sQLiteStatement.c0(1, workSpecId)
        } else {
            sQLiteStatement.w0(1)
        }
        sQLiteStatement.n0(2, generation.toLong())
        database.beginTransaction()
        try {
            sQLiteStatement.s()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statementHolder.g(sQLiteStatement)
        }
    }

    /**
     * Checks the parts in a fixed order: parameters, both keys, AES key length against
     * `parameters.a`, HMAC key length against `parameters.b`, ID-requirement consistency, then the
     * variant. The first failure passes its message to `g.y` and returns null. For example,
     * `parameters.a` of 16 with a 32-byte AES key gives "AES key size mismatch".
     */
    fun buildKey(): la? {
        val parameters = delegate as sa?
        if (parameters != null) {
            val aesKey = primary as gw2?
            if (aesKey != null) {
                val hmacKey = secondary as gw2?
                if (hmacKey != null) {
                    if (parameters.a == (aesKey.a as q60).a.size) {
                        if (parameters.b == (hmacKey.a as q60).a.size) {
                            // When `parameters.a()` is true, an ID in `tertiary` is required, and
                            // when it is false, an ID is forbidden. The two checks together reject
                            // both mismatches.
                            if (parameters.a() && tertiary as Int? == null) {
                                com.moloco.sdk.internal.ilrd.g.y("Cannot create key without ID requirement with parameters with ID requirement")
                                return null
                            }
                            if (!(delegate as sa).a() && tertiary as Int? != null) {
                                com.moloco.sdk.internal.ilrd.g.y("Cannot create key with ID requirement with parameters without ID requirement")
                                return null
                            }
                            val variant = (delegate as sa).e
                            val outputPrefix: q60
                            // The variant selects the output prefix: `ca.i` uses the constant
                            // `ba3.a`, `ca.h` uses `ba3.a(id)` and `ca.g` uses `ba3.b(id)`. Any
                            // other variant is passed to `n06.e` and gives null.
                            if (variant === ca.i) {
                                outputPrefix = ba3.a
                            } else if (variant === ca.h) {
                                outputPrefix = ba3.a(tertiary as Int?)
                            } else {
                                if (variant !== ca.g) {
                                    n06.e((delegate as sa).e, "Unknown AesCtrHmacAeadParameters.Variant: ")
                                    return null
                                }
                                outputPrefix = ba3.b(tertiary as Int?)
                            }
                            return la(delegate as sa, primary as gw2, secondary as gw2, outputPrefix, tertiary as Int?)
                        }
                        com.moloco.sdk.internal.ilrd.g.y("HMAC key size mismatch")
                        return null
                    }
                    com.moloco.sdk.internal.ilrd.g.y("AES key size mismatch")
                    return null
                }
            }
            com.moloco.sdk.internal.ilrd.g.y("Cannot build without key material")
            return null
        }
        com.moloco.sdk.internal.ilrd.g.y("Cannot build without parameters")
        return null
    }

    /**
     * Checks the key size, variant, IV size and tag size in that order, and logs the first missing
     * one before returning null. For example, after `setKeySize(32)`, `setStateTwelve` and
     * `setStateSixteen` but with no variant, "Variant is not set" is logged.
     */
    fun buildParameters(): vb? {
        val keySize = delegate as Int?
        if (keySize != null) {
            if (tertiary as ca? != null) {
                if (primary as Int? != null) {
                    if (secondary as Int? != null) {
                        return vb(keySize, primary as Int, secondary as Int, tertiary as ca)
                    }
                    com.moloco.sdk.internal.ilrd.g.y("Tag size is not set")
                    return null
                }
                com.moloco.sdk.internal.ilrd.g.y("IV size is not set")
                return null
            }
            com.moloco.sdk.internal.ilrd.g.y("Variant is not set")
            return null
        }
        com.moloco.sdk.internal.ilrd.g.y("Key size is not set")
        return null
    }

    /**
     * Builds a write call that runs `y74` with the name, description, metadata change and contents
     * stored by the snapshot constructor, and submits it through `doWrite` on the given API.
     */
    override fun a(api: GoogleApi<*>): Task<*> {
        return api.doWrite(
            TaskApiCall.builder<Api.AnyClient, Any>()
                .run(
                    y74(
                        primary as String?,
                        secondary as String?,
                        delegate as SnapshotMetadataChange?,
                        tertiary as SnapshotContents?,
                        26
                    )
                )
                .setMethodKey(6725).build()
        )
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, source: Any) {
        when (kind) {
            27 -> {
                val name = primary as String?
                val target = secondary as String?
                val listenerHolder = delegate as ListenerHolder<*>?
                val options = tertiary as AdvertisingOptions?
                val nearbyClient = client as com.google.android.gms.internal.nearby.c
                val completionSource = source as TaskCompletionSource<*>
                nearbyClient.b(hr6(completionSource), name, target, listenerHolder, options)
            }

            else -> {
                val name = primary as String?
                val target = secondary as String?
                val listenerHolder = delegate as ListenerHolder<*>?
                val options = tertiary as ConnectionOptions?
                val nearbyClient = client as com.google.android.gms.internal.nearby.c
                val completionSource = source as TaskCompletionSource<*>
                val resultHolder = hr6(completionSource)
                val connectionListener = com.google.android.gms.internal.nearby.a_2(listenerHolder)
                // The connection listener is added to the client's `f` collection before the
                // request is sent.
                nearbyClient.f.add(connectionListener)
                val service = nearbyClient.service as ku6
                val params = zzmk()
                params.f = xo6(resultHolder)
                params.i = name
                params.j = target
                params.l = connectionListener
                params.n = options
                service.w0(params)
            }
        }
    }

    /**
     * Starts from the base bundle and adds `request_id`. If `logSentRequest` recorded a function
     * type for that id, it is added and then removed from the map, so only the first bundle for an
     * id carries `function_type`.
     */
    fun newBundleForRequest(requestId: String?): Bundle {
        val functionTypes = tertiary as ConcurrentHashMap<String, String?>
        val bundle = newBaseBundle()
        if (requestId != null) {
            val functionType = functionTypes.getOrDefault(requestId, null)
            bundle.putString("request_id", requestId)
            if (functionType != null) {
                bundle.putString("function_type", functionType)
                functionTypes.remove(requestId)
            }
        }
        return bundle
    }

    /**
     * The duration of a vector animation is the longest duration among its dimensions. For
     * example, durations of 300 and 500 give 500, and a vector with no dimensions gives 0.
     */
    override fun d(initialValue: pj, targetValue: pj, initialVelocity: pj): Long {
        val iterator = gv2.F(0, initialValue.b()).iterator()
        var duration = 0L
        while (iterator.c) {
            val index = iterator.nextInt()
            duration = Math.max(
                duration,
                (delegate as Animations).get(index)
                    .h(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return duration
    }

    /**
     * Logs the preparing event with the payload as a JSON string. Unlike `logSentRequest`, it
     * records nothing in the function-type map.
     */
    fun logPreparingRequest(functionType: String, requestId: String, payload: JSONObject) {
        val bundle = newBaseBundle()
        bundle.putString("request_id", requestId)
        bundle.putString("function_type", functionType)
        bundle.putString("payload", payload.toString())
        (delegate as InternalAppEventsLogger).logEventImplicitly("cloud_games_preparing_request", bundle)
    }

    /**
     * Records the id-to-function-type pair before logging, so that `newBundleForRequest` can
     * attach the type later. Logging the same id again overwrites the stored type.
     */
    fun logSentRequest(functionType: String, requestId: String, payload: JSONObject) {
        val bundle = newBaseBundle()
        bundle.putString("request_id", requestId)
        bundle.putString("function_type", functionType)
        (tertiary as ConcurrentHashMap<String, String?>).put(requestId, functionType)
        bundle.putString("payload", payload.toString())
        (delegate as InternalAppEventsLogger).logEventImplicitly("cloud_games_sent_request", bundle)
    }

    /**
     * Turns settings into the UI model. Categories are indexed by id, each service template
     * becomes an `hn2` with a computed required flag, status and sub-services, and the services
     * are sorted. It also derives the controller id and version-change indexes. The TCF layer is
     * built only when TCF is enabled and `settings.t` exists, and the default layer only when TCF
     * is disabled, so with TCF enabled but no `settings.t` both layers are null.
     */
    fun mapSettings(
        settings: UsercentricsSettings,
        list: List<*>,
        localization: LegalBasisLocalization,
        s: String?
    ): rm2 {
        val isTcfEnabled = settings.n
        val translations = localization.a
        val originalCategories = settings.K
        val empty = bc1.a
        val categories: List<*> = originalCategories ?: empty
        val serviceMapper = primary as iz1

        val categoriesById: Map<*, *>
        if (originalCategories != null) {
            val iterable = originalCategories as Iterable<UsercentricsCategory>
            // The map capacity is the `kv2.b` result for the category count, but never below 16.
            val capacity = kv2.b(sf0.O(iterable, 10))
            val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
            for (category in iterable) {
                map.put(category.a, category)
            }
            categoriesById = map
        } else {
            categoriesById = cc1.a
        }

        val templates = settings.J as Iterable<ServiceConsentTemplate>
        val services = ArrayList<Any?>(sf0.O(templates, 10))
        for (template in templates) {
            // A template whose category id has no match gets a null category, which affects both
            // the required flag and the status below.
            val category = categoriesById[template.f] as UsercentricsCategory?
            val service = iz1.z(template, list, localization)
            var required: Boolean? = template.c
            // A service is required when its template says so or when its category's `f` flag is
            // set.
            if (required != true && category != null && category.f) {
                required = true
            }
            val isRequired = required == true
            var status = true
            // The status stays true when the category exists and its `d` flag is set. Otherwise it
            // becomes false only when the template's default status is false or null and the
            // service is not required. For example, a null default on a service that is not
            // required gives false, and the same template with a required category gives true.
            if (category == null || !category.d) {
                val defaultStatus = template.b
                if ((if (defaultStatus != null) !defaultStatus else true) && !isRequired) {
                    status = false
                }
            }
            // Each service gets its own id from the generator held by the service mapper.
            val generatedId = (serviceMapper.b as IGeneratorIds).a()
            val categorySlug = template.f ?: ""
            val categoryLabel = category?.b ?: ""
            val consent = pm2(empty, status)
            val isCategoryLocked = category?.d ?: false
            val serviceFlag = service.i ?: false
            val subTemplates = template.i as Iterable<SubConsentTemplate>
            val subServices = ArrayList<Any?>(sf0.O(subTemplates, 10))
            for (subTemplate in subTemplates) {
                subServices.add(iz1.z(subTemplate, list, localization))
            }
            services.add(
                hn2(
                    service.a, service.b, service.c, service.d, service.e, service.f, service.g, service.h,
                    service.j, service.k, service.l, service.m, service.n, categorySlug, categoryLabel, consent,
                    isCategoryLocked, serviceFlag, generatedId, subServices, service.o, service.p, service.q,
                    service.r, service.t, template.b, required
                )
            )
        }
        val sortedServices = uo5.C(services, k34.B)
        val ccpaOptions = xu1(settings.m, settings.o)
        val ccpa = settings.s
        // The caller's `s` is used when it is non-null and `xj4.z0(s)` is false. Otherwise a new
        // controller id comes from the generator in `secondary`.
        val controllerId = if (s != null && !xj4.z0(s)) s else (secondary as IGeneratorIds).b()
        val settingsId = settings.j
        val tcfFlag = settings.n

        val versionChanges = settings.r as Iterable<String>
        val versionIndexes = ArrayList<Int>(sf0.O(versionChanges, 10))
        for (change in versionChanges) {
            // Version-change labels are compared case-sensitively with lower-case names: "major"
            // gives 0, "minor" gives 1, "patch" gives 2 and anything else gives -1. For example,
            // ["major", "Patch"] gives [0, -1].
            val index = if (change == "MAJOR".lowercase(Locale.ROOT)) {
                0
            } else if (change == "MINOR".lowercase(Locale.ROOT)) {
                1
            } else if (change == "PATCH".lowercase(Locale.ROOT)) {
                2
            } else {
                -1
            }
            versionIndexes.add(index)
        }

        val tcf = settings.t
        val tcfLayer: wf3?
        if (isTcfEnabled && tcf != null) {
            val customization = mapCustomization(settings)
            val description = translations.d
            val labels = mapLabels(settings, localization)
            val tcfLabels = settings.a
            val serviceLabels = ah3(
                tcfLabels.F, tcfLabels.G, tcfLabels.H, tcfLabels.I, tcfLabels.J, tcfLabels.K, tcfLabels.L,
                tcfLabels.M, tcfLabels.N, tcfLabels.Y, tcfLabels.O, tcfLabels.P, tcfLabels.Q, tcfLabels.R,
                tcfLabels.S, tcfLabels.T, tcfLabels.U, tcfLabels.V, tcfLabels.m0, tcfLabels.W, tcfLabels.X,
                tcfLabels.Z, tcfLabels.a0, tcfLabels.b0, tcfLabels.c0, tcfLabels.d0, tcfLabels.e0, tcfLabels.f0,
                tcfLabels.g0, translations.b, translations.a, tcf.i, tcf.n, tcfLabels.q, tcfLabels.A, "SDKs",
                tcfLabels.D0 ?: "Name", "Use"
            )
            val tcfTexts = r91(description, labels, serviceLabels)
            val languages = mapLanguageSettings(settings)
            // Vendor restrictions count only when `tcf.g0` is set and the `h0` collection is not
            // empty.
            val hasVendorRestrictions = tcf.g0 && !(tcf.h0 as Collection<*>).isEmpty()
            tcfLayer = wf3(customization, languages, tcfTexts, hasVendorRestrictions, tcf.h0)
        } else {
            tcfLayer = null
        }

        val defaultLayer: cf1?
        if (isTcfEnabled) {
            defaultLayer = null
        } else {
            val customization = mapCustomization(settings)
            val labels = mapLabels(settings, localization)
            val languages = mapLanguageSettings(settings)
            defaultLayer = cf1(customization, languages, labels, false)
        }
        return rm2(
            categories, sortedServices, ccpaOptions, ccpa, controllerId, settingsId, tcfFlag, versionIndexes,
            tcfLayer, defaultLayer, settings.c, settings.F?.name, settings.H, 4096
        )
    }

    /**
     * Builds the banner customization. Every configured color goes through `validColorOrDefault`
     * or `emptyToNull`, with a fixed fallback or a shade derived from the validated primary or
     * text color, and the result is merged with the banner customization held in `tertiary`
     * through `e22.w`.
     */
    fun mapCustomization(settings: UsercentricsSettings): bh3 {
        val customization = settings.x
        val color = customization?.f
        val defaultPrimary = "#0045A5"
        val primaryHex = validColorOrDefault("primary", color?.a ?: "", "#0045A5")
        val primaryShades = se0.q(primaryHex)
        val textShades = se0.q(validColorOrDefault("text", color?.j ?: "", "#303030"))
        val overlay = validColorOrDefault("overlay", color?.l ?: "", "#333333")
        val borderRadius = customization?.c ?: 4
        val opacity = if (customization != null) {
            runCatching { customization.d?.toDouble() }.getOrNull()
        } else {
            null
        }
        val overlayOpacity = opacity ?: 1.0
        val layerBackground = validColorOrDefault("layerBackground", color?.k ?: "", "#FFFFFF")
        val colorCompanion = zf0.Companion
        val rgb = yf0.b(layerBackground)
        // Each background channel is raised by 12.75 and capped at 255 to make the secondary
        // background. For example, a channel of 100 becomes 112.75, which truncates to 112, and
        // 250 is capped at 255.
        val lightA = Math.min(255.0, rgb.a + 12.75)
        val lightB = Math.min(255.0, rgb.b + 12.75)
        val lightC = Math.min(255.0, rgb.c + 12.75)
        val layerBackgroundSecondary = ft5.s(
            "#",
            yf0.a(colorCompanion, lightA.toInt()),
            yf0.a(colorCompanion, lightB.toInt()),
            yf0.a(colorCompanion, lightC.toInt())
        )
        val tabsBorderColor = validColorOrDefault("tabsBorderColor", color?.t ?: "", "#DDDDDD")
        val defaultLight = "#FAFAFA"

        // In each `ml` call the first argument is the text color and the second the background. An
        // empty or missing configured value falls back to the literal defaults, and all buttons
        // share the same border radius.
        val firstButton = ml(
            emptyToNull(color?.b) ?: "#FAFAFA",
            emptyToNull(color?.c) ?: "#0045A5",
            borderRadius,
            5
        )
        val secondButtonBackground = emptyToNull(color?.e) ?: defaultPrimary
        val secondButtonText = emptyToNull(color?.d) ?: defaultLight
        val secondButton = ml(secondButtonText, secondButtonBackground, borderRadius, 5)
        val thirdButtonBackground = emptyToNull(color?.g_2) ?: "#F5F5F5"
        val thirdButtonText = emptyToNull(color?.f) ?: "#303030"
        val thirdButton = ml(thirdButtonText, thirdButtonBackground, borderRadius, 5)
        val fifthButtonBackground = emptyToNull(color?.w) ?: "#F5F5F5"
        val fifthButtonText = emptyToNull(color?.x) ?: "#303030"
        val fifthButton = ml(fifthButtonText, fifthButtonBackground, borderRadius, 5)
        val fourthButtonBackground = emptyToNull(color?.u) ?: "#F5F5F5"
        val fourthButtonText = emptyToNull(color?.v) ?: "#303030"
        val fourthButton = ml(fourthButtonText, fourthButtonBackground, borderRadius, 5)

        // Toggle colors that are not configured fall back to shades of the primary and text
        // colors, or to white.
        val toggleFirst = emptyToNull(color?.o) ?: primaryShades.b
        val toggleSecond = emptyToNull(color?.m) ?: textShades.b
        val toggleThird = emptyToNull(color?.q) ?: textShades.c
        val toggleFourth = emptyToNull(color?.p) ?: "#FFFFFF"
        val toggleSixth = emptyToNull(color?.r) ?: "#FFFFFF"
        val toggleFifth = emptyToNull(color?.n) ?: "#FFFFFF"
        ax5.p(toggleFirst, toggleSecond, toggleThird)
        val toggleColors = qa(0)
        toggleColors.a = toggleFirst
        toggleColors.b = toggleSecond
        toggleColors.c = toggleThird
        toggleColors.d = toggleFourth
        toggleColors.e = toggleFifth
        toggleColors.f_2 = toggleSixth

        val secondaryText = emptyToNull(color?.i) ?: "#303030"
        // Without a configured link color, the validated primary color is used.
        val linkColor = emptyToNull(color?.s) ?: primaryHex
        val colors = dh3(
            textShades, firstButton, secondButton, thirdButton, fourthButton, fifthButton, toggleColors,
            layerBackground, layerBackgroundSecondary, secondaryText, linkColor, overlay, overlayOpacity,
            tabsBorderColor
        )

        val fontName = emptyToNull(customization?.e?.a) ?: ""
        val fontSize = customization?.e?.b ?: 14
        val font = fh3(fontName, fontSize, null, null, null, null)
        val logoUrl = customization?.a
        val cornerRadius = customization?.b ?: 8
        // The layout name is upper-cased with Locale.ROOT, so "horizontal" matches too. Null or
        // any other name gives DEFAULT.
        val layoutName = customization?.h?.uppercase(Locale.ROOT)
        val purposeLayout = if (layoutName == "HORIZONTAL") {
            o40.HORIZONTAL
        } else if (layoutName == "VERTICAL") {
            o40.VERTICAL
        } else {
            o40.DEFAULT
        }
        val style = PurposeListStyle.BOXED
        return e22.w(
            bh3(
                colors, font, logoUrl, cornerRadius, purposeLayout, null, null, null, null, style,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null
            ),
            tertiary as BannerInitCustomization?
        )
    }

    /**
     * Under the lock, moves waiting calls from `primary` to the running deque in `secondary` while
     * fewer than 64 are running. A call is moved only when its `b` counter is below 5, and that
     * counter is then incremented. The executor is called only after the lock is released. For
     * example, with 64 calls running the loop stops at once.
     */
    fun promoteAndExecuteCalls() {
        val executableCalls = ArrayList<zr3>()
        synchronized(this) {
            val iterator = (primary as ArrayDeque<zr3>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                if ((secondary as ArrayDeque<zr3>).size >= 64) {
                    break
                }
                // A call at its counter limit is skipped, not a reason to stop, so later calls in
                // the queue can still start while it keeps its place.
                if (call.b.get() < 5) {
                    iterator.remove()
                    call.b.incrementAndGet()
                    executableCalls.add(call)
                    (secondary as ArrayDeque<zr3>).add(call)
                }
            }
            synchronized(this) {
                (secondary as ArrayDeque<*>).size
                (tertiary as ArrayDeque<*>).size
            }
        }
        for (i in 0 until executableCalls.size) {
            val call = executableCalls[i]
            val executor: Executor = getDispatcherExecutor()
            val realCall = call.c
            var success = false
            try {
                executor.execute(call)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                realCall.g(ioException)
                call.a.onFailure(realCall, ioException)
            } finally {
                if (!success) {
                    realCall.a.a.finishAsyncCall(call)
                }
            }
        }
    }

    /**
     * Checks twice. The fast path returns without locking once `primary` reports completion. Under
     * the mutex the check repeats, so concurrent callers run `resumeSyncRequest` only once. The
     * mutex is released in the finally block, and if the resume throws, completion stays unset and
     * the next call tries again.
     */
    suspend fun initializeIfNeeded() {
        if ((primary as ph0).z()) return
        val mutex = delegate as o33
        mutex.a()
        try {
            if (!(primary as ph0).z()) {
                resumeSyncRequest()
                (primary as ph0).c0(Unit)
            }
        } finally {
            mutex.b(null)
        }
    }

    /**
     * Stops the view's animation and ends its transition on the parent, so the parent no longer
     * keeps it as a disappearing child. It then calls `a()` on the object in `secondary` and logs
     * the cancelled operation when verbose logging is enabled.
     */
    override fun onCancel() {
        val view = delegate as View
        view.clearAnimation()
        (primary as ViewGroup).endViewTransition(view)
        (secondary as androidx.fragment.app.d).a()
        if (androidx.fragment.app.u.H(2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation " + (tertiary as androidx.fragment.app.y?) + " has been cancelled."
            )
        }
    }

    /**
     * Strips a leading '#' only for the length check and returns the original string, '#'
     * included. For example, "#12AB34" gives a length of 6 and is returned as is, while "#FFF"
     * logs a warning and returns the fallback. Callers pass "" for an absent color, so absent
     * colors also log and fall back.
     */
    fun validColorOrDefault(name: String, color: String, fallback: String): String {
        val hex = if (xj4.N0('#', color)) color.substring(1) else color
        if (hex.length == 0 || hex.length != 6) {
            (delegate as UsercentricsLogger).c(
                mp5.m(
                    "Configured color (", color, ") for '", name,
                    "' should be a valid hexadecimal, default color will be used "
                ).append(fallback).toString(),
                null
            )
            return fallback
        }
        return color
    }

    /**
     * Same per-dimension fill as `s`, but the vector is cached in `primary` and created from
     * `initialValue` rather than the velocity.
     */
    override fun w(playTimeNanos: Long, initialValue: pj, targetValue: pj, initialVelocity: pj): pj {
        if (primary as pj? == null) {
            primary = initialValue.c()
        }
        val size = (primary as pj).b()
        for (i in 0 until size) {
            (primary as pj).e(
                i,
                (delegate as Animations).get(i)
                    .e(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i))
            )
        }
        return primary as pj
    }

    /**
     * Used by `zzb` for kind 23. It queries four providers in a fixed order and builds a `w27`.
     */
    fun createFromProviders(): w27 {
        val first = (delegate as a57).zzb() as vk6
        val second = (primary as ic6).zzb()
        val third = (secondary as a57).zzb() as oc6
        val fourth = (tertiary as a57).zzb() as ai6
        return w27(first, second, third, fourth)
    }

    /**
     * Runs the statements in iterator order through the interpreter, with this scope as context.
     * It stops at the first result that is a `y86` and returns it, and otherwise returns the last
     * result. With no statements it returns `zzao.No`.
     */
    fun executeAll(statements: h86): zzao {
        var result: zzao = zzao.No
        val iterator = statements.o()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            result = (primary as id3).q(this, statements.q(index))
            if (result is y86) {
                break
            }
        }
        return result
    }

    /**
     * Checks only the `secondary` maps up the chain and ignores the protected `tertiary` maps, so
     * a key that is only protected does not count as present.
     */
    fun hasValueInChain(key: String): Boolean {
        if ((secondary as HashMap<*, *>).containsKey(key)) {
            return true
        }
        val parent = delegate as AppServiceHolder?
        if (parent != null) {
            return parent.hasValueInChain(key)
        }
        return false
    }

    /**
     * Splits annotated text into paragraphs, each with its own intrinsics, and stores the list in
     * `tertiary` for `hasPendingChanges`. Gaps between paragraph-style ranges are filled with the
     * default style. For example, text of length 10 with one style over 3..6 gives ranges 0..3,
     * 3..6 and 6..10.
     */
    constructor(annotatedString: rj, style: bs4, density: Density, resolver: FontFamily.Resolver) {
        this.kind = 11
        val spanStyles = annotatedString.b
        delegate = annotatedString
        primary = dq0.w(mm2.NONE, w13(this, 1))
        secondary = dq0.w(mm2.NONE, w13(this, 0))
        val defaultParagraphStyle = style.b
        val text = annotatedString.a
        val length = text.length
        val paragraphStyles = annotatedString.c

        // Fill the gaps between paragraph styles with the default paragraph style
        val normalized = ArrayList<qj>()
        var lastEnd = 0
        for (index in 0 until paragraphStyles.size) {
            val range = paragraphStyles[index] as qj
            val paragraphStyle = range.a as ab3
            val start = range.b
            val end = range.c
            if (start != lastEnd) {
                normalized.add(qj(lastEnd, start, defaultParagraphStyle))
            }
            normalized.add(qj(start, end, defaultParagraphStyle.a(paragraphStyle)))
            lastEnd = end
        }
        if (lastEnd != length) {
            normalized.add(qj(lastEnd, length, defaultParagraphStyle))
        }
        // Empty text with no styles still gets one empty range, so the paragraph list is never
        // empty.
        if (normalized.isEmpty()) {
            normalized.add(qj(0, 0, defaultParagraphStyle))
        }

        val paragraphs = ArrayList<za3>(normalized.size)
        for (index in 0 until normalized.size) {
            val range = normalized[index]
            val start = range.b
            val end = range.c
            val paragraphText = if (start != end) text.substring(start, end) else ""
            val localSpanStyles: List<*>
            // An empty paragraph gets no spans, and a paragraph that covers the whole text keeps
            // the original list. Any other paragraph keeps only spans that `sj.b` reports as
            // intersecting, and their ends are bounded through `gv2.h` and made relative to the
            // paragraph start.
            if (start == end) {
                localSpanStyles = bc1.a
            } else if (start == 0 && end >= text.length) {
                localSpanStyles = spanStyles
            } else {
                val intersecting = ArrayList<Any?>(spanStyles.size)
                for (i in 0 until spanStyles.size) {
                    val item = spanStyles[i]
                    val span = item as qj
                    if (sj.b(start, end, span.b, span.c)) {
                        intersecting.add(item)
                    }
                }
                val shifted = ArrayList<qj>(intersecting.size)
                for (i in 0 until intersecting.size) {
                    val span = intersecting[i] as qj
                    val spanStart = gv2.h(span.b, start, end) - start
                    val spanEnd = gv2.h(span.c, start, end) - start
                    shifted.add(qj(spanStart, spanEnd, span.a))
                }
                localSpanStyles = shifted
            }

            var paragraphStyle = range.a as ab3
            // A paragraph style without its `b` value takes the default style's `b`.
            if (paragraphStyle.b == null) {
                paragraphStyle = ab3(
                    paragraphStyle.a,
                    defaultParagraphStyle.b,
                    paragraphStyle.c,
                    paragraphStyle.d,
                    null
                )
            }
            val paragraphTextStyle = bs4(style.a, defaultParagraphStyle.a(paragraphStyle), 0)

            val placeholders = ArrayList<qj>(0)
            val localPlaceholders = ArrayList<qj>(placeholders.size)
            for (i in 0 until placeholders.size) {
                val placeholder = placeholders[i]
                val placeholderStart = placeholder.b
                if (start <= placeholderStart) {
                    val placeholderEnd = placeholder.c
                    if (placeholderEnd <= end) {
                        localPlaceholders.add(qj(placeholderStart - start, placeholderEnd - start, placeholder.a))
                        continue
                    }
                }
                gc.m("placeholder can not overlap with paragraph.")
                throw NullPointerException()
            }
            // Each `za3` keeps its start and end offsets in the full text beside the measured
            // intrinsics.
            val intrinsics = bh(paragraphText, paragraphTextStyle, localSpanStyles, localPlaceholders, resolver, density)
            paragraphs.add(za3(intrinsics, start, end))
        }
        tertiary = paragraphs
    }

    /**
     * Generic constructor that stores the four values in slot order under the given kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        delegate = first
        primary = second
        secondary = third
        tertiary = fourth
    }

    /**
     * Kind 25. The four fields are what `a` passes to `y74` for the snapshot write.
     */
    constructor(
        name: String,
        description: String,
        metadataChange: SnapshotMetadataChange,
        contents: SnapshotContents
    ) {
        kind = 25
        primary = name
        secondary = description
        delegate = metadataChange
        tertiary = contents
    }

    /**
     * Holds the name, target, listener holder and options that `accept` reads. The kind chooses
     * between the advertising and connection branches.
     */
    constructor(
        client: kr6,
        name: String,
        target: String,
        holder: ListenerHolder<*>,
        parcelable: AbstractSafeParcelable,
        kind: Int
    ) {
        this.kind = kind
        primary = name
        secondary = target
        delegate = holder
        tertiary = parcelable
    }

    /**
     * Kind 26 scope. `secondary` holds the variables and `tertiary` the keys that `putRemoteValue`
     * and `putLocalValue` refuse to change. A null parent marks the root.
     */
    constructor(parent: AppServiceHolder?, interpreter: id3) {
        kind = 26
        secondary = HashMap<String, zzao>()
        tertiary = HashMap<String, zzao>()
        delegate = parent
        primary = interpreter
    }

    /**
     * Kind 15 mapper. The logger serves `validColorOrDefault`, the service mapper and id generator
     * serve `mapSettings`, and the banner customization serves `mapCustomization`.
     */
    constructor(
        logger: UsercentricsLogger,
        serviceMapper: iz1?,
        generatorIds: IGeneratorIds,
        bannerCustomization: BannerInitCustomization?
    ) {
        kind = 15
        delegate = logger
        primary = serviceMapper
        secondary = generatorIds
        tertiary = bannerCustomization
    }

    constructor(source: pi3, context: tt0?) {
        kind = 19
        delegate = source
        primary = context
        secondary = pm4(t15.k)
        tertiary = pm4(ej3(this, 13))
    }

    /**
     * Kind 9. `putLanguageParams` reads `primary` for "ln" and `delegate` for the "dln" lookup.
     */
    constructor(settingsHandler: z74, languageProvider: z74) {
        kind = 9
        secondary = HashMap<String, Any?>()
        tertiary = HashMap<String, Any?>()
        delegate = settingsHandler
        primary = languageProvider
    }

    /**
     * Kind 16 DAO. `primary` serves `u`, the `an4` in `secondary` serves `e` and the one in
     * `tertiary` serves `y`.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 16
        delegate = database
        primary = r31(database, 2)
        secondary = an4(database, 0)
        tertiary = an4(database, 1)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                delegate = io_2(0)
                primary = SparseArray<Any?>()
                secondary = xt2()
                tertiary = io_2(0)
            }

            // Kind 22 only prepares the key spec, and `initKeyStore` must then be called on the
            // same instance.
            22 -> {
                delegate = null
                oz3.v("%s : create specs", "KeyGeneratorSpecCreator")
                // Randomized encryption is turned off because `encryptString` supplies its own IV,
                // which the keystore rejects for encryption while randomized encryption is
                // required.
                tertiary = KeyGenParameterSpec.Builder("dtx_ignite_service_storage", 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setRandomizedEncryptionRequired(false)
                    .build()
            }

            else -> {
                // Default: three empty deques for the dispatcher, with waiting calls in `primary`
                // and running calls in `secondary`. `delegate` stays null, so
                // `getDispatcherExecutor` builds the pool on demand.
                primary = ArrayDeque<Any?>()
                secondary = ArrayDeque<Any?>()
                tertiary = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Sets only the kind and leaves all four slots null.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 0 event logger. The function-type map in `tertiary` is a ConcurrentHashMap because
     * sent-request logging and bundle building use the same map.
     */
    constructor(context: Context) {
        kind = 0
        primary = null
        secondary = null
        delegate = InternalAppEventsLogger(context)
        tertiary = ConcurrentHashMap<String, String?>()
    }

    /**
     * Kind 17. The view and input-method wrapper feed `collectFocusEvents`, and `tertiary` holds
     * the command channel that it reads.
     */
    constructor(view: AndroidComposeView) {
        kind = 17
        val context = view.context
        val inputMethodManager = oz3(Objects.requireNonNull(context))
        delegate = view
        primary = inputMethodManager
        val selection = wr4.b
        val emptyText = rj("", null, 6)
        kr4(emptyText, selection)
        secondary = dq0.w(mm2.NONE, ej3(this, 10))
        tertiary = dh0.a(Integer.MAX_VALUE, 6, null)
    }

    /**
     * Kind 6 takes the deque setup of the default branch and then presets the executor, so
     * `getDispatcherExecutor` returns it.
     */
    constructor(executorService: ExecutorService) : this(6) {
        delegate = executorService
    }

    /**
     * Kind 3 starts both states at position 0 with no period id, so the first event for any other
     * position replaces them.
     */
    constructor(compositeSource: com.google.android.exoplayer2.source.d, childId: Any?) {
        kind = 3
        tertiary = compositeSource
        primary = k71(compositeSource.c.c, 0, null)
        secondary = k71(compositeSource.d.c, 0, null)
        delegate = childId
    }

    constructor(first: String, second: String, third: String, fourth: String) {
        kind = 8
        primary = first
        secondary = second
        delegate = third
        tertiary = fourth
    }

    /**
     * Kind 4. It creates a fresh mutex and completion marker for `initializeIfNeeded`, and
     * `resumeSyncRequest` reads the init-task list from `secondary`.
     */
    constructor(dataStore: vx0, initTasks: List<*>) {
        kind = 4
        tertiary = dataStore
        delegate = o33()
        primary = ph0()
        secondary = qf0.z0(initTasks as Iterable<*>)
    }

    /**
     * Kind 10 takes its initial states from the playback holder's `f` and `g`, which
     * `updateVideoWindowState` later replaces.
     */
    constructor(playbackStateHolder: ay2, holder: com.google.android.exoplayer2.n) {
        kind = 10
        tertiary = playbackStateHolder
        primary = playbackStateHolder.f
        secondary = playbackStateHolder.g
        delegate = holder
    }

    constructor(animations: Animations) {
        kind = 20
        delegate = animations
    }

    /**
     * A FloatAnimationSpec is wrapped with `va5`, so the vector methods receive an object of the
     * same form as the Animations constructor passes.
     */
    constructor(spec: FloatAnimationSpec) {
        kind = 20
        delegate = va5(spec, 1)
    }

    /**
     * Kind 13. Two fresh boolean arrays of length `source.a` are made next to the given flags.
     */
    constructor(source: pv4, flags: BooleanArray) {
        this.kind = 13
        delegate = source
        primary = flags
        val size = source.a
        secondary = BooleanArray(size)
        tertiary = BooleanArray(size)
    }

    companion object {
        @JvmField
        var instance: AppServiceHolder? = null

        /**
         * Turns "" into null, so the `?:` defaults in `mapCustomization` also apply to empty
         * configured strings.
         */
        @JvmStatic
        fun emptyToNull(value: String?): String? {
            return if (value != null && value.length == 0) null else value
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppServiceHolder {
            if (instance == null) {
                instance = AppServiceHolder(context)
            }
            return instance!!
        }

        /**
         * Logs an internal error with the function type converted through `tw3.g` and the
         * exception's class name and message, using the shared instance's base bundle.
         */
        @JvmStatic
        fun logInternalError(context: Context, functionType: Int, exception: JSONException) {
            val holder = getInstance(context)
            val bundle = holder.newBaseBundle()
            bundle.putString("function_type", tw3.g(functionType))
            bundle.putString("error_type", exception.javaClass.name)
            bundle.putString("error_message", exception.message)
            (holder.delegate as InternalAppEventsLogger).logEventImplicitly("cloud_games_internal_error", bundle)
        }

        /**
         * Wraps each language code, sorts the list with the `q83(19)` comparator and builds the
         * selected language from `settings.d` independently of the list, so the selected language
         * need not appear in it.
         */
        @JvmStatic
        fun mapLanguageSettings(settings: UsercentricsSettings): wh3 {
            val languages = settings.q as Iterable<String>
            val list = ArrayList<vh3>(sf0.O(languages, 10))
            for (language in languages) {
                list.add(vh3(language))
            }
            val sorted = qf0.t0(list, q83(19))
            val selected = vh3(settings.d)
            return wh3(sorted, selected)
        }

        /**
         * Gathers general, service, accessibility and service-detail labels from the settings and
         * their translation. Missing accessibility translations give null fields, and the
         * service-detail labels end with six empty strings, where `mapSettings` supplies its own
         * texts.
         */
        @JvmStatic
        fun mapLabels(settings: UsercentricsSettings, localization: LegalBasisLocalization): y74 {
            val translations = localization.a
            val labels = settings.a
            val general = pu4(
                translations.f, labels.g_2, labels.h, labels.h0, labels.j0, labels.a, labels.b, translations.c
            )
            val firstPair = ox2(labels.j, labels.i)
            val k = labels.k
            val l = labels.l
            val m = labels.m
            ax5.p(k, l, m)
            val triple = hh3()
            triple.a = k
            triple.b = l
            triple.c = m
            val secondPair = ox2(labels.o, labels.n)
            val thirdPair = ox2(labels.s, labels.r)
            val fourthPair = ox2(labels.u, labels.t)
            val fifthPair = ox2(labels.y, labels.x)
            val quad = y74(labels.z, labels.l0, labels.A, labels.B)
            val service = ji3(
                firstPair, triple, secondPair, labels.p, labels.q, thirdPair, fourthPair, labels.v, labels.w,
                fifthPair, quad
            )
            val ariaLabels = localization.b
            val aria = tg3(
                ariaLabels?.d,
                ariaLabels?.e,
                ariaLabels?.g_2,
                ariaLabels?.i,
                ariaLabels?.l,
                ariaLabels?.p,
                ariaLabels?.w,
                settings.x?.g_2
            )
            val serviceLabels = ah3(
                labels.F, labels.G, labels.H, labels.I, labels.J, labels.K, labels.L, labels.M, labels.N,
                labels.Y, labels.O, labels.P, labels.Q, labels.R, labels.S, labels.T, labels.U, labels.V,
                labels.m0, labels.W, labels.X, labels.Z, labels.a0, labels.b0, labels.c0, labels.d0, labels.e0,
                labels.f0, labels.g0, translations.b, translations.a, labels.o, "", "", "", "", "", ""
            )
            return y74(general, service, aria, serviceLabels, 5)
        }
    }
}
