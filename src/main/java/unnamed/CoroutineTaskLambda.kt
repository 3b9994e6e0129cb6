/*
 * Runs one of several coroutine bodies picked by caseId, keeping whatever each body needs in the
 * four untyped slots arg0..arg3. A caller builds an instance through the primary constructor or
 * one of the typed secondary constructors, which put their arguments into the slots in a fixed
 * order. invoke calls create to copy the instance with a fresh continuation, then runs
 * invokeSuspend on that copy with Unit. Each body checks the resumed result with
 * CoroutineUtils.throwOnFailure and casts its slots back to concrete types, so the slot layout a
 * constructor chooses must match the casts in create and invokeSuspend. The bodies cover a
 * tracking HTTP request, a consent request, mediation consent, session restore, a cache write with
 * metrics, a byte upload, two child launches and player setup.
 */
package unnamed

import android.content.Context
import android.util.Base64

import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.domain.api.http.HttpRequests
import com.usercentrics.sdk.errors.NotReadyException
import com.usercentrics.sdk.errors.RestoreUserSessionDisabledException
import com.usercentrics.sdk.errors.RestoreUserSessionNotSupportedException
import com.usercentrics.sdk.mediation.facade.IMediationFacade
import com.usercentrics.sdk.services.api.NetworkResolver
import com.usercentrics.sdk.services.ccpa.ICcpa
import com.usercentrics.sdk.services.initialValues.InitialValuesStrategy
import com.usercentrics.sdk.services.settings.ISettingsLegacy

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by several suspend lambdas: [caseId] selects the one that runs,
 * [arg0]..[arg3] hold the values it captured.
 */
