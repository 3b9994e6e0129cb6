/*
 * Runs several suspend bodies on one continuation class, with taskIndex 0 to 9 each picking its
 * own body and 10 or any other index sharing the last one. invoke makes a fresh instance that
 * carries the same two captured values with label 0, then calls invokeSuspend with Unit. Each body
 * sets label before a suspending call so that a resume re-enters past it, rethrows a failed result
 * through throwOnFailure, and rejects labels it never sets. firstValue and secondValue hold the
 * captured inputs, whose types depend on taskIndex. Body 0 also reuses firstValue to carry a
 * caught failure across a suspension. The bodies cover a data store read with a failure fallback,
 * remote fetches for built URLs, settings requests, coroutine launches and bid token caching.
 */
package unnamed

import androidx.datastore.core.InterProcessCoordinator

import com.moloco.sdk.acm.recorder.MetricsRecorder

import java.util.Locale

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import kotlinx.coroutines.CoroutineScope

// Coroutine state machine shared by several suspend lambdas; taskIndex selects which body runs.
class StateMachineContinuation : SuspendLambdaBase, Function1<Any?, Any?> {
    /**
     * Resume point of the running body; 0 means not yet started, and each body accepts only the
     * labels it sets (1, plus 2 for bodies 0, 7 and 9).
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance; it chooses the branch in create, invoke and invokeSuspend, and every
     * copy made by create keeps it.
     */
    @JvmField
    val taskIndex: Int

    /**
     * First captured input; it is a var because body 0 overwrites it with the caught Throwable
     * before suspending again, and the data store constructor leaves it null until then.
     */
    @JvmField
    var firstValue: Any? = null

    /**
     * Second captured input, never reassigned; its type per index follows the casts in create.
     */
    @JvmField
    val secondValue: Any?

    constructor(vs: ads_mobile_sdk.vs2, continuation: Continuation<*>?, function: Function1<*, *>) : super(1, continuation) {
        // Body 7 stores the function in firstValue and vs in secondValue, the reverse of the
        // parameter order, so create and invoke must pass them back swapped.
        taskIndex = 7
        firstValue = function
        secondValue = vs
    }

    /**
     * General constructor for bodies 1 to 6 and 8 to 10; the index must match the types of first
     * and second, or the casts in invokeSuspend fail.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, index: Int) : super(1, continuation) {
        taskIndex = index
        firstValue = first
        secondValue = second
    }

    /**
     * Body 0 needs only the data store; firstValue starts null.
     */
    constructor(holder: CoordinatedDataStore, continuation: Continuation<*>?) : super(1, continuation) {
        taskIndex = 0
        secondValue = holder
    }

    /**
     * Copies the captured values into a new instance with label 0, so each run is independent of
     * earlier ones; the casts repeat the type each index expects.
     */
    override fun create(continuation: Continuation<*>?): Continuation<*> = when (taskIndex) {
        0 -> StateMachineContinuation(secondValue as CoordinatedDataStore, continuation)
        1 -> StateMachineContinuation(firstValue as ServiceRequestHolder, secondValue as String, continuation, 1)
        2 -> StateMachineContinuation(firstValue as ConsentRequestHolder, secondValue as String, continuation, 2)
        3 -> StateMachineContinuation(firstValue as ConsentRequestHolder, secondValue as String, continuation, 3)
        4 -> StateMachineContinuation(firstValue as ads_mobile_sdk.lx, secondValue as SettingsRequest, continuation, 4)
        5 -> StateMachineContinuation(firstValue as CoroutineScope, secondValue as Function0<*>, continuation, 5)
        6 -> StateMachineContinuation(firstValue as ads_mobile_sdk.sb, secondValue as Set<*>, continuation, 6)
        7 -> StateMachineContinuation(secondValue as ads_mobile_sdk.vs2, continuation, firstValue as Function1<*, *>)
        8 -> StateMachineContinuation(firstValue as ads_mobile_sdk.lx, secondValue as SettingsPayload, continuation, 8)
        9 -> StateMachineContinuation(firstValue as com.moloco.sdk.internal.services.bidtoken.d0, secondValue as MetricsRecorder, continuation, 9)
        else -> StateMachineContinuation(firstValue as com.moloco.sdk.internal.services.bidtoken.d0, secondValue as com.moloco.sdk.internal.e0, continuation, 10)
    }

