/*
 * Gathers several unrelated callbacks in one class, and the `variant` fixed at construction picks
 * which branch `forNumber`, `a` and `accept` take. The companion holds standalone utilities that
 * share no state with instances: an attestation mechanism factory, insertion of an `ms` query
 * parameter, a cached hashed device id, MD5 hex encoding, regex group extraction, a copy-on-write
 * list accessor and preset instances. The only state shared across calls is
 * `DeviceIdStore.hashedId`, which `getDeviceId` fills on the first call and reads on later ones.
 * `onMessage` reacts only to the "attest" command and hands its parsed parameters to
 * `AttestationStore`.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.util.Log

import ads_mobile_sdk.AttestationParams
import ads_mobile_sdk.BiddingSignalStatus
import ads_mobile_sdk.DeviceIdStore
import ads_mobile_sdk.EnumNumberMap
import ads_mobile_sdk.ExceptionReports
import ads_mobile_sdk.FailureOutcome
import ads_mobile_sdk.FireTvAttestationMechanism
import ads_mobile_sdk.JsonConverter
import ads_mobile_sdk.OmidApplicationContext
import ads_mobile_sdk.OmidMessageListener
import ads_mobile_sdk.SuccessOutcome
import ads_mobile_sdk.TailoredWarningType

import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.games.internal.zzah
import com.google.android.gms.internal.consent_sdk.zzth
import com.google.android.gms.internal.games_v2.zzap
import com.google.android.gms.internal.measurement.zzaec
import com.google.android.gms.internal.measurement.zzaef
import com.google.android.gms.internal.nearby.zzcg
import com.google.android.gms.internal.nearby.zzck
import com.google.android.gms.internal.nearby.zzdr
import com.google.android.gms.internal.nearby.zzeb
import com.google.android.gms.internal.nearby.zzof
import com.google.android.gms.stats.zzd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import org.json.JSONObject

/**
 * Multi-purpose helper whose overridden callbacks behave according to [variant].
 *
 * @param variant Selects the behaviour of the overridden methods.
 */