class CoroutineTaskLambda(
    var arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Case 1 puts the map in arg1, first in arg2 and second in arg3, which is the layout create
     * and invokeSuspend cast back.
     */
    constructor(
        service: ConsentRequestService,
        first: String,
        second: String,
        values: Map<String, String>,
        completion: Continuation<Any?>?
    ) : this(service, values, first, second, completion, 1)

    /**
     * Case 6 leaves arg0 null here, and create then fills it with the value passed to invoke,
     * which the body casts to CoroutineScope.
     */
    constructor(
        controller: AdController,
        context: Context,
        renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a0,
        completion: Continuation<Any?>?
    ) : this(null, controller, context, renderer, completion, 6)

    /**
     * Case 7 puts the player in arg0, positionState in arg1, source in arg2 and playingState in
     * arg3. Any caseId above 6 also reaches the else branches, which read this same layout.
     */
    constructor(
        player: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.e,
        source: String,
        positionState: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y<*>,
        playingState: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y<*>,
        completion: Continuation<Any?>?
    ) : this(player, positionState, source, playingState, completion, 7)

    /**
     * The parameter order differs from the slot order: handler goes to arg0, config to arg1, body
     * to arg2 and url to arg3.
     */
    constructor(
        body: String,
        handler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d,
        url: String,
        config: RequestConfig,
        completion: Continuation<Any?>?
    ) : this(handler, config, body, url, completion, 5)

    /**
     * Returns a new instance instead of changing this one, so each invoke gets its own slots and
     * continuation. Cases 0, 2, 3 and 4 copy the slots unchanged. Case 1, case 5, case 6 and the
     * else branch go through the typed constructors, and the arguments here are ordered so each
     * slot ends up back in its original position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> CoroutineTaskLambda(arg0, arg1, arg2, arg3, continuation, 0)
            1 -> CoroutineTaskLambda(
                arg0 as ConsentRequestService,
                arg2 as String,
                arg3 as String,
                arg1 as Map<String, String>,
                continuation
            )
            2 -> CoroutineTaskLambda(arg0, arg1, arg2, arg3, continuation, 2)
            3 -> CoroutineTaskLambda(arg0, arg1, arg2, arg3, continuation, 3)
            4 -> CoroutineTaskLambda(arg0, arg1, arg2, arg3, continuation, 4)
            5 -> CoroutineTaskLambda(
                arg2 as String,
                arg0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d,
                arg3 as String,
                arg1 as RequestConfig,
                continuation
            )
            6 -> {
                val lambda = CoroutineTaskLambda(
                    arg1 as AdController,
                    arg2 as Context,
                    arg3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a0,
                    continuation
                )
                // Only case 6 keeps the invoke argument. It overwrites the null arg0 so that the
                // body can launch into that scope.
                lambda.arg0 = value
                lambda
            }
            else -> CoroutineTaskLambda(
                arg0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.e,
                arg2 as String,
                arg1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y<*>,
                arg3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y<*>,
                continuation
            )
        }
    }

    /**
     * Cases 1, 2 and 6 return whatever value their body produces. Every other case discards that
     * value and returns Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit.INSTANCE
        return when (caseId) {
            0 -> {
                (create(value, completion as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(unit)
                unit
            }
            1 -> (create(value, completion as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(unit)
            2 -> (create(value, completion as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(unit)
            3 -> {
                (create(value, completion as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(unit)
                unit
            }
            4 -> {
                (create(value, completion as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(unit)
                unit
            }
            5 -> {
                (create(value, completion as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(unit)
                unit
            }
            6 -> (create(value, completion as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(unit)
            else -> {
                (create(value, completion as Continuation<*>) as CoroutineTaskLambda).invokeSuspend(unit)
                unit
            }
        }
    }

    /**
     * None of the branches has a resume point. result is only checked for a failure, which is
     * rethrown before any slot is used.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit.INSTANCE
        return when (caseId) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)

                val holder = arg0 as ServiceHolder
                // The !! turns missing settings into a NullPointerException. The request below is
                // sent only when settings.A is true.
                val settingsData = holder.settingsProvider.getSettings()!!

                // The URL joins the resolver's f() base with /uct and the query parameters sid, t,
                // r, abv and cb. A null abVariant gives an empty abv. cb puts the timestamp and a
                // draw from nextInt(0, 10000) side by side as text, so timestamp 123 and draw 45
                // give cb=12345.
                if (settingsData.settings.A) {
                    val dependencies = holder.dependencies
                    val request = arg1 as SessionRequest
                    val settingsId = arg2 as String
                    val abVariant = arg3 as String?
                    val cacheBuster = "" + Timestamp2().timestamp() + DisplayInfo.Default.nextInt(0, 10000)

                    (dependencies.second as HttpRequests).d(
                        "${(dependencies.first as NetworkResolver).f()}/uct?v=1&sid=$settingsId&t=${request.type}&r=${dependencies.third as String}&abv=${abVariant ?: ""}&cb=$cacheBuster",
                        "",
                        null
                    )
                }

                // Returns Unit whether or not a request was sent.
                unit
            }

            1 -> {
                CoroutineUtils.throwOnFailure(result)

                (arg0 as ConsentRequestService).request(
                    arg2 as String,
                    arg3 as String,
                    arg1 as Map<String, String>
                )
            }

            2 -> {
                CoroutineUtils.throwOnFailure(result)

                val holder = arg0 as ConsentManagerHolder
                val application = holder.application
                var ccpaFlag: Boolean? = null
                // ccpaFlag stays null unless the legacy settings' j() is true. In that case it
                // takes the CCPA c value, and a null c becomes false, so the request can receive
                // null, false or true.
                if ((application.g().value as ISettingsLegacy).j()) {
                    val flag = (application.k().value as ICcpa).d().c
                    ccpaFlag = flag ?: false
                }

                val consents = arg1 as ArrayList<*>
                // Sizes the map from the consent count, with 10 used when the size is unknown.
                // coerceAtLeast(16) means even a list of 2 consents starts with a capacity of at
                // least 16.
                val capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(consents, 10))
                val consentMap = LinkedHashMap<Any?, Any?>(capacity.coerceAtLeast(16))
                // LinkedHashMap keeps the consents in list order. If a key a repeats, the map
                // keeps the last b value but the key stays in its first position.
                for (item in consents) {
                    val consent = item as UsercentricsServiceConsent
                    consentMap[consent.a] = consent.b
                }

                // The request takes the consent map, the arg2 payload, ccpaFlag and the arg3
                // variant. The mediation facade's a() result is returned as the case value.
                val request = MediationConsentRequest(
                    consentMap,
                    arg2 as ConsentSettingsPayload,
                    ccpaFlag,
                    arg3 as ConsentVariant
                )
                (application.x().value as IMediationFacade).a(request)
            }

            3 -> {
                // The callbacks are cast before throwOnFailure, but neither one runs on a failed
                // result because the throw happens first.
                val onSuccess = arg3 as SessionSuccessCallback
                val sessionId = arg2 as String
                val onError = arg1 as SessionErrorCallback

                CoroutineUtils.throwOnFailure(result)

                Assertions.verify()

                val holder = arg0 as ConsentManagerHolder
                val application = holder.application

                val settings = application.h().getSettings()?.settings
                val restoreUserSession = settings?.C
                val variant = (application.n().value as InitialValuesStrategy).d()

                // Both the C setting and the variant must be known, or the caller gets
                // NotReadyException. The checks run in order: disabled setting, then CCPA variant,
                // then a session id equal to the current one, which succeeds at once with no API
                // call.
                if (restoreUserSession != null && variant != null) {
                    if (!restoreUserSession) {
                        onError.invoke(RestoreUserSessionDisabledException())
                    } else if (variant == ConsentVariant.CCPA) {
                        val message = "The `restoreUserSession` feature is not supported for ${variant.name}."
                        onError.invoke(RestoreUserSessionNotSupportedException(message))
                    } else if (ObjectsEqualsHelper.areEqual(holder.currentSessionId, sessionId)) {
                        onSuccess.invoke()
                    } else {
                        // Local state is reset before the restore. When stateStore.update(true)
                        // returns false, a WorkerAction is posted on the worker dispatcher's
                        // executor.
                        holder.resetState()

                        if (!holder.stateStore.update(true)) {
                            val worker = application.i()
                            worker.dispatcher.executor().execute(WorkerAction(worker, 5))
                        }

                        val restorer = application.e()
                        // The variant is read again and passed to the success handler.
                        // RestoreCompletion bundles the holder, the session id and onSuccess for
                        // use after the API answers.
                        val restoreVariant = (application.n().value as InitialValuesStrategy).d()
                        val completion = RestoreCompletion(holder, sessionId, onSuccess)
                        val currentSettings = restorer.settingsProvider.getSettings()?.settings

                        // Settings are read again from the restorer's own provider. If they are
                        // null at this point, NotReadyException is reported and restore is never
                        // called. API errors go to a CaseCallback that holds onError.
                        if (currentSettings == null) {
                            onError.invoke(NotReadyException())
                        } else {
                            restorer.api.restore(
                                sessionId,
                                RestoreSuccessHandler(restorer, sessionId, currentSettings, restoreVariant, completion),
                                CaseCallback(16, restorer, onError)
                            )
                        }
                    }
                } else {
                    onError.invoke(NotReadyException())
                }

                unit
            }

            4 -> {
                val cacheKey = arg1 as com.moloco.sdk.internal.services.init.a_2

                CoroutineUtils.throwOnFailure(result)

                val metrics = arg0 as MetricsRecorder
                // The timer event is reported once through metrics.b in each outcome, and a
                // separate count event goes through metrics.a. Both carry a Result tag, plus a
                // Reason tag on failure.
                val timerEvent = metrics.c("SDKInitCacheWrite")

                try {
                    MolocoLogger.info("InitCacheImpl", "Updating cache for cacheKey: ${cacheKey.a()}")

                    // Flag 0 is Base64.DEFAULT, which wraps its output with line breaks. A null or
                    // empty encoding counts as a failure and skips the write.
                    val encoded = Base64.encodeToString((arg2 as com.moloco.sdk.f2).toByteArray(), 0)
                    val encodingFailed: Boolean
                    if (encoded != null && encoded.length != 0) {
                        encodingFailed = false
                    } else {
                        MolocoLogger.warn(
                            "InitCacheImpl",
                            "Failed to encode SDKInitResponse for cacheKey: ${cacheKey.a()}"
                        )
                        encodingFailed = true
                    }

                    // commit() writes synchronously and returns whether the write took effect. A
                    // false return here is reported as commit_failure.
                    val isSuccess = if (!encodingFailed) {
                        (arg3 as com.moloco.sdk.internal.services.init.i).a.edit()
                            .putString(cacheKey.a(), encoded).commit()
                    } else {
                        false
                    }

                    if (isSuccess) {
                        MolocoLogger.info("InitCacheImpl", "Successfully updated cache for cacheKey: ${cacheKey.a()}")
                        timerEvent.a("Result", "success")
                        metrics.b(timerEvent)

                        val countEvent = com.moloco.sdk.acm.g("SDKInitCacheWrite")
                        countEvent.a("Result", "success")
                        metrics.a(countEvent)
                    } else {
                        // The Reason is encoding_failure when the write was skipped, and
                        // commit_failure when the write was attempted but returned false.
                        val reason = if (encodingFailed) "encoding_failure" else "commit_failure"
                        MolocoLogger.warn(
                            "InitCacheImpl",
                            "Failed to update cache for cacheKey: ${cacheKey.a()} with error: $reason"
                        )

                        timerEvent.a("Result", "failure")
                        timerEvent.a("Reason", reason)
                        metrics.b(timerEvent)

                        val countEvent = com.moloco.sdk.acm.g("SDKInitCacheWrite")
                        countEvent.a("Result", "failure")
                        countEvent.a("Reason", reason)
                        metrics.a(countEvent)
                    }
                } catch (e: Exception) {
                    MolocoLogger.warn(
                        "InitCacheImpl",
                        "Failed to update cache for cacheKey: ${cacheKey.a()} with exception",
                        e
                    )

                    timerEvent.a("Result", "failure")
                    timerEvent.a("Reason", e.javaClass.simpleName)
                    metrics.b(timerEvent)

                    val countEvent = com.moloco.sdk.acm.g("SDKInitCacheWrite")
                    countEvent.a("Result", "failure")
                    countEvent.a("Reason", e.javaClass.simpleName)
                    metrics.a(countEvent)
                }

                unit
            }

            5 -> {
                CoroutineUtils.throwOnFailure(result)

                // The body is sent as UTF-8 bytes. arg3 supplies the URL and arg1 the config,
                // passed to the handler's a.a with a trailing null.
                val bytes = (arg2 as String).toByteArray(Charsets.UTF_8)

                (arg0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d).a
                    .a(arg3 as String, bytes, arg1 as RequestConfig, null)

                unit
            }

            6 -> {
                CoroutineUtils.throwOnFailure(result)

                // arg0 is the scope that create took from the invoke argument. The first launched
                // job is kept in VastActivity.i, and the second launch's return value becomes the
                // case result.
                val scope = arg0 as CoroutineScope
                val controller = arg1 as AdController
                VastActivity.i = CoroutineLauncher.launch(
                    scope,
                    null,
                    com.moloco.sdk.acm.b(controller, null, 21),
                    3
                )

                val context = arg2 as Context
                val renderer = arg3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a0
                CoroutineLauncher.launch(
                    scope,
                    null,
                    com.moloco.sdk.acm.services.a_2(context, renderer, null, 14),
                    3
                )
            }

            else -> {
                CoroutineUtils.throwOnFailure(result)

                val player = arg0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.e
                val source = arg2 as String
                val positionState = arg1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y<*>
                val playingState = arg3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y<*>

                // The source is set first, then positionState.a is passed to i() as a Long, which
                // truncates a fractional value, so 1500.7 becomes 1500. Then j() runs if
                // playingState.a is true, and pause() runs otherwise.
                player.a(source)
                player.i((positionState.a as Number).toLong())

                if (playingState.a as Boolean) {
                    player.j()
                } else {
                    player.pause()
                }

                // Returns Unit after the player calls, whatever state was applied.
                unit
            }
        }
    }
}