    /**
     * Indices 4, 5, 7 and 8 build the copy directly instead of through create, with the same
     * effect: a fresh instance whose first invokeSuspend returns either a value or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?): Any? = when (taskIndex) {
        0 -> (create(p1 as Continuation<*>?) as StateMachineContinuation).invokeSuspend(UnitValue.INSTANCE)
        1 -> (create(p1 as Continuation<*>?) as StateMachineContinuation).invokeSuspend(UnitValue.INSTANCE)
        2 -> (create(p1 as Continuation<*>?) as StateMachineContinuation).invokeSuspend(UnitValue.INSTANCE)
        3 -> (create(p1 as Continuation<*>?) as StateMachineContinuation).invokeSuspend(UnitValue.INSTANCE)
        4 -> StateMachineContinuation(firstValue as ads_mobile_sdk.lx, secondValue as SettingsRequest, p1 as Continuation<*>?, 4).invokeSuspend(UnitValue.INSTANCE)
        5 -> StateMachineContinuation(firstValue as CoroutineScope, secondValue as Function0<*>, p1 as Continuation<*>?, 5).invokeSuspend(UnitValue.INSTANCE)
        6 -> (create(p1 as Continuation<*>?) as StateMachineContinuation).invokeSuspend(UnitValue.INSTANCE)
        7 -> StateMachineContinuation(secondValue as ads_mobile_sdk.vs2, p1 as Continuation<*>?, firstValue as Function1<*, *>).invokeSuspend(UnitValue.INSTANCE)
        8 -> StateMachineContinuation(firstValue as ads_mobile_sdk.lx, secondValue as SettingsPayload, p1 as Continuation<*>?, 8).invokeSuspend(UnitValue.INSTANCE)
        9 -> (create(p1 as Continuation<*>?) as StateMachineContinuation).invokeSuspend(UnitValue.INSTANCE)
        else -> (create(p1 as Continuation<*>?) as StateMachineContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (taskIndex) {
            0 -> {
                val holder = secondValue as CoordinatedDataStore
                val label = this.label
                var state: DataState? = null
                var loaded = false
                var failure: Throwable? = null
                var version: Any? = null
                // Label 2 is the resume from the coordinator call: the failure saved in firstValue
                // is restored and o becomes the version; loaded stays false, so the failure state
                // is built below.
                if (label == 2) {
                    failure = firstValue as Throwable?
                    ResultUtils.throwOnFailure(o)
                    version = o
                } else {
                    if (label != 0 && label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On first entry a failed incoming result is rethrown outside the try, so it
                    // is not turned into a failure state.
                    if (label == 0) {
                        ResultUtils.throwOnFailure(o)
                    }
                    try {
                        val read: Any?
                        if (label == 1) {
                            // On label 1, a failure delivered from the suspended read is rethrown
                            // inside the try and caught, so it takes the same fallback as a read
                            // that throws at once.
                            ResultUtils.throwOnFailure(o)
                            read = o
                        } else {
                            this.label = 1
                            read = CoordinatedDataStore.readState(holder, true, this)
                            if (read === suspended) {
                                return suspended
                            }
                        }
                        state = read as DataState?
                        loaded = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (!loaded) {
                        // Reading failed: fetch the current version so the failure is reported with it
                        val coordinator: InterProcessCoordinator = holder.getCoordinator()
                        // The failure must be kept in a field because locals do not survive the
                        // suspension; the label 2 path reads it back.
                        firstValue = failure
                        this.label = 2
                        version = coordinator.c(this)
                        if (version === suspended) {
                            return suspended
                        }
                    }
                }
                if (!loaded) {
                    // The version result is cast to Number and narrowed to Int (a Long 7 becomes
                    // 7), then paired with the caught Throwable.
                    state = ReadFailureState((version as Number).toInt(), failure)
                }
                // Success and fallback both return a pair whose second element is true; the first
                // element is either the read state or the failure state.
                return ValuePair(state, true)
            }
            1 -> {
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(o)
                        result = o
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(o)
                    val holder = firstValue as ServiceRequestHolder
                    val service = holder.service as RemoteService
                    val path = secondValue as String
                    val headers = holder.headers()
                    this.label = 1
                    // The fetch result, or the suspend marker, is returned unchanged; on a label 1
                    // resume o is returned after the failure check.
                    result = service.fetch(path, headers, this)
                }
                return result
            }
            2 -> {
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(o)
                        result = o
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(o)
                    val holder = firstValue as ConsentRequestHolder
                    val service = holder.service as VendorListService
                    val language = secondValue as String
                    val headers = holder.headers()
                    this.label = 1
                    val baseUrl = service.config.baseUrl()
                    // Normalizes the language: underscores become hyphens and the result is
                    // lower-cased with the root locale, so en_US becomes en-us and the URL becomes
                    // baseUrl + /gvl/v3/en-us.json.
                    val code = StringUtils.replace(language, "_", "-", false).lowercase(Locale.ROOT)
                    val url = baseUrl + "/gvl/v3/" + code + ".json"
                    result = service.client.get(url, headers, this)
                }
                return result
            }
            3 -> {
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(o)
                        result = o
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(o)
                    val holder = firstValue as ConsentRequestHolder
                    val service = holder.service as TranslationsService
                    val language = secondValue as String
                    val headers = holder.headers()
                    this.label = 1
                    // Unlike body 2, the language is not normalized, so en_US yields baseUrl +
                    // /translations/translations-en_US.json.
                    val url = ConcatUtils.concat(service.config.baseUrl(), "/translations/translations-", language, ".json")
                    result = service.client.get(url, headers, this)
                }
                return result
            }
            4 -> {
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                    result = o
                } else {
                    ResultUtils.throwOnFailure(o)
                    val loader = firstValue as ads_mobile_sdk.lx
                    val request = secondValue as SettingsRequest
                    this.label = 1
                    // Label 1 is set before the call, so a suspended call resumes into the branch
                    // that takes o as the result, and both paths meet at the unwrapping below.
                    result = ads_mobile_sdk.lx.a(loader, request, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // An hv0 result returns its b cast to SettingsPayload; an av0 result is handed to
                // xh3.a with false and null is returned; any other value, null included, goes to
                // noBranchMatched.
                val outcome = result as ads_mobile_sdk.lv0?
                if (outcome is ads_mobile_sdk.hv0) {
                    return outcome.b as SettingsPayload?
                }
                if (outcome is ads_mobile_sdk.av0) {
                    ads_mobile_sdk.xh3.a(outcome, false)
                } else {
                    WhenErrors.noBranchMatched()
                }
                return null
            }
            5 -> {
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(o)
                        result = o
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(o)
                    // Wraps the Function0 in FunctionInvokeLambda and starts it with async in the
                    // captured scope, then awaits the deferred; the awaited value or the suspend
                    // marker is returned.
                    val deferred = CoroutineBuilders.async(firstValue as CoroutineScope, null, FunctionInvokeLambda(secondValue as Function0<*>, null, 1), 3)
                    this.label = 1
                    result = deferred.await(this)
                }
                return result
            }
            6 -> {
                var outcome: Any? = UnitValue.INSTANCE
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(o)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(o)
                    val owner = firstValue as ads_mobile_sdk.sb
                    // owner.a supplies the scope; the ScopedSuspendLambda built from owner and the
                    // set is wrapped in WrappedBlockLambda and launched with
                    // EmptyCoroutineContext.
                    val scope = owner.a
                    val task = ScopedSuspendLambda(owner, secondValue as Set<*>, null, 28)
                    val block = WrappedBlockLambda(task, null, 3)
                    val job = CoroutineBuilders.launch(scope, EmptyCoroutineContext, block, 2)
                    this.label = 1
                    // The job is joined only to wait for completion; the body returns Unit, or the
                    // suspend marker if join suspends.
                    if (job.join(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            7 -> {
                val vs = secondValue as ads_mobile_sdk.vs2
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(o)
                            // Label 2 is the resume after vs2.a, and the body completes with Unit.
                            return UnitValue.INSTANCE
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                    result = o
                } else {
                    ResultUtils.throwOnFailure(o)
                    val function = firstValue as Function1<Any?, Any?>
                    this.label = 1
                    // The function receives this continuation, so its result arrives either
                    // directly or as o on a label 1 resume; in both cases it must be a
                    // DurationValue.
                    result = function.invoke(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The result's rawValue is combined with vs.b() through DurationValue.combine and
                // then passed to vs2.a, with label 2 set first so a suspension resumes into the
                // Unit return.
                val duration = DurationValue.combine((result as DurationValue).rawValue, vs.b())
                this.label = 2
                if (ads_mobile_sdk.vs2.a(duration, vs, this) !== suspended) {
                    return UnitValue.INSTANCE
                }
                return suspended
            }
            8 -> {
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                    result = o
                } else {
                    ResultUtils.throwOnFailure(o)
                    val channel = (firstValue as ads_mobile_sdk.lx).h
                    val payload = secondValue as SettingsPayload
                    this.label = 1
                    // The payload is sent in its toString() form under a fixed method name string,
                    // and the reply is unwrapped the same way as in body 4.
                    val json = payload.toString()
                    result = (channel as ads_mobile_sdk.al0).a("google.afma.config.fetchAppSettings", json, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val outcome = result as ads_mobile_sdk.lv0?
                if (outcome is ads_mobile_sdk.hv0) {
                    return outcome.b as SettingsPayload?
                }
                if (outcome is ads_mobile_sdk.av0) {
                    ads_mobile_sdk.xh3.a(outcome, false)
                } else {
                    WhenErrors.noBranchMatched()
                }
                return null
            }
            9 -> {
                val recorder = secondValue as MetricsRecorder
                val service = firstValue as com.moloco.sdk.internal.services.bidtoken.d0
                val cache = service.c
                val label = this.label
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(o)
                            // Label 2 resumes after the blocking refresh, and that refresh's
                            // result becomes the body's result.
                            return o
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                    result = o
                } else {
                    ResultUtils.throwOnFailure(o)
                    com.moloco.sdk.internal.services.bidtoken.d0.d("[Thread: " + Thread.currentThread().name
                            + "] Acquired lock, fetching status of current token")
                    this.label = 1
                    // Reads the token status from service.c with label 1 set, so a suspended read
                    // resumes below with the status in o.
                    result = cache.b(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val status = result as com.moloco.sdk.internal.services.bidtoken.c
                com.moloco.sdk.internal.services.bidtoken.d0.c(service,
                        "[Thread: " + Thread.currentThread().name + "] bidToken status: " + status)
                val expiring = com.moloco.sdk.internal.services.bidtoken.c.EXPIRING
                // Any status other than EXPIRING or NO_REFRESH_NEEDED triggers a blocking refresh:
                // service.b's result, or the suspend marker, is returned directly and the cached
                // value is not used.
                if (status != expiring && status != com.moloco.sdk.internal.services.bidtoken.c.NO_REFRESH_NEEDED) {
                    com.moloco.sdk.internal.services.bidtoken.d0.d("[Thread: " + Thread.currentThread().name
                            + "] bidToken needs refresh, fetching new token")
                    val request = com.moloco.sdk.internal.services.bidtoken.f.b
                    this.label = 2
                    return service.b(recorder, request, false, false, this)
                }
                // From here on the cached token is returned; the recorded event marks expiring as
                // true only for EXPIRING.
                val cachedEvent = com.moloco.sdk.acm.db.b.b("sbt_cached", "result", "true",
                        "initial_fetch", "false")
                cachedEvent.a("expiring", if (status != expiring) "false" else "true")
                recorder.a(cachedEvent)
                // Read before any async refresh is launched, so the caller gets the token held at
                // this point, or null if the cache holds none.
                val cached = cache.c_2 as com.moloco.sdk.internal.services.bidtoken.n?
                if (status == expiring) {
                    com.moloco.sdk.internal.services.bidtoken.d0.c(service,
                            "[Thread: " + Thread.currentThread().name
                            + "] bidToken is expiring, returning cached, and refreshing async")
                    com.moloco.sdk.internal.services.bidtoken.d0.d("[Thread: "
                            + Thread.currentThread().name + "] Refreshing token async")
                    val asyncEvent = com.moloco.sdk.acm.g("sbt_async_fetch")
                    val running = service.f
                    // The event's async attribute records whether the job in service.f is already
                    // active; it is false when no job exists.
                    asyncEvent.a("async", (running?.isActive ?: false).toString())
                    recorder.a(asyncEvent)
                    val current = service.f
                    // A new async refresh is launched and stored in service.f only when there is
                    // no job there or the previous one is no longer active, so an active refresh
                    // is never duplicated from this path.
                    if (current != null && current.isActive) {
                        com.moloco.sdk.internal.services.bidtoken.d0.d("[Thread: "
                                + Thread.currentThread().name
                                + "] Async refresh already in progress. Returning")
                    } else {
                        com.moloco.sdk.internal.services.bidtoken.d0.d("[Thread: "
                                + Thread.currentThread().name + "] Scheduling to fetch token from server")
                        service.f = CoroutineBuilders.launch(service.b, null, com.moloco.sdk.acm.a_2(service, recorder, null, 9), 3)
                    }
                } else {
                    com.moloco.sdk.internal.services.bidtoken.d0.c(service,
                            "[Thread: " + Thread.currentThread().name
                            + "] bidToken doesn't need refresh, returning cached")
                }
                return cached
            }
            else -> {
                var outcome: Any? = UnitValue.INSTANCE
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(o)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(o)
                    val cache = (firstValue as com.moloco.sdk.internal.services.bidtoken.d0).c
                    val token = (secondValue as com.moloco.sdk.internal.e0).a as com.moloco.sdk.internal.services.bidtoken.n?
                    this.label = 1
                    // Body 10 passes the token taken from e0's a field, possibly null, to the
                    // cache's h and completes with Unit, or with the suspend marker if h suspends.
                    if (cache.h(token, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