class MultiTaskHelper(@JvmField val variant: Int) :
    OmidMessageListener,
    CoroutineContext.Key<CoroutineContext.Element>,
    EnumNumberMap,
    Continuation<Any?, Any?>,
    RemoteCall<Any, Any?>,
    zzd,
    zzap,
    zzth,
    zzaec {
    companion object {
        /**
         * Creates the attestation mechanism matching the given identifier.
         *
         * @param appContext The application context.
         * @param expectedVersion The identifier of the requested attestation mechanism.
         * @return The attestation mechanism instance if created, otherwise null.
         */
        @JvmStatic
        fun createAttestationMechanism(
            appContext: Context?,
            expectedVersion: String?,
        ): FireTvAttestationMechanism? {
            // Only the exact identifier "FireTVFOSDAT" with a non-null context yields a mechanism.
            // Any exception from the constructor is logged under "OMIDLIB" and turned into null,
            // so callers never see a throw.
            return try {
                if (expectedVersion != null &&
                    appContext != null &&
                    "FireTVFOSDAT" == expectedVersion
                ) {
                    FireTvAttestationMechanism(appContext)
                } else {
                    null
                }
            } catch (e: Exception) {
                Log.e("OMIDLIB", "Error creating attestation mechanism: $expectedVersion", e)
                null
            }
        }


        @JvmStatic
        fun Uri.appendMsParameter(msValue: String): Uri {
            val originalUrl = this.toString()
            var adUrlIndex = originalUrl.indexOf("&adurl")

            if (adUrlIndex == -1) {
                adUrlIndex = originalUrl.indexOf("?adurl=")
            }

            return if (adUrlIndex != -1) {
                val newUrl = buildString(originalUrl.length + msValue.length + 4) {
                    append(originalUrl.substring(0, adUrlIndex + 1))
                    append("ms=").append(msValue).append("&")
                    append(originalUrl.substring(adUrlIndex + 1))
                }
                Uri.parse(newUrl)
            } else {
                this.buildUpon().appendQueryParameter("ms", msValue).build()
            }
        }

        /**
         * Returns the cached value when the store holds one. Otherwise it computes an id, stores
         * it and returns what the store then holds, so every later call sees the same value.
         */
        @JvmStatic
        fun getDeviceId(context: Context): String? {
            val store = DeviceIdStore.hashedId
            val cachedId = store.get() as String?

            return cachedId ?: run {
                // The fixed constant replaces the hash when `DeviceEnvironment.shouldUseFixedId()`
                // is true or ANDROID_ID is unavailable. `md5Hex` can yield null, so null may also
                // be stored.
                val newId = if (!DeviceEnvironment.shouldUseFixedId()) {
                    val androidId = Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    // `?.isEmpty() != false` is true both for a null id and for an empty one.
                    if (androidId?.isEmpty() != false) {
                        "B3EEABB8EE11C2BE770B684D95219ECB"
                    } else androidId.md5Hex()
                } else {
                    "B3EEABB8EE11C2BE770B684D95219ECB"
                }
                store.set(newId)
                store.get() as String?
            }
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean =
            context.checkSelfPermission(permission) == PERMISSION_GRANTED

        /**
         * Returns the first capture group of the first match that is not blank.
         */
        @Suppress("SameParameterValue")
        @JvmStatic
        fun extractFirstMatch(pattern: String, html: String): String? {
            // Only the first match is examined, and group 0, the whole match, is skipped. Groups
            // that did not take part appear as empty strings in `groupValues` and are skipped as
            // blank. For example, pattern "(a)?(b)" on "b" gives ["b", "", "b"] and returns "b".
            // Null means no match, no capture groups, or only blank groups.
            val match: MatchResult? = Regex(pattern).find(html)
            if (match != null) {
                val groups = match.groupValues
                if (groups.size >= 2) {
                    for (i in 1 until groups.size) {
                        if (!groups[i].isBlank()) {
                            return groups[i]
                        }
                    }
                }
            }
            return null
        }

        /**
         * Zero-padded upper-case MD5 hex digest; tries twice before giving up with null.
         */
        @SuppressLint("GetInstance")
        @JvmStatic
        fun String.md5Hex(): String? {
            // Only `NoSuchAlgorithmException` is caught, and the lookup is retried once.
            // `BigInteger(1, ...)` treats the digest as positive, and "%032X" left-pads it to 32
            // upper-case hex digits, so leading zero bytes are not lost. The bytes come from
            // Kotlin's default UTF-8 `toByteArray`.
            var attempt = 0
            while (attempt < 2) {
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    digest.update(toByteArray())
                    return String.format(Locale.US, "%032X", BigInteger(1, digest.digest()))
                } catch (e: NoSuchAlgorithmException) {
                    attempt++
                }
            }
            return null
        }


        /**
         * Returns the list stored at [offset], replacing it with a mutable copy when it is immutable.
         */
        @JvmStatic
        inline fun <E> getMutableList(obj: Any, offset: Long): zzaef<E> {
            // Reads the list straight from the field at `offset` of `obj`. When `zza()` is false,
            // `g` is called with a new size: 10 for an empty list, otherwise double the size (6
            // becomes 12). Its result is written back to the same field, so later reads at that
            // offset see the replacement rather than the old list.
            var list = UnsafeAccess.getObject(obj, offset) as zzaef<E>
            if (!list.zza()) {
                val size = list.size
                val newSize =
                    if (size == 0) 10 else size + size
                val newList: zzaef<E> = list.g(newSize)
                UnsafeAccess.putObject(obj, offset, newList)
                list = newList
            }
            return list
        }

        /**
         * Preset instances that differ only in `variant`. 13, 14, 15 and 17 select explicit
         * branches in `a`, and 16 selects one in `accept`. 8 and 19 reach only default branches in
         * the code here.
         */
        @JvmField
        val TYPE_EIGHT: MultiTaskHelper = MultiTaskHelper(8)
        @JvmField
        val TYPE_SIXTEEN: MultiTaskHelper = MultiTaskHelper(16)
        @JvmField
        val TYPE_THIRTEEN: MultiTaskHelper = MultiTaskHelper(13)
        @JvmField
        val TYPE_FOURTEEN: MultiTaskHelper = MultiTaskHelper(14)
        @JvmField
        val TYPE_NINETEEN: MultiTaskHelper = MultiTaskHelper(19)
        @JvmField
        val TYPE_SEVENTEEN: MultiTaskHelper = MultiTaskHelper(17)
        @JvmField
        val TYPE_FIFTEEN: MultiTaskHelper = MultiTaskHelper(15)
    }

    /**
     * Intentionally does nothing; the listener holds nothing to free.
     */
    override fun release() {
    }

    /**
     * Processes attestation requests based on the command and data provided.
     *
     * @param command The command indicating the type of request.
     * @param requestData The data associated with the request.
     */
    override fun onMessage(command: String, requestData: JSONObject) {
        // Other commands are ignored. A missing "mechanism", "version" or "attestationArgs" key
        // throws inside the try block, which is logged, and nothing is registered. "version" is
        // written into the converted map after conversion, so it overrides a same-named key in
        // `attestationArgs`.
        if ("attest" == command) {
            try {
                val mechanismName = requestData.getString("mechanism")
                val version = requestData.getString("version")
                val attestationArgs = requestData.getJSONObject("attestationArgs")

                val attestationData = JsonConverter.toMap(attestationArgs)
                attestationData["version"] = version

                AttestationStore.register(
                    OmidApplicationContext.INSTANCE.context.applicationContext,
                    mechanismName,
                    AttestationParams(attestationData)
                )
            } catch (e: Exception) {
                Log.e("OMIDLIB", "Error processing attestation request", e)
            }
        }
    }

    /**
     * Maps a number to the enum constant of the type selected by [variant].
     *
     * @param verdictType The number to map.
     * @return The matching enum constant, or the type's default constant.
     */
    override fun forNumber(verdictType: Int): Any {
        // Variant 0 maps to `BiddingSignalStatus`, and every other variant maps to
        // `TailoredWarningType`. Unknown numbers fall back to the first constant; for example, 7
        // yields `UNSPECIFIED` and 2 under variant 0 yields `UNKNOWN`.
        if (variant == 0) {
            return when (verdictType) {
                0 -> BiddingSignalStatus.UNKNOWN
                1 -> BiddingSignalStatus.COLLECTED_BIDDING_SIGNAL
                else -> BiddingSignalStatus.UNKNOWN
            }
        }

        return when (verdictType) {
            0 -> TailoredWarningType.UNSPECIFIED
            1 -> TailoredWarningType.TAILORED_WARNING_CT_BASE
            2 -> TailoredWarningType.TAILORED_WARNING_CT
            3 -> TailoredWarningType.TAILORED_WARNING_CT_ACCOUNT_INFO
            4 -> TailoredWarningType.TAILORED_WARNING_SUSPICIOUS_BASE
            5 -> TailoredWarningType.TAILORED_WARNING_SUSPICIOUS
            else -> TailoredWarningType.UNSPECIFIED
        }
    }

    override fun listenerName(): String {
        return "omidJsAttestationListener"
    }




    /**
     * `fromValue` yields null for unmapped values, which become `StatusCode.UNKNOWN`.
     */
    override fun zza(integrity: Int): StatusCode {
        return StatusCode.fromValue(integrity) ?: StatusCode.UNKNOWN
    }

    /**
     * The shared default instance is passed through `NullChecks.checkNotNull` before it is
     * wrapped, so an absent instance is caught here instead of inside the `InstanceProvider`.
     */
    override fun zzb(): Any {
        val instance = DefaultInstances.instance
        NullChecks.checkNotNull(instance)
        return InstanceProvider(instance)
    }

    /**
     * `api` is ignored; only `variant` is kept.
     */
    constructor(api: GoogleApi<*>, variant: Int) : this(variant)


    /**
     * Runs [block] with a timeout; a timeout is reported as a non-fatal exception and returned as a failure.
     */
    suspend fun runWithTimeout(
        timeMillis: Long,
        block: suspend () -> Any?,
    ): Any {
        // Only a timeout is converted into `FailureOutcome` with code 1 and recorded as a
        // non-fatal report. Other exceptions from `block` propagate to the caller.
        return try {
            SuccessOutcome(withTimeout(timeMillis, TimeoutBlock(3, block, null)))
        } catch (cancellationException: TimeoutCancellationException) {
            val failure = FailureOutcome(cancellationException, 1)
            val report = ExceptionReports.newReport()
            report.metadata().isFatal = false
            report.record(cancellationException)
            failure
        }
    }

    override fun a(api: GoogleApi<*>): Task<*> {
        // Variant 14 is the only branch that writes and the only one that declares features.
        // Variants 13, 15 and 17 read with their own calls, and every other variant falls through
        // to method key 6717.
        if (variant == 13) {
            return api.doRead(
                TaskApiCall.builder().run(GamesApiCalls.CALL_6692).setMethodKey(6692).build()
            )
        } else if (variant == 14) {
            return api.doWrite(
                TaskApiCall.builder().run(GamesApiCalls.CALL_6753).setMethodKey(6753).setFeatures(
                    com.google.android.gms.games.zzd.zzj
                ).build()
            )
        } else if (variant == 15) {
            return api.doRead(
                TaskApiCall.builder().run(GamesApiRequests.CALL_6700).setMethodKey(6700).build()
            )
        } else if (variant == 17) {
            return api.doRead(
                TaskApiCall.builder().run(GamesApiCalls.CALL_6709).setMethodKey(6709).build()
            )
        }
        return api.doRead(
            TaskApiCall.builder().run(GamesApiRequests.CALL_6717).setMethodKey(6717).build()
        )
    }


    @Throws(RemoteException::class)
    override fun accept(realClient: Any, taskCompletionSource: TaskCompletionSource<Any?>) {

        // Each branch casts the client to the type it expects, so a mismatched variant and client
        // fails with a `ClassCastException`. Variant 16 completes the source at once with the
        // `zzv()` value. The other variants attach a callback wrapping the source to a request,
        // and that callback completes the task later.
        if (variant == 9) {
            val client = realClient as NearbyConnectionsClient
            val callback = TaskResultListener(taskCompletionSource)

            val service = client.getService() as zzdr
            val request = zzcg()
            request.f = callback
            service.B(request)
        } else if (variant == 16) {
            val zzah = realClient as zzah

            taskCompletionSource.setResult(zzah.zzv())
        } else if (variant == 24) {
            val client = realClient as NearbyConnectionsClient
            val callback = TaskCompletionCallback(taskCompletionSource, 0)

            val service = client.getService() as zzdr
            val request = zzck()
            request.f = callback
            service.t(request)
        } else if (variant == 25) {
            val client = realClient as NearbyBinderClient

            val service = client.getService() as NearbyBinderService
            val request = zzof()
            // The callback is set before the request is written to the parcel, so it travels with
            // the transaction.
            request.f = TaskVoidCallback(taskCompletionSource)
            val parcel = service.obtainParcel()
            ParcelHelper.writeParcelable(parcel, request)
            service.sendTransaction(1004, parcel)
        } else {
            val client = realClient as NearbyConnectionsClient
            val callback = TaskResultHandler(taskCompletionSource)

            val service = client.getService() as zzdr
            val request = zzeb()
            request.f = callback
            service.l0(request)
        }
    }

    /**
     * Reading `task.result` throws if the task failed. The result must be a `Bundle`, and without
     * a "notification_data" intent the method returns null instead of a `CloudMessage`.
     */
    override fun then(task: Task<Any?>): Any? {
        val extras = task.result as Bundle
        val intent = extras.getParcelable<Intent>("notification_data")
        return if (intent != null) {
            CloudMessage(intent)
        } else null
    }
}
