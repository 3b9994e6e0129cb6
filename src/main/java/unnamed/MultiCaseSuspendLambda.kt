/*
 * Packs 28 unrelated suspendable routines into one continuation class, chosen by caseId. The
 * routines cover flow sharing, stream-to-channel copying, an HTTPS JSON fetch, mutex-guarded
 * blocks, and ad loading, tracing and rendering steps. A caller builds a template instance holding
 * captured values. invoke makes a fresh copy, through create or directly for cases 14, 17 and 19,
 * and starts it with invokeSuspend(Unit), which dispatches to an inline branch or a private
 * helper. Each body is a state machine: it stores resumeLabel before every suspending call,
 * returns COROUTINE_SUSPENDED if that call suspends, and on re-entry continues from the stored
 * label. The four captured slots hold inputs whose meaning depends on caseId, and many bodies
 * reuse the first two slots to keep locals alive across a suspension.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import com.moloco.sdk.acm.db.MetricsDb_Impl
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.IlrdEventsRepository
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ObjectPool
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLConnection
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

/**
 * Suspend lambda shared by many call sites. [caseId] selects the body that
 * [invokeSuspend] runs and how the captured values are read; [resumeLabel]
 * records the suspension point to continue from.
 */
class MultiCaseSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Zero means the body has not run yet. Each branch assigns the next value before a suspending
     * call. A value the active branch does not expect is treated as a resume-before-invoke error,
     * and the branch returns null.
     */
    var resumeLabel: Int = 0

    /**
     * Fixed at construction. create copies it into every fresh instance, except that any value
     * outside 0 to 26 is copied as 27, which invokeSuspend handles in its else branch.
     */
    val caseId: Int

    /**
     * Holds the invocation value for the cases that create fills from its value argument (0, 1, 3,
     * 4, 5, 8, 9, 10, 16, 24). Otherwise it holds an input, or a local saved across a suspension,
     * such as the mutex in the locking cases.
     */
    var firstCaptured: Any? = null

    /**
     * Besides inputs, this slot keeps locals across suspension, such as the buffer in cases 4 and
     * 5, the block or action in cases 7 and 23, and the target in case 14. It is set to null once
     * such a local is no longer needed.
     */
    var secondCaptured: Any? = null

    /**
     * Holds the upstream flow in case 2, the shared flow in case 1, the pool in cases 4 and 5, and
     * the profile name that applyWebViewProfile keeps while it waits on the mutex.
     */
    var thirdCaptured: Any? = null

    /**
     * Usually an input. Case 12 uses it to keep the listener across its suspension, and case 1
     * reads the initial value from it.
     */
    var fourthCaptured: Any? = null

    /**
     * Case 15 constructor: the loader goes to first, the ad JSON to second, the request to third
     * and the holder to fourth, the layout that branch 15 and create expect. Arity 2 is passed to
     * the base class to match Function2.
     */
    constructor(
        request: ads_mobile_sdk.ve2,
        holder: ads_mobile_sdk.it1,
        loader: ads_mobile_sdk.wt1,
        adJson: JsonMap?,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseId = 15
        firstCaptured = loader
        secondCaptured = adJson
        thirdCaptured = request
        fourthCaptured = holder
    }

    /**
     * Leaves firstCaptured null. create then fills it with the invocation value for cases that
     * need one, and case 2 uses this form to build its case 1 command handler.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, continuation: Continuation<*>?, caseId: Int) :
        super(2, continuation) {
        this.caseId = caseId
        secondCaptured = second
        thirdCaptured = third
        fourthCaptured = fourth
    }

    /**
     * Used by cases whose second slot is scratch space for one run (4, 5, 7, 14, 17, 20, 23), so
     * those slots start null in each copy. For cases 4 and 5, create then sets first to the
     * invocation value.
     */
    constructor(third: Any?, fourth: Any?, continuation: Continuation<*>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        thirdCaptured = third
        fourthCaptured = fourth
    }

    /**
     * Name-first form for cases 11 and 18. The name lands in second, which those branches log, and
     * first holds the listener.
     */
    constructor(
        name: String,
        first: Any?,
        continuation: Continuation<*>?,
        third: Any?,
        fourth: Any?,
        caseId: Int
    ) : super(2, continuation) {
        this.caseId = caseId
        secondCaptured = name
        firstCaptured = first
        thirdCaptured = third
        fourthCaptured = fourth
    }

    /**
     * Case 2 constructor. The initial value sits in first so that create can pass it on and branch
     * 2 can give it to the case 1 handler as that handler's fourth slot.
     */
    constructor(
        started: SharingStarted,
        upstream: Flow<*>,
        shared: MutableSharedFlow<*>,
        initialValue: Any?,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseId = 2
        secondCaptured = started
        thirdCaptured = upstream
        fourthCaptured = shared
        firstCaptured = initialValue
    }

    /**
     * Case 19 stores only the owner, in fourth. applyWebViewProfile fills the other slots itself
     * while it waits on and holds the owner's mutex.
     */
    constructor(profileOwner: ads_mobile_sdk.yq3, continuation: Continuation<*>?) : super(2, continuation) {
        caseId = 19
        fourthCaptured = profileOwner
    }

    /**
     * Case 12 fills the first three slots and leaves fourth free, because branch 12 keeps the
     * listener there while its initialization call is suspended.
     */
    constructor(
        continuation: Continuation<*>?,
        listener: OnAdapterInitializationCompleteListener,
        initializer: ads_mobile_sdk.sb,
        adapters: Set<*>
    ) : super(2, continuation) {
        caseId = 12
        firstCaptured = listener
        secondCaptured = initializer
        thirdCaptured = adapters
    }

    /**
     * General form that sets all four slots. Most cases without an invocation value are rebuilt
     * through it by create.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: Continuation<*>?,
        caseId: Int
    ) : super(2, continuation) {
        this.caseId = caseId
        firstCaptured = first
        secondCaptured = second
        thirdCaptured = third
        fourthCaptured = fourth
    }

    /**
     * Every branch follows one protocol. On label 0 it checks the incoming result with
     * throwOnFailure, sets resumeLabel before each suspending call, and returns
     * COROUTINE_SUSPENDED if that call suspends. When resumed, it re-enters with the same caseId,
     * checks the result again and continues after that point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                // Suspends on a fresh cancellable continuation while a SuspendBlock, built from
                // the second to fourth slots, runs as a new job in the receiver scope. The
                // returned value is whatever getResult yields: COROUTINE_SUSPENDED, or a value
                // that is already available.
                var outcome: Any? = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = firstCaptured as CoroutineScope
                    firstCaptured = scope
                    // The label is set before the job starts. When the continuation is later
                    // resumed, this branch takes the label 1 path and returns the resumed value.
                    resumeLabel = 1
                    val continuation = CancellableContinuationImpl(1, StdlibUtils.intercepted(this))
                    continuation.initCancellability()
                    val job = CoroutineOps.launch(
                        scope, null, SuspendBlock(secondCaptured, thirdCaptured, fourthCaptured, null, 8), 3
                    )
                    // Ties the job to the wait: cancelling the suspended caller runs
                    // JobCancellingHandler with this job.
                    continuation.invokeOnCancellation(JobCancellingHandler(job, 0))
                    val value = continuation.getResult()
                    if (value !== outcome) {
                        outcome = value
                    }
                }
                return outcome
            }
            1 -> {
                // Per-command handler built by case 2: second holds the upstream, third the shared
                // flow and fourth the initial value, while create puts the command into first.
                val shared = thirdCaptured as MutableSharedFlow<Any?>
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    // Ordinal 0 collects upstream into the shared flow, ordinal 1 does nothing,
                    // and ordinal 2 either clears the replay cache or emits the initial value
                    // again. Any other ordinal raises a no-branch-matched error.
                    val ordinal = (firstCaptured as ShareCommand).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                WhenErrors.noWhenBranchMatched()
                                return null
                            }
                            val initialValue = fourthCaptured
                            // NO_VALUE marks that no initial value was given, so the replay cache
                            // is cleared instead of refilled. A given initial value such as 0 is
                            // emitted with tryEmit, which does not suspend.
                            if (initialValue === FlowSymbols.NO_VALUE) {
                                shared.resetReplayCache()
                            } else {
                                shared.tryEmit(initialValue)
                            }
                        }
                    } else {
                        val upstream = secondCaptured as Flow<Any?>
                        resumeLabel = 1
                        // Collection runs until upstream completes or the coroutine is cancelled.
                        // Because case 2 drives this handler with collectLatest, a new command
                        // cancels it.
                        if (upstream.collect(shared, this) === lr) {
                            return lr
                        }
                    }
                }
                return Unit
            }
            2 -> {
                // Shares upstream into the shared flow according to the strategy in second.
                // Eagerly collects at once (label 1). Lazily waits on the subscription count and
                // then collects (labels 2 and 3). Any other strategy is driven by its command flow
                // (label 4).
                val upstream = thirdCaptured as Flow<Any?>
                val shared = fourthCaptured as MutableSharedFlow<Any?>
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    // Label 2 means the wait on the subscription count has finished, so control
                    // falls through to the collection below. Labels 1, 3 and 4 mean the work is
                    // done.
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val started = secondCaptured as SharingStarted
                    // Strategies are compared by identity with the shared eagerly and lazily
                    // instances, so any other object takes the command path.
                    if (started === SharingModes.eagerly) {
                        resumeLabel = 1
                        if (upstream.collect(shared, this) === lr) {
                            return lr
                        }
                        return Unit
                    }
                    if (started !== SharingModes.lazily) {
                        // distinctUntilChanged drops repeated commands, so two equal commands in a
                        // row do not restart the handler. collectLatest cancels the running
                        // handler each time a different command arrives.
                        val commands = CoroutineOps.distinctUntilChanged(started.command(shared.subscriptionCount))
                        // The handler is a case 1 lambda whose fourth slot receives this lambda's
                        // first slot, the initial value.
                        val commandHandler = MultiCaseSuspendLambda(upstream, shared, firstCaptured, null, 1)
                        resumeLabel = 4
                        if (CoroutineOps.collectLatest(commands, commandHandler, this) === lr) {
                            return lr
                        }
                        return Unit
                    }
                    val subscriptionCount = shared.subscriptionCount
                    // first suspends until an element of subscriptionCount satisfies
                    // SubscriptionPredicate, and then the collection at label 3 begins.
                    val predicate = SubscriptionPredicate(2, null, 0)
                    resumeLabel = 2
                    if (CoroutineOps.first(subscriptionCount, predicate, this) === lr) {
                        return lr
                    }
                }
                // Reached on the lazily path, both directly when first did not suspend and on
                // resume at label 2.
                resumeLabel = 3
                if (upstream.collect(shared, this) === lr) {
                    return lr
                }
                return Unit
            }
            // Builds a PointerEventBlock from this coroutine's context and the second to fourth
            // slots, passes it to Q on the receiver pointer scope, and returns Unit once Q
            // completes.
            3 -> {
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val pointerScope = firstCaptured as PointerInputScope
                    val coroutineContext: CoroutineContext = context
                    val block = PointerEventBlock(
                        coroutineContext, secondCaptured, thirdCaptured, fourthCaptured, null, 1
                    )
                    resumeLabel = 1
                    if (pointerScope.Q(block, this) === lr) {
                        return lr
                    }
                }
                return Unit
            }
            4 -> {
                // Copies the buffered input stream in fourth into the writer scope's channel,
                // using a ByteBuffer borrowed from the pool in third, one read per loop pass. The
                // buffer is recycled and the stream closed before the branch returns Unit or
                // rethrows.
                val input: InputStream = fourthCaptured as BufferedInputStream
                val pool = thirdCaptured as ObjectPool<ByteBuffer>
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                val buffer: ByteBuffer
                val scope: WriterScope
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the scope and buffer come back from the first two slots, where
                    // they were saved before the call to e. A failed write is recorded rather than
                    // thrown, so the channel can be closed with it.
                    buffer = secondCaptured as ByteBuffer
                    scope = firstCaptured as WriterScope
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = firstCaptured as WriterScope
                    buffer = pool.borrow()
                }
                if (failure == null) {
                    // Each pass clears the buffer, reads into its backing array, and retries while
                    // read returns 0. A negative count means end of stream and ends the loop with
                    // no failure.
                    readLoop@ while (true) {
                        var writeResult: Any? = null
                        try {
                            var read: Int
                            do {
                                (buffer as Buffer).clear()
                                // The array offset is added because a ByteBuffer may wrap part of
                                // a larger array. After clear, the position is 0 and remaining
                                // equals the capacity, so up to a full buffer is read into the
                                // start of its region.
                                read = input.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
                                if (read < 0) {
                                    break@readLoop
                                }
                            } while (read == 0)
                            (buffer as Buffer).position(buffer.position() + read)
                            (buffer as Buffer).flip()
                            // Before this, the position is advanced by the read count and the
                            // buffer flipped, so it exposes exactly the bytes just read. A read of
                            // 1000 bytes leaves position 0 and limit 1000.
                            val channel: ByteWriteChannel = scope.channel
                            // The scope and buffer are stored in slots before e is called, because
                            // locals are lost if the call suspends and the branch is re-entered at
                            // label 1.
                            firstCaptured = scope
                            secondCaptured = buffer
                            resumeLabel = 1
                            writeResult = channel.e(buffer, this)
                        } catch (e: Throwable) {
                            failure = e
                            break@readLoop
                        }
                        if (writeResult === lr) {
                            return lr
                        }
                    }
                }
                // A read or write failure closes the channel with that cause. If closing throws,
                // the buffer is still recycled and the stream closed before the new exception
                // propagates.
                if (failure != null) {
                    try {
                        scope.channel.close(failure)
                    } catch (e: Throwable) {
                        pool.recycle(buffer)
                        input.close()
                        throw e
                    }
                }
                // Normal end: the buffer goes back to the pool and the stream is closed. The
                // channel itself is not closed on this path.
                pool.recycle(buffer)
                input.close()
                return Unit
            }
            5 -> {
                // Same copy loop as case 4, but with a pooled byte array from the pool in third
                // and the plain input stream in fourth. n receives the array and the count, so no
                // position bookkeeping is needed.
                val input = fourthCaptured as InputStream
                val pool = thirdCaptured as ObjectPool<ByteArray>
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                val buffer: ByteArray
                val scope: WriterScope
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    buffer = secondCaptured as ByteArray
                    scope = firstCaptured as WriterScope
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = firstCaptured as WriterScope
                    buffer = pool.borrow()
                }
                if (failure == null) {
                    readLoop@ while (true) {
                        var writeResult: Any? = null
                        try {
                            var read: Int
                            do {
                                // Reads up to the whole array on each pass. A count of 0 retries,
                                // and a negative count ends the copy. For example, a read of 512
                                // bytes passes 512 as the length to n.
                                read = input.read(buffer, 0, buffer.size)
                                if (read < 0) {
                                    break@readLoop
                                }
                            } while (read == 0)
                            val channel: ByteWriteChannel = scope.channel
                            firstCaptured = scope
                            secondCaptured = buffer
                            resumeLabel = 1
                            writeResult = channel.n(buffer, read, this)
                        } catch (e: Throwable) {
                            failure = e
                            break@readLoop
                        }
                        if (writeResult === lr) {
                            return lr
                        }
                    }
                }
                if (failure != null) {
                    try {
                        scope.channel.close(failure)
                    } catch (e: Throwable) {
                        pool.recycle(buffer)
                        input.close()
                        throw e
                    }
                }
                pool.recycle(buffer)
                input.close()
                return Unit
            }
            6 -> {
                // Performs an HTTPS GET for the JsonRequest in first, with the headers in second.
                // A 200 response is parsed as a JSONObject and passed to the success callback in
                // third. Non-200 codes and exceptions are reported as text to the error callback
                // in fourth.
                val unit = Unit
                val onError = fourthCaptured as ErrorCallback
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                val failure: Exception
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        if (label == 3) {
                            ResultSupport.throwOnFailure(result)
                            return unit
                        }
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resuming after the success callback or the bad-code report: a failure that
                    // is an Exception is not rethrown but goes to the error callback at label 3. A
                    // successful resume returns Unit.
                    try {
                        ResultSupport.throwOnFailure(result)
                        return unit
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    try {
                        val connection: URLConnection = JsonRequest.urlOf(firstCaptured as JsonRequest).openConnection()
                        // The cast needs an HTTPS URL. Any other connection type makes it throw,
                        // and that exception is passed to the error callback.
                        val httpsConnection = connection as HttpsURLConnection
                        httpsConnection.requestMethod = "GET"
                        httpsConnection.setRequestProperty("Accept", "application/json")
                        // Each header key and value must be a String. Any other type throws a
                        // ClassCastException, which is also reported through the error callback.
                        for ((key, value) in secondCaptured as Map<*, *>) {
                            httpsConnection.setRequestProperty(key as String, value as String)
                        }
                        // Reading responseCode sends the request. Only exactly 200 counts as
                        // success, so a 204 or 301 is reported as a bad code.
                        val responseCode = httpsConnection.responseCode
                        if (responseCode == 200) {
                            val inputStream = httpsConnection.inputStream
                            val reader = BufferedReader(InputStreamReader(inputStream))
                            val builder = StringBuilder()
                            try {
                                // Lines are joined with no separator, so the parsed text is the
                                // body with its line breaks removed.
                                while (true) {
                                    val line = reader.readLine() ?: break
                                    builder.append(line)
                                }
                            } catch (e: Exception) {
                                // A read failure disconnects before rethrowing. The reader and
                                // stream are closed either way, and the rethrown exception reaches
                                // the error callback through the outer catch.
                                httpsConnection.disconnect()
                                throw e
                            } finally {
                                reader.close()
                                inputStream.close()
                            }
                            // A body that is not a JSON object throws JSONException, which is also
                            // reported through the error callback.
                            val json = JSONObject(builder.toString())
                            val onSuccess = thirdCaptured as JsonSuccessCallback
                            resumeLabel = 1
                            if (onSuccess.invoke(json, this) === lr) {
                                return lr
                            }
                            return unit
                        }
                        // For example, a 404 response produces the message "Bad response code:
                        // 404".
                        val message = "Bad response code: $responseCode"
                        resumeLabel = 2
                        onError.invoke(message, this)
                        if (unit === lr) {
                            return lr
                        }
                        return unit
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // The exception message is preferred. When it is null, toString is used instead,
                // which includes at least the class name.
                val message = failure.message
                val errorText = message ?: failure.toString()
                resumeLabel = 3
                onError.invoke(errorText, this)
                if (unit === lr) {
                    return lr
                }
                return unit
            }
            7 -> {
                // Runs the block in fourth inside coroutineScope on the lock in third. First and
                // second keep the mutex and block across suspension, and every exit after the call
                // to a returns, whether normal or by exception, reaches an unlock.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                lateinit var mutex: Mutex
                run locked@{
                    val block: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                // Label 2 resumes after the scoped block. On failure it unlocks
                                // before rethrowing. On success it falls through to the unlock at
                                // the end.
                                mutex = firstCaptured as Mutex
                                try {
                                    ResultSupport.throwOnFailure(result)
                                    return@locked
                                } catch (e: Throwable) {
                                    mutex.unlock(null)
                                    throw e
                                }
                            }
                            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        block = secondCaptured
                        mutex = firstCaptured as Mutex
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ResultSupport.throwOnFailure(result)
                        val lock = thirdCaptured as SuspendMutex
                        block = fourthCaptured
                        // The lock and block are saved before a is called, since label 1 reloads
                        // them from these slots.
                        firstCaptured = lock
                        secondCaptured = block
                        resumeLabel = 1
                        if (lock.a(this) === lr) {
                            return lr
                        }
                        mutex = lock
                    }
                    var scopeResult: Any? = null
                    try {
                        // Second is cleared once the block is captured in ScopedBlockLambda, so
                        // the suspended state keeps only the mutex.
                        val scoped = ScopedBlockLambda(block, null, 2)
                        firstCaptured = mutex
                        secondCaptured = null
                        resumeLabel = 2
                        // coroutineScope waits for every child the block launches before it
                        // returns.
                        scopeResult = ScopeBuilders.coroutineScope(scoped, this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    if (scopeResult === lr) {
                        return lr
                    }
                }
                mutex.unlock(null)
                return Unit
            }
            8 -> {
                // Runs androidx.lifecycle.f, built from the lifecycle handle, stage, receiver
                // scope and block, on the main dispatcher's immediate variant. That variant skips
                // a redispatch when the caller is already on the main thread.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = firstCaptured as CoroutineScope
                    val immediate = MainDispatcherHolder.dispatcher.immediate
                    val repeating = androidx.lifecycle.f(
                        secondCaptured as LifecycleHandle,
                        thirdCaptured as LifecycleStage,
                        scope,
                        fourthCaptured as SuspendBlock,
                        null
                    )
                    resumeLabel = 1
                    if (CoroutineOps.withContext(immediate, repeating, this) === lr) {
                        return lr
                    }
                }
                return Unit
            }
            9 -> {
                // Runs the block in fourth inside a transaction context, then resumes the
                // continuation in third with the block's value, so whoever waits on that
                // continuation receives it.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                val continuation: Continuation<Any?>
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = firstCaptured as Continuation<Any?>
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    // The receiver scope must carry a ContinuationInterceptor; without one, the
                    // cast fails.
                    val element = (firstCaptured as CoroutineScope).coroutineContext[ContinuationInterceptor]
                    val interceptor = element as ContinuationInterceptor
                    val database = secondCaptured as MetricsDb_Impl
                    val transactionElement = RoomTransactionElement(interceptor)
                    val suspendingTransactionId: ThreadLocal<Int> = database.suspendingTransactionId
                    // The identity hash of this transaction element serves as the id, paired with
                    // the database's suspendingTransactionId thread-local in a
                    // ThreadLocalIdElement.
                    val transactionId: Int = System.identityHashCode(transactionElement)
                    val idElement = ThreadLocalIdElement(transactionId, suspendingTransactionId)
                    // The context keeps the scope's interceptor, so the block stays on the same
                    // dispatcher, and adds the transaction and id elements to it.
                    val transactionContext = interceptor.plus(transactionElement).plus(idElement)
                    continuation = thirdCaptured as Continuation<Any?>
                    val block = fourthCaptured as SuspendBlock
                    // The target continuation is saved in first, so label 1 can resume it after
                    // withContext completes.
                    firstCaptured = continuation
                    resumeLabel = 1
                    outcome = CoroutineOps.withContext(transactionContext, block, this)
                    if (outcome === lr) {
                        return lr
                    }
                }
                // Only a successful result reaches this call; a failure is thrown by
                // throwOnFailure above instead.
                continuation.resumeWith(Result.success(outcome))
                return Unit
            }
            10 -> {
                // Builds a PointerGestureLambda from the second slot, the receiver pointer scope
                // and the third and fourth slots. It runs inside coroutineScope, so its children
                // finish before this branch returns Unit.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val pointerScope = firstCaptured as PointerInputScope
                    val gesture = PointerGestureLambda(secondCaptured, pointerScope, thirdCaptured, fourthCaptured, null, 5)
                    resumeLabel = 1
                    if (ScopeBuilders.coroutineScope(gesture, this) === lr) {
                        return lr
                    }
                }
                return Unit
            }
            11 -> {
                // Logs the listener name from second, then calls a on the listener in first with
                // the ad in third, the load failure in fourth, and this as the continuation.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    Logging.debug("Invoking function [onAdFailedToLoad] on listener [", secondCaptured as String, "]", null)
                    val listener = firstCaptured as ads_mobile_sdk.jc1
                    val ad = thirdCaptured as ads_mobile_sdk.av0
                    val failure = fourthCaptured as AdLoadFailure
                    resumeLabel = 1
                    if (listener.a(ad, failure, this) === lr) {
                        return lr
                    }
                }
                return Unit
            }
            12 -> {
                // Waits for the result of sb.a for the initializer and adapter set, then passes it
                // to the listener's onAdapterInitializationComplete. The listener is kept in
                // fourth across the suspension and reloaded from there at label 1.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                val listener: OnAdapterInitializationCompleteListener
                val status: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    listener = fourthCaptured as OnAdapterInitializationCompleteListener
                    ResultSupport.throwOnFailure(result)
                    status = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    listener = firstCaptured as OnAdapterInitializationCompleteListener
                    val initializer = secondCaptured as ads_mobile_sdk.sb
                    val adapters = thirdCaptured as Set<*>
                    fourthCaptured = listener
                    resumeLabel = 1
                    status = ads_mobile_sdk.sb.a(initializer, adapters, this)
                    if (status === lr) {
                        return lr
                    }
                }
                // The result must be an InitializationStatus; any other value fails the cast.
                listener.onAdapterInitializationComplete(status as InitializationStatus)
                return Unit
            }
            13 -> {
                // Calls qn0.a with the component in first, the request info in second, the
                // component's f, and b of the object in third. onPause on the object in fourth
                // runs only after that call completes without throwing.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val component = firstCaptured as ads_mobile_sdk.kn
                    val requestInfo = secondCaptured as ads_mobile_sdk.sy0
                    val settings = component.f
                    val signals = (thirdCaptured as ads_mobile_sdk.eo0).b()
                    resumeLabel = 1
                    if (ads_mobile_sdk.qn0.a(component, requestInfo, settings, signals, this) === lr) {
                        return lr
                    }
                }
                (fourthCaptured as ads_mobile_sdk.cy0).onPause()
                return Unit
            }
            14 -> {
                // Three steps run in order. First a delay, read from the flag
                // gads:flag_update_delay_sec with 60 seconds as the default. Then an await on D of
                // the consent strings provider. Then vz.d on the provider, whose result, as
                // JsonMap?, goes with the reporter and target to gr0.a at label 4.
                val loader = thirdCaptured as ads_mobile_sdk.bk1
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                lateinit var reporter: ads_mobile_sdk.gr0
                lateinit var target: ads_mobile_sdk.ue1
                var consentResult: Any? = null
                run fetched@{
                    run awaited@{
                        // The nested run labels let each resume point rejoin the straight path.
                        // Label 1 continues to the await, label 2 to the vz.d call, label 3
                        // restores the reporter and target and jumps to the final call, and label
                        // 4 is done.
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label != 3) {
                                        if (label == 4) {
                                            ResultSupport.throwOnFailure(result)
                                            return Unit
                                        }
                                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                    target = secondCaptured as ads_mobile_sdk.ue1
                                    reporter = firstCaptured as ads_mobile_sdk.gr0
                                    ResultSupport.throwOnFailure(result)
                                    consentResult = result
                                    return@fetched
                                }
                                ResultSupport.throwOnFailure(result)
                                return@awaited
                            }
                            ResultSupport.throwOnFailure(result)
                        } else {
                            ResultSupport.throwOnFailure(result)
                            val flags = loader.f.s
                            val defaultDelay = StdlibUtils.toDuration(60, DurationUnitValue.SECONDS)
                            val delayValue = (flags.a(
                                "gads:flag_update_delay_sec",
                                BoxedDuration(defaultDelay),
                                ads_mobile_sdk.fo.`a$23`
                            ) as BoxedDuration).rawValue
                            resumeLabel = 1
                            if (Delays.delay(delayValue, this) === lr) {
                                return lr
                            }
                        }
                        val provider = loader.p
                        // A null provider is reported as an uninitialized lateinit named
                        // consentStringsProvider, and then a NullPointerException is thrown. The
                        // field is read and checked again after the await.
                        if (provider == null) {
                            LateinitErrors.uninitialized("consentStringsProvider")
                            throw NullPointerException()
                        }
                        val ready = provider.D
                        resumeLabel = 2
                        if (ready.await(this) === lr) {
                            return lr
                        }
                    }
                    reporter = loader.i
                    target = fourthCaptured as ads_mobile_sdk.ue1
                    val provider = loader.p
                    if (provider == null) {
                        LateinitErrors.uninitialized("consentStringsProvider")
                        throw NullPointerException()
                    }
                    // The reporter and target are saved because vz.d may suspend, and label 3
                    // restores them from these slots.
                    firstCaptured = reporter
                    secondCaptured = target
                    resumeLabel = 3
                    consentResult = ads_mobile_sdk.vz.d(provider, this)
                    if (consentResult === lr) {
                        return lr
                    }
                }
                val consent = consentResult as JsonMap?
                firstCaptured = null
                // Both scratch slots are cleared before the final call, so the suspended state no
                // longer holds the reporter and target, which are passed directly.
                secondCaptured = null
                resumeLabel = 4
                if (ads_mobile_sdk.gr0.a(reporter, target, consent, this) === lr) {
                    return lr
                }
                return Unit
            }
            15 -> {
                // Creates an ad from the ad JSON and request through the loader's c, stores it in
                // the holder, and for immersive video may pass it to wt1.a. The loader and JSON
                // are reloaded from first and second on every entry.
                val adJson = secondCaptured as JsonMap?
                val loader = firstCaptured as ads_mobile_sdk.wt1
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                val created: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultSupport.throwOnFailure(result)
                            return Unit
                        }
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    created = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val factory = loader.c
                    val request = thirdCaptured as ads_mobile_sdk.ve2
                    resumeLabel = 1
                    created = factory.a(adJson, request, this)
                    if (created === lr) {
                        return lr
                    }
                }
                // A null result ends the branch with Unit and leaves the holder unchanged.
                val ad = created as ads_mobile_sdk.cy0?
                if (ad != null) {
                    val holder = fourthCaptured as ads_mobile_sdk.it1
                    // j and k receive the ad, and l and m each receive a separate call to d on the
                    // ad.
                    holder.j = ad
                    holder.k = ad
                    holder.l = ad.d()
                    holder.m = ad.d()
                    val flags = loader.f
                    // The immersive check defaults to enabled; only when the flag is true is the
                    // ad JSON inspected.
                    if (flags.a("gads:immersive_video_ads:enabled", true, ads_mobile_sdk.fo.a) as Boolean) {
                        var video: JsonMap? = null
                        if (adJson != null) {
                            // A missing or malformed video entry is caught and treated as no
                            // video.
                            try {
                                video = adJson.getObject("video")
                            } catch (e: Exception) {
                            }
                        }
                        if (video != null) {
                            val flagList = ads_mobile_sdk.bw2.e(video, "flags")
                            if (flagList != null) {
                                val size = flagList.elements.size
                                var index = 0
                                // Scans the flags for the first entry whose key is
                                // afma_video_player_type. Entries that are null or carry other
                                // keys are skipped, and the scan stops at that first match
                                // whatever its value.
                                while (index < size) {
                                    val flag = ads_mobile_sdk.bw2.a(flagList, index)
                                    if (flag == null || ads_mobile_sdk.bw2.a(flag, "key", "") != "afma_video_player_type") {
                                        index++
                                        continue
                                    }
                                    try {
                                        // Only a value that parses to 3 leads to wt1.a. Any other
                                        // number, the empty default or non-numeric text ends the
                                        // scan. For flags [{key: x}, {key: afma_video_player_type,
                                        // value: "3"}], the first entry is skipped and the second
                                        // triggers the call.
                                        if (Integer.parseInt(ads_mobile_sdk.bw2.a(flag, "value", "")) != 3) {
                                            break
                                        }
                                    } catch (e: NumberFormatException) {
                                        break
                                    }
                                    resumeLabel = 2
                                    if (ads_mobile_sdk.wt1.a(loader, holder, ad, this) === lr) {
                                        return lr
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            16 -> {
                // Passes the key in second, the value in third and the UUID in fourth to ue1.a on
                // the store in first, and returns that call's result rather than Unit, whether it
                // is a value or the suspended marker.
                var outcome: Any? = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label == 1) {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    val store = firstCaptured as ads_mobile_sdk.ue1
                    val key = secondCaptured as String
                    val value = thirdCaptured as String
                    val id = fourthCaptured as UUID
                    resumeLabel = 1
                    val stored = ads_mobile_sdk.ue1.a(store, key, value, id, this)
                    if (stored !== outcome) {
                        outcome = stored
                    }
                }
                return outcome
            }
            17 -> {
                val unit = Unit
                // Loads the request in fourth through on2.a on the service in third inside a span,
                // filling metadata on the service's context first. Failures are classified and
                // rethrown, and the span is closed on every path once it is open.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                var failure: Throwable? = null
                lateinit var closedSpan: ads_mobile_sdk.rg3
                lateinit var reportingSpan: ads_mobile_sdk.rg3
                run finished@{
                    if (label == 0) {
                        ResultSupport.throwOnFailure(result)
                        val service = thirdCaptured as ads_mobile_sdk.on2
                        val tracer = service.e
                        val spanName = ads_mobile_sdk.fw0.CUI_NAME_ADREQUEST
                        val attributes = SingletonLists.listOf(service.g_2.toString())
                        val traceContext = service.c
                        val request = fourthCaptured as LoadRequest
                        // Without an active trace a new span is opened through the tracer.
                        val traced = ads_mobile_sdk.hh3.b().a == null
                        // Labels 1 and 2 only record which way the span was opened; both resume
                        // the same way.
                        if (traced) {
                            closedSpan = ads_mobile_sdk.ux2.a(tracer, spanName, attributes, traceContext)
                        } else {
                            closedSpan = ads_mobile_sdk.hh3.a(spanName, DefaultAttributes.EMPTY, true)
                        }
                        var loadResult: Any? = null
                        try {
                            // A null request-details object or null labels become empty strings in
                            // the metadata, and f is always set to false.
                            val metadata = service.c.a
                            metadata.a = service.f
                            metadata.c = service.g_2
                            val requestDetails = service.h
                            val primary: String? = requestDetails?.primaryLabel()
                            metadata.b = primary ?: ""
                            val requestDetailsAgain = service.h
                            metadata.f = false
                            val secondary: String? = requestDetailsAgain?.secondaryLabel
                            metadata.g = secondary ?: ""
                            // The same span goes into both slots, once as the span that records
                            // errors and once as the span to close. Labels 1 and 2 read them back
                            // separately.
                            firstCaptured = closedSpan
                            secondCaptured = closedSpan
                            resumeLabel = if (traced) 1 else 2
                            loadResult = ads_mobile_sdk.on2.a(service, request, this)
                        } catch (e: Throwable) {
                            // A synchronous failure skips the resume path and goes straight to
                            // error handling with this span.
                            failure = e
                            reportingSpan = closedSpan
                            return@finished
                        }
                        if (loadResult !== lr) {
                            return@finished
                        }
                        return lr
                    }
                    if (label != 1 && label != 2) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    closedSpan = secondCaptured as ads_mobile_sdk.rg3
                    reportingSpan = firstCaptured as ads_mobile_sdk.rg3
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val error = failure
                // The span first records the error through b, and es3 is rethrown unchanged.
                // Otherwise a also runs on the span and the error is wrapped: a timeout becomes
                // uw0, another cancellation becomes ou0, mv0 stays as is, and anything else
                // becomes tu0.
                if (error != null) {
                    try {
                        reportingSpan.b(error)
                        if (error is ads_mobile_sdk.es3) {
                            throw error
                        }
                        reportingSpan.a(error)
                        // The timeout check must come before the cancellation check, because
                        // TimeoutCancellationException is itself a CancellationException. With the
                        // checks reversed, timeouts would become ou0.
                        if (error is TimeoutCancellationException) {
                            throw ads_mobile_sdk.uw0(error)
                        }
                        if (error is CancellationException) {
                            throw ads_mobile_sdk.ou0(error)
                        }
                        if (error is ads_mobile_sdk.mv0) {
                            throw error
                        }
                        throw ads_mobile_sdk.tu0(error)
                    } catch (e: Throwable) {
                        // The finally closes the span with the exception that is leaving, and then
                        // that exception propagates.
                        try {
                            throw e
                        } finally {
                            Closeables.closeFinally(closedSpan, e)
                        }
                    }
                }
                // On success, the span is closed with no cause.
                Closeables.closeFinally(closedSpan, null)
                return unit
            }
            18 -> {
                // Logs the listener name from second, then calls a on the listener in first with
                // the event name in third and the data in fourth.
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    Logging.debug("Invoking function [onAppEvent] on listener [", secondCaptured as String, "]", null)
                    val listener = firstCaptured as ads_mobile_sdk.ac1
                    val name = thirdCaptured as String
                    val data = fourthCaptured as String
                    resumeLabel = 1
                    if (listener.a(name, data, this) === lr) {
                        return lr
                    }
                }
                return Unit
            }
            // Cases 19 to 26 delegate to private helpers that follow the same label protocol and
            // slot conventions.
            19 -> return this.applyWebViewProfile(result)
            20 -> return this.syncIlrdEvents(result)
            21 -> return this.handleTouchEvent(result)
            22 -> return this.fetchInitResponse(result)
            23 -> return this.withMutexLock(result)
            24 -> return this.runRendererJobs(result)
            25 -> return this.finishVastActivity(result)
            26 -> return this.launchVastRender(result)
            else -> {
                // Any caseId not matched above runs here. It passes the model in b_3 of the native
                // ad in first, sized by the third and fourth slots, to errors.f.m, and publishes
                // the object it returns to the ad's g state. A failure destroys both.
                val nativeAd = firstCaptured as com.moloco.sdk.internal.publisher.nativead.p
                val lr = COROUTINE_SUSPENDED
                val label = resumeLabel
                var renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.w? = null
                // done skips teardown, failed runs it, and created jumps to publishing. The
                // published value stays null when there is no model.
                run done@{
                    run failed@{
                        run created@{
                            var created: Any? = null
                            if (label != 0) {
                                if (label != 1) {
                                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                try {
                                    ResultSupport.throwOnFailure(result)
                                    created = result
                                } catch (e: Exception) {
                                    // Only Exception subclasses are caught in this branch; any
                                    // other Throwable propagates without teardown.
                                    return@failed
                                }
                            } else {
                                ResultSupport.throwOnFailure(result)
                                try {
                                    val ad = nativeAd.b_3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0?
                                    if (ad == null) {
                                        // With no model, null is published and the branch ends
                                        // normally.
                                        return@created
                                    }
                                    val context = secondCaptured as Context
                                    val services = nativeAd.c as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2
                                    val options = nativeAd.d as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m
                                    val width = thirdCaptured as Int?
                                    val widthValue: Int = width ?: 0
                                    var heightValue = 0
                                    val height = fourthCaptured as Int?
                                    if (height != null) {
                                        heightValue = height
                                    }
                                    val locator = com.moloco.sdk.service_locator.i(7)
                                    val countdown = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.c(6)
                                    // The label is set before m, so a suspended call resumes at
                                    // label 1, where the resumed value or its failure is handled.
                                    resumeLabel = 1
                                    created = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.f.m(
                                        ad, context, services, options, widthValue, heightValue, locator, countdown, false, this
                                    )
                                    if (created === lr) {
                                        return lr
                                    }
                                } catch (e: Exception) {
                                    return@failed
                                }
                            }
                            try {
                                renderer = created as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.w?
                            } catch (e: Exception) {
                                return@failed
                            }
                        }
                        try {
                            (nativeAd.g as MutableStateValue).setValue(renderer)
                            return@done
                        } catch (e: Exception) {
                        }
                    }
                    // Teardown destroys the object from m if there is one, and always destroys the
                    // native ad.
                    renderer?.destroy()
                    nativeAd.destroy()
                }
                return Unit
            }
        }
    }

    /**
     * Takes the repository's mutex p and, while holding it, runs IlrdEventsRepository.b on the
     * repository in third. It then unlocks and runs an a_2 block, built from fourth and the
     * repository, on the main dispatcher. Label 1 follows the call to a on the mutex, label 2
     * follows b, and label 3 follows the main-thread block.
     */
    private fun syncIlrdEvents(result: Any?): Any? {
        val ilrdEventsRepository = this.thirdCaptured as IlrdEventsRepository
        val label = resumeLabel
        val lr = COROUTINE_SUSPENDED
        lateinit var mutex: Mutex
        run locked@{
            val lockedRepository: IlrdEventsRepository
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label == 3) {
                            ResultSupport.throwOnFailure(result)
                            return Unit
                        }
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    mutex = firstCaptured as Mutex
                    try {
                        ResultSupport.throwOnFailure(result)
                        // On label 2, success jumps to the unlock, and a failure unlocks first and
                        // then rethrows.
                        return@locked
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                lockedRepository = secondCaptured as IlrdEventsRepository
                mutex = firstCaptured as Mutex
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                val repositoryMutex = ilrdEventsRepository.p
                mutex = repositoryMutex
                this.firstCaptured = mutex
                // The mutex and repository are saved so that label 1 can reload them.
                this.secondCaptured = ilrdEventsRepository
                this.resumeLabel = 1
                if (repositoryMutex.a(this) === lr) {
                    return lr
                }
                lockedRepository = ilrdEventsRepository
            }
            var flushResult: Any? = null
            try {
                firstCaptured = mutex
                // Second is cleared before b, because the repository is passed directly and
                // nothing needs it after resume.
                secondCaptured = null
                resumeLabel = 2
                flushResult = IlrdEventsRepository.b(lockedRepository, this)
            } catch (e: Throwable) {
                mutex.unlock(null)
                throw e
            }
            if (flushResult === lr) {
                return lr
            }
        }
        // The lock is released before switching to the main dispatcher, so the main-thread block
        // never runs while holding it.
        mutex.unlock(null)
        val mainDispatcher = MainDispatcherHolder.dispatcher
        val block = com.moloco.sdk.acm.services.a_2(fourthCaptured, ilrdEventsRepository, null, 3)
        // First is cleared because only label 3 remains, and it needs nothing from the slots.
        firstCaptured = null
        resumeLabel = 3
        if (CoroutineOps.withContext(mainDispatcher, block, this) === lr) {
            return lr
        }
        return Unit
    }

    /**
     * Handles a non-null MotionEvent in first whose action is 0, which is ACTION_DOWN. It records
     * the tracked event with the current time and passes the click geometry to the click service.
     * Any other action, or a null event, returns Unit at once.
     */
    private fun handleTouchEvent(result: Any?): Any? {
        val label = resumeLabel
        val unit = Unit
        if (label != 0) {
            if (label == 1) {
                ResultSupport.throwOnFailure(result)
                return unit
            }
            StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultSupport.throwOnFailure(result)
        val event = firstCaptured as MotionEvent?
        if (event != null) {
            val view = secondCaptured as View
            val publisher = thirdCaptured as com.moloco.sdk.internal.publisher.s0
            val linkHandler = fourthCaptured as LinkHandler
            val clickService = publisher.l
            val trackingData = publisher.q
            val trackedEvent = trackingData.g as String?
            val clickThroughTarget = trackingData.f as String?
            val eventBuilder = publisher.r
            // The label is set before the action test. The only suspending call is a on the click
            // service, and label 1 returns Unit when it resumes.
            resumeLabel = 1
            val tracker = com.moloco.sdk.internal.h0.a.getValue() as com.moloco.sdk.internal.g0
            val action = event.action
            val lr = COROUTINE_SUSPENDED
            var outcome: Any?
            if (action == 0) {
                // getLocationOnScreen fills index 0 with the view's screen x and index 1 with its
                // screen y.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // The click info holds the view's screen origin, height and width, and the tap in
                // screen coordinates. A view at (100, 200) tapped at local (15.7, 30.2) gives 115
                // and 230, since toInt truncates.
                val clickInfo = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a_2(
                    IntArrayUtils.first(location),
                    IntArrayUtils.last(location),
                    view.height,
                    view.width,
                    (event.x + IntArrayUtils.first(location)).toInt(),
                    (event.y + IntArrayUtils.last(location)).toInt()
                )
                if (trackedEvent != null) {
                    tracker.a(trackedEvent, System.currentTimeMillis(), null)
                }
                // Without a click-through target nothing is sent to the click service, but the
                // tracked event is still recorded.
                if (clickThroughTarget != null) {
                    outcome = clickService.a(clickThroughTarget, clickInfo, eventBuilder, linkHandler, this)
                    // A result from the click service that is not the suspended marker is replaced
                    // with Unit.
                    if (outcome !== lr) {
                        outcome = unit
                    }
                } else {
                    outcome = unit
                }
            } else {
                outcome = unit
            }
            if (outcome === lr) {
                return lr
            }
        }
        return unit
    }

    /**
     * Logs the start of an async fetch, then calls b on the init service in first with the app
     * key, mediation info, metrics recorder and true. The call's result is dropped and Unit is
     * returned.
     */
    private fun fetchInitResponse(result: Any?): Any? {
        val label = resumeLabel
        if (label != 0) {
            if (label != 1) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            MolocoLogger.info("InitService", "Async fetching init response")
            val initService = firstCaptured as com.moloco.sdk.internal.services.init.r
            val appKey = secondCaptured as String
            val mediationInfo = thirdCaptured as MediationInfo
            val recorder = fourthCaptured as MetricsRecorder
            resumeLabel = 1
            val outcome = initService.b(appKey, mediationInfo, recorder, true, this)
            val lr = COROUTINE_SUSPENDED
            if (outcome === lr) {
                return lr
            }
        }
        return Unit
    }

    /**
     * Holds the mutex in third while running the suspending action in fourth, and returns the
     * action's result. unlock runs whether the action returns or throws once the call to a on the
     * mutex has returned.
     */
    private fun withMutexLock(result: Any?): Any? {
        // Starts as the incoming result, so on resume at label 2 the value the action resumed with
        // is the one returned.
        var outcome: Any? = result
        val label = resumeLabel
        val lr = COROUTINE_SUSPENDED
        lateinit var mutex: Mutex
        run locked@{
            val action: (Any?) -> Any?
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        mutex = firstCaptured as Mutex
                        try {
                            ResultSupport.throwOnFailure(result)
                            return@locked
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Label 1 restores the action and mutex that were saved before a was called.
                action = secondCaptured as (Any?) -> Any?
                mutex = firstCaptured as Mutex
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                mutex = thirdCaptured as Mutex
                action = fourthCaptured as (Any?) -> Any?
                firstCaptured = mutex
                secondCaptured = action
                resumeLabel = 1
                if (mutex.a(this) === lr) {
                    return lr
                }
            }
            var actionResult: Any? = null
            try {
                firstCaptured = mutex
                // Second is cleared before the action runs, because only the mutex is needed
                // afterwards.
                secondCaptured = null
                resumeLabel = 2
                // The action receives this continuation as its only argument, which is how a
                // suspending function value is called with an explicit continuation.
                actionResult = action.invoke(this)
            } catch (e: Throwable) {
                mutex.unlock(null)
                throw e
            }
            if (actionResult === lr) {
                return lr
            }
            outcome = actionResult
        }
        mutex.unlock(null)
        return outcome
    }

    /**
     * Launches two a_2 jobs in the receiver scope, built from the renderer and tracker and
     * differing only in their last argument, 0 and 1. It then sets the showing state to true and
     * waits on StaticAdActivity's launcher a. Afterwards it cancels both jobs, sets the state to
     * false and rethrows any failure.
     */
    private fun runRendererJobs(result: Any?): Any? {
        val tracker = fourthCaptured as com.moloco.sdk.internal.publisher.z0
        val renderer = secondCaptured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b
        val showingState = renderer.f
        val label = resumeLabel
        val jobs: List<Job>
        var failure: Throwable? = null
        if (label != 0) {
            if (label != 1) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            jobs = firstCaptured as List<Job>
            try {
                ResultSupport.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            ResultSupport.throwOnFailure(result)
            val scope = firstCaptured as CoroutineScope
            jobs = ArrayLists.listOf(
                arrayOf(
                    CoroutineOps.launch(
                        scope, null,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a_2(renderer, tracker, null, 0), 3
                    ),
                    CoroutineOps.launch(
                        scope, null,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a_2(renderer, tracker, null, 1), 3
                    )
                )
            )
            try {
                showingState.updateState(null, true)
                val launcher = StaticAdActivity.b_3
                val context = renderer.a
                val adData = renderer.d
                // A bound reference to the renderer's onClose method, passed to the launcher as
                // the close callback.
                val onClose = com.moloco.sdk.internal.publisher.nativead.b(
                    0, renderer,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b::class.java,
                    "onClose", "onClose()V", 0, 1
                )
                val options = thirdCaptured as StaticAdOptions
                val listener = renderer.b
                // The jobs are saved so that label 1 can cancel them after the launcher resumes.
                firstCaptured = jobs
                resumeLabel = 1
                val shown = launcher.a(context, adData, onClose, options, listener, this)
                val lr = COROUTINE_SUSPENDED
                if (shown === lr) {
                    return lr
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Cleanup runs after both normal completion and failure: both jobs are cancelled and the
        // showing state reset before a recorded failure is rethrown.
        for (job in jobs) {
            job.cancel(null)
        }
        showingState.updateState(null, false)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Stores the value in first and the ad's h in VastActivity's static fields, then runs a
     * VastCoroutineBlock in coroutineScope. Whatever the outcome, it then finishes the activity
     * and clears those fields. It returns the block's result as Job?, or rethrows the failure.
     */
    private fun finishVastActivity(result: Any?): Any? {
        val label = resumeLabel
        var outcome: Any? = result
        var failure: Throwable? = null
        if (label != 0) {
            if (label != 1) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultSupport.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            ResultSupport.throwOnFailure(result)
            try {
                VastActivity.f_2 = firstCaptured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2
                val ad = secondCaptured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a0
                VastActivity.g = ad.h
                val block = VastCoroutineBlock(thirdCaptured as VastDisplayOptions, fourthCaptured as Context, ad, null)
                resumeLabel = 1
                outcome = ScopeBuilders.coroutineScope(block, this)
            } catch (e: Throwable) {
                failure = e
            }
            val lr = COROUTINE_SUSPENDED
            // Suspends only when no failure has occurred; a failure skips straight to teardown.
            if (failure == null && outcome === lr) {
                return lr
            }
        }
        var job: Job? = null
        if (failure == null) {
            try {
                // A result that is not a Job fails the cast and is treated as a failure, so
                // teardown still runs before it is thrown.
                job = outcome as Job?
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Tear down the activity and its shared state whether the block finished or failed.
        val activity: Activity? = VastActivity.e.get() as VastActivity?
        activity?.finish()
        // The static fields are cleared after finish, so a later run starts with them null.
        VastActivity.h_2 = null
        VastActivity.f_2 = null
        VastActivity.g = null
        com.facebook.bolts.c.f()
        if (failure != null) {
            throw failure
        }
        return job
    }

    /**
     * Runs a VastCoroutineBlock, built from the video player, the string and the two y values, on
     * the n0.a dispatcher, and returns Unit once it finishes.
     */
    private fun launchVastRender(result: Any?): Any? {
        val label = resumeLabel
        if (label != 0) {
            if (label != 1) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val dispatcher = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n0.a
            val block = VastCoroutineBlock(
                firstCaptured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.e,
                secondCaptured as String,
                thirdCaptured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y,
                fourthCaptured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y,
                null
            )
            resumeLabel = 1
            val outcome = CoroutineOps.withContext(dispatcher, block, this)
            val lr = COROUTINE_SUSPENDED
            if (outcome === lr) {
                return lr
            }
        }
        return Unit
    }

    /**
     * Takes the owner's mutex m and, while holding it, runs an iq3 block for the profile name
     * GMA_WEBVIEW_PROFILE in the owner's context d, then unlocks. The owner comes from fourth. The
     * mutex, owner and name are kept in the first three slots while a is pending.
     */
    private fun applyWebViewProfile(result: Any?): Any? {
        val label = resumeLabel
        val lr = COROUTINE_SUSPENDED
        lateinit var mutex: Mutex
        run locked@{
            val profileName: String
            val profileOwner: ads_mobile_sdk.yq3
            if (label != 0) {
                if (label != 1) {
                    // Label 2 resumes after withContext: success jumps to the unlock, and a
                    // failure unlocks and then rethrows.
                    if (label == 2) {
                        mutex = firstCaptured as Mutex
                        try {
                            ResultSupport.throwOnFailure(result)
                            return@locked
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                profileName = thirdCaptured as String
                profileOwner = secondCaptured as ads_mobile_sdk.yq3
                mutex = firstCaptured as Mutex
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                profileOwner = fourthCaptured as ads_mobile_sdk.yq3
                val ownerMutex = profileOwner.m
                mutex = ownerMutex
                firstCaptured = mutex
                secondCaptured = profileOwner
                profileName = "GMA_WEBVIEW_PROFILE"
                // The name is stored in third as well as in a local, because label 1 rebuilds the
                // local from this slot.
                thirdCaptured = "GMA_WEBVIEW_PROFILE"
                resumeLabel = 1
                if (ownerMutex.a(this) === lr) {
                    return lr
                }
            }
            try {
                val ownerContext: CoroutineContext = profileOwner.d
                val block = ads_mobile_sdk.iq3(profileOwner, profileName, null, 1)
                firstCaptured = mutex
                // Second and third are cleared once the block holds the owner and name.
                secondCaptured = null
                thirdCaptured = null
                resumeLabel = 2
                if (CoroutineOps.withContext(ownerContext, block, this) === lr) {
                    return lr
                }
            } catch (e: Throwable) {
                // A failure thrown synchronously while building the block or entering withContext
                // releases the lock before propagating.
                mutex.unlock(null)
                throw e
            }
        }
        mutex.unlock(null)
        return Unit
    }

    /**
     * Builds the fresh instance that each invocation runs, copying the slots the case reads as
     * inputs. For cases 0, 1, 3, 4, 5, 8, 9, 10, 16 and 24 the value argument becomes
     * firstCaptured; all other cases ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> MultiCaseSuspendLambda(secondCaptured, thirdCaptured, fourthCaptured, completion, 0)
                .also { it.firstCaptured = value }
            1 -> MultiCaseSuspendLambda(secondCaptured, thirdCaptured, fourthCaptured, completion, 1)
                .also { it.firstCaptured = value }
            // Case 2 passes first through as the initial value, not the invocation value.
            2 -> MultiCaseSuspendLambda(
                secondCaptured as SharingStarted,
                thirdCaptured as Flow<*>,
                fourthCaptured as MutableSharedFlow<*>,
                firstCaptured,
                completion
            )
            3 -> MultiCaseSuspendLambda(secondCaptured, thirdCaptured, fourthCaptured, completion, 3)
                .also { it.firstCaptured = value }
            4 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, completion, 4)
                .also { it.firstCaptured = value }
            5 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, completion, 5)
                .also { it.firstCaptured = value }
            // Cases built with all four slots take their first slot from the template, not from
            // the value argument.
            6 -> MultiCaseSuspendLambda(firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, completion, 6)
            // Cases 7, 14, 17, 20 and 23 copy only third and fourth, so their scratch slots start
            // null in the copy.
            7 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, completion, 7)
            8 -> MultiCaseSuspendLambda(secondCaptured, thirdCaptured, fourthCaptured, completion, 8)
                .also { it.firstCaptured = value }
            9 -> MultiCaseSuspendLambda(secondCaptured, thirdCaptured, fourthCaptured, completion, 9)
                .also { it.firstCaptured = value }
            10 -> MultiCaseSuspendLambda(secondCaptured, thirdCaptured, fourthCaptured, completion, 10)
                .also { it.firstCaptured = value }
            11 -> MultiCaseSuspendLambda(
                secondCaptured as String, firstCaptured, completion, thirdCaptured, fourthCaptured, 11
            )
            // Fourth is not copied for case 12, because that branch fills it with the listener.
            12 -> MultiCaseSuspendLambda(
                completion,
                firstCaptured as OnAdapterInitializationCompleteListener,
                secondCaptured as ads_mobile_sdk.sb,
                thirdCaptured as Set<*>
            )
            13 -> MultiCaseSuspendLambda(firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, completion, 13)
            14 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, completion, 14)
            15 -> MultiCaseSuspendLambda(
                thirdCaptured as ads_mobile_sdk.ve2,
                fourthCaptured as ads_mobile_sdk.it1,
                firstCaptured as ads_mobile_sdk.wt1,
                secondCaptured as JsonMap?,
                completion
            )
            16 -> MultiCaseSuspendLambda(secondCaptured, thirdCaptured, fourthCaptured, completion, 16)
                .also { it.firstCaptured = value }
            17 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, completion, 17)
            18 -> MultiCaseSuspendLambda(
                secondCaptured as String, firstCaptured, completion, thirdCaptured, fourthCaptured, 18
            )
            19 -> MultiCaseSuspendLambda(fourthCaptured as ads_mobile_sdk.yq3, completion)
            20 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, completion, 20)
            21 -> MultiCaseSuspendLambda(firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, completion, 21)
            22 -> MultiCaseSuspendLambda(firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, completion, 22)
            23 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, completion, 23)
            24 -> MultiCaseSuspendLambda(secondCaptured, thirdCaptured, fourthCaptured, completion, 24)
                .also { it.firstCaptured = value }
            25 -> MultiCaseSuspendLambda(firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, completion, 25)
            // Any caseId not listed here is copied as 27, which invokeSuspend also handles in its
            // else branch.
            26 -> MultiCaseSuspendLambda(firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, completion, 26)
            else -> MultiCaseSuspendLambda(firstCaptured, secondCaptured, thirdCaptured, fourthCaptured, completion, 27)
        } as Continuation<Unit>
    }

    /**
     * Starts a run from a template. Every branch builds a new instance and calls
     * invokeSuspend(Unit) on it, so the template's own label and slots never change. p1 must be
     * the continuation to complete.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (caseId) {
            // Cases 14, 17 and 19 build the copy directly, with the same slots create would copy,
            // and ignore p0.
            14 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, p1 as Continuation<*>, 14).invokeSuspend(Unit)
            17 -> MultiCaseSuspendLambda(thirdCaptured, fourthCaptured, p1 as Continuation<*>, 17).invokeSuspend(Unit)
            19 -> MultiCaseSuspendLambda(fourthCaptured as ads_mobile_sdk.yq3, p1 as Continuation<*>).invokeSuspend(Unit)
            else -> (create(p0, p1 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Unit)
        }
    }
}
