/*
 * Eight unrelated suspending bodies share one class, and caseIndex, fixed by the constructor,
 * picks which one runs. label records where a body resumes after it suspends, and first, second
 * and payload carry its inputs plus any values it must keep across a suspension. invoke makes a
 * fresh copy through create with the new completion and then runs invokeSuspend on that copy.
 * Cases 0 and 1 make one call that takes timeoutMillis, cases 2 and 3 suspend on w21.b and then
 * update a target while holding its lock, cases 4 to 6 pair or fan out list items, and the last
 * case loads HTML into a template webview and records metrics for the outcome.
 */
package unnamed

import ads_mobile_sdk.p22
import ads_mobile_sdk.sr
import ads_mobile_sdk.vs2

import android.net.Network
import android.net.NetworkCapabilities

import com.moloco.sdk.internal.MolocoLogger

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

class SuspendLambdaTask : hm4, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current body. It is 0 before the first run and 1 after the first
     * suspension; only cases 2 and 3 also use 2, while they wait on the lock. Any other value
     * reaches the gc.s branch, which returns null.
     */
    @JvmField var label = 0
    /**
     * Selects the body in both create and invokeSuspend. Values 0 to 6 have their own branches,
     * and every other value falls to the final webview branch.
     */
    @JvmField val caseIndex: Int
    @JvmField val timeoutMillis: Long
    /**
     * Holds an input in cases 0 and 1, or the value that create received in cases 5 and 6 (later
     * read as a CoroutineScope). Cases 2, 3, 4 and 7 use it to keep the lock, the ad or the load
     * timer across a suspension.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    /**
     * Main input of each case. For example, it is the target in cases 2 and 3 and the HTML string
     * in the webview case.
     */
    @JvmField val payload: Any?

    constructor(timeoutMillis: Long, first: j51, second: nd4, payload: cf1, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 0
        this.timeoutMillis = timeoutMillis
        this.first = first
        this.second = second
        this.payload = payload
    }

    /**
     * Used for cases 2 and 3. first and second stay null here until the body stores the lock and
     * the target in them.
     */
    constructor(caseIndex: Int, timeoutMillis: Long, payload: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = caseIndex
        this.timeoutMillis = timeoutMillis
        this.payload = payload
    }

    /**
     * Used for cases 4 to 7, with caseIndex passed last. first stays null here, and for cases 5
     * and 6 create sets it right after construction.
     */
    constructor(second: Any?, payload: Any?, timeoutMillis: Long, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.second = second
        this.payload = payload
        this.timeoutMillis = timeoutMillis
    }

    /**
     * Always case 1: second holds the Network and payload holds its NetworkCapabilities, both
     * handed unchanged to the handler.
     */
    constructor(first: p22, timeoutMillis: Long, network: Network, capabilities: NetworkCapabilities, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 1
        this.first = first
        this.timeoutMillis = timeoutMillis
        this.second = network
        this.payload = capabilities
    }

    /**
     * Rebuilds a task with the same inputs and the given completion, so each run gets its own
     * label and saved state. Only cases 5 and 6 keep value, storing it in first. For example,
     * create(scope, c) on a case-5 task returns a new task with first = scope and label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (this.caseIndex) {
            0 -> SuspendLambdaTask(this.timeoutMillis, this.first as j51, this.second as nd4, this.payload as cf1, completion as Continuation<Any?>)
            1 -> SuspendLambdaTask(this.first as p22, this.timeoutMillis, this.second as Network, this.payload as NetworkCapabilities, completion as Continuation<Any?>)
            2 -> SuspendLambdaTask(2, this.timeoutMillis, this.payload as sr, completion as Continuation<Any?>)
            3 -> SuspendLambdaTask(3, this.timeoutMillis, this.payload as vs2, completion as Continuation<Any?>)
            4 -> SuspendLambdaTask(this.second as com.moloco.sdk.internal.publisher.nativead.model.e, this.payload as Lazy<*>, this.timeoutMillis, completion as Continuation<Any?>, 4)
            5 -> SuspendLambdaTask(this.second as List<*>, this.payload as Lazy<*>, this.timeoutMillis, completion as Continuation<Any?>, 5).also { it.first = value }
            6 -> SuspendLambdaTask(this.second as List<*>, this.payload as pm4, this.timeoutMillis, completion as Continuation<Any?>, 6).also { it.first = value }
            else -> SuspendLambdaTask(this.second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d, this.payload as String, this.timeoutMillis, completion as Continuation<Any?>, 7)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The new task from create does the work, and this instance is left untouched. j65.a is
        // passed as the starting result.
        return (create(scope, completion as Continuation<*>) as SuspendLambdaTask).invokeSuspend(j65.a)
    }

    /**
     * Each branch picks up from label and checks the incoming result with ny5.X before using it.
     * Returning the suspended marker hands control back to the caller, and a later resume
     * re-enters here carrying the outcome of the suspending call.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit = j65.a
        val suspended = lr0.COROUTINE_SUSPENDED

        when (this.caseIndex) {
            0 -> {
                when (this.label) {
                    0 -> {
                        ny5.X(result)
                        val task = g51(this.first as j51, this.second as nd4, this.payload as cf1, null, 0)
                        // label is set before the call, so a resume lands in branch 1 and returns
                        // unit instead of building and starting the task a second time.
                        this.label = 1
                        if (uo5.L(this.timeoutMillis, task, this) === suspended) return suspended
                    }
                    1 -> ny5.X(result)
                    else -> {
                        gc.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        ny5.X(result)
                        val handler = this.first as p22
                        val network = this.second as Network
                        val capabilities = this.payload as NetworkCapabilities
                        this.label = 1
                        // The fourth argument is always false for this case. The handler's result
                        // is dropped, and the branch returns unit.
                        if (handler.a(this.timeoutMillis, network, capabilities, false, this) === suspended) return suspended
                    }
                    1 -> ny5.X(result)
                    else -> {
                        gc.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            2 -> {
                val target: sr
                val lock: o33
                // Label 2 means the lock acquisition suspended, so the lock and target are read
                // back from first and second, where they were stored before that suspension.
                if (this.label == 2) {
                    target = this.second as sr
                    lock = this.first as o33
                    ny5.X(result)
                } else {
                    // Wait for the delay first, then take the lock
                    when (this.label) {
                        0 -> {
                            ny5.X(result)
                            this.label = 1
                            if (w21.b(this.timeoutMillis, this) === suspended) return suspended
                        }
                        1 -> ny5.X(result)
                        else -> {
                            gc.s("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    target = this.payload as sr
                    lock = target.h
                    // Both values are stored before lock.a, because local variables do not survive
                    // a suspension and the label-2 path needs them.
                    this.first = lock
                    this.second = target
                    this.label = 2
                    if (lock.a(this) === suspended) return suspended
                }
                // Release happens in finally, so the lock is freed even if target.b() throws.
                // Meanwhile j gets the new value and k is cleared, both while the lock is held.
                try {
                    target.j = target.b()
                    target.k = null
                } finally {
                    lock.b(null)
                }
                return unit
            }
            3 -> {
                val target: vs2
                val lock: o33
                if (this.label == 2) {
                    target = this.second as vs2
                    lock = this.first as o33
                    ny5.X(result)
                } else {
                    // Wait for the delay first, then take the lock
                    when (this.label) {
                        0 -> {
                            ny5.X(result)
                            this.label = 1
                            if (w21.b(this.timeoutMillis, this) === suspended) return suspended
                        }
                        1 -> ny5.X(result)
                        else -> {
                            gc.s("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    target = this.payload as vs2
                    lock = target.e
                    this.first = lock
                    this.second = target
                    this.label = 2
                    if (lock.a(this) === suspended) return suspended
                }
                // Only the read of h happens under the lock. handle.e() runs after release, so it
                // executes without the lock held.
                val handle: bg2 = try {
                    target.h
                } finally {
                    lock.b(null)
                }
                handle.e()
                return unit
            }
            4 -> {
                val ad: com.moloco.sdk.internal.publisher.nativead.model.e
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        ny5.X(result)
                        ad = this.second as com.moloco.sdk.internal.publisher.nativead.model.e
                        val loader = this.payload as Lazy<*>
                        // The ad is stored before the call so that branch 1 can still build the
                        // pair once the result arrives.
                        this.first = ad
                        this.label = 1
                        // Suspend call
                        loaded = com.moloco.sdk.internal.publisher.j0.l(ad, loader, this.timeoutMillis, this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        ad = this.first as com.moloco.sdk.internal.publisher.nativead.model.e
                        ny5.X(result)
                        loaded = result
                    }
                    else -> {
                        gc.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Pairs the original ad with whatever j0.l produced for it, whether that came back
                // directly or through a resume.
                return wa3(ad, loaded)
            }
            5 -> {
                when (this.label) {
                    0 -> {
                        ny5.X(result)
                        val scope = this.first as CoroutineScope
                        val items = this.second as List<com.moloco.sdk.internal.publisher.nativead.model.e>
                        val loader = this.payload as Lazy<*>
                        val list = ArrayList<Any?>(sf0.O(items, 10))
                        for (item in items) {
                            // Each item gets its own case-4 task with a null completion, started
                            // through on1.l on the scope with 3 as the last argument. The list
                            // keeps one entry per item, in item order.
                            list.add(on1.l(scope, null, SuspendLambdaTask(item, loader, this.timeoutMillis, null, 4), 3))
                        }
                        this.label = 1
                        // gm6.c receives the whole list. Its value is returned either right away
                        // or, after a resume, unchanged by branch 1. An empty items list still
                        // reaches this call, with an empty list.
                        val awaited = gm6.c(list, this)
                        if (awaited === suspended) return suspended
                        return awaited
                    }
                    1 -> {
                        ny5.X(result)
                        return result
                    }
                    else -> {
                        gc.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            6 -> {
                when (this.label) {
                    0 -> {
                        ny5.X(result)
                        val scope = this.first as CoroutineScope
                        val items = this.second as List<com.moloco.sdk.internal.publisher.nativead.model.e>
                        val cfg = this.payload as pm4
                        val list = ArrayList<Any?>(sf0.O(items, 10))
                        for (item in items) {
                            // Unlike case 5, the per-item work is built with nd4 using the pm4
                            // payload, and 6 is passed as its last argument.
                            list.add(on1.l(scope, null, nd4(item, cfg, this.timeoutMillis, null, 6), 3))
                        }
                        this.label = 1
                        val awaited = gm6.c(list, this)
                        if (awaited === suspended) return suspended
                        return awaited
                    }
                    1 -> {
                        ny5.X(result)
                        return result
                    }
                    else -> {
                        gc.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                // Covers caseIndex 7 and any other value outside 0 to 6: it loads the payload HTML
                // into webView and reports the outcome as a d0 failure or an e0 success.
                val webView = this.second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d
                val loadTimer: com.moloco.sdk.acm.k
                val loadResult: Any?
                when (this.label) {
                    0 -> {
                        ny5.X(result)
                        val recorder = webView.b
                        // recorder and errorRecorder are the same object, webView.b, under two
                        // names.
                        val errorRecorder = webView.b
                        // The timer starts before the load, so the time it records covers both
                        // loadDataWithBaseURL and the wait that follows.
                        loadTimer = recorder.c("webview_load_ad_ms")
                        try {
                            // The payload is passed as raw HTML, with a null base URL and a null
                            // history URL.
                            webView.loadDataWithBaseURL(null, this.payload as String, "text/html", "UTF-8", null)
                        } catch (e: Exception) {
                            MolocoLogger.error("TemplateWebView", "loadHtml failed to load the provided html", e)
                            errorRecorder.a(com.moloco.sdk.acm.db.b.b("webview_load_ad", "result", "failure", "reason", "invalid_url"))
                            loadTimer.a("result", "failure")
                            loadTimer.a("reason", "invalid_url")
                            errorRecorder.b(loadTimer)
                            return com.moloco.sdk.internal.d0(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a_2.WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR)
                        }
                        val pageLoaded = com.moloco.sdk.acm.b(webView, null, 19)
                        // The timer is stored before suspending so branch 1 can tag and submit it
                        // after the wait.
                        this.first = loadTimer
                        this.label = 1
                        // The page-load wait from com.moloco.sdk.acm.b is passed to uo5.M together
                        // with timeoutMillis, and its result decides the outcome below.
                        loadResult = uo5.M(this.timeoutMillis, pageLoaded, this)
                        if (loadResult === suspended) return suspended
                    }
                    1 -> {
                        loadTimer = this.first as com.moloco.sdk.acm.k
                        ny5.X(result)
                        loadResult = result
                    }
                    else -> {
                        gc.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null result means the page did not finish loading before the timeout
                if (loadResult == null) {
                    MolocoLogger.error("TemplateWebView", "Ad failed to load due to timeout")
                    webView.b.a(com.moloco.sdk.acm.db.b.b("webview_load_ad", "result", "failure", "reason", "timeout_error"))
                    val recorder = webView.b
                    loadTimer.a("result", "failure")
                    loadTimer.a("reason", "timeout_error")
                    recorder.b(loadTimer)
                    return com.moloco.sdk.internal.d0(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a_2.WEBVIEW_TIMEOUT_ERROR)
                }
                // A stored error is checked first, so a non-null c.i.a.value fails the load with
                // that error's name even if e.value is true.
                val renderState = webView.c
                val recorder = webView.b
                val loaded = renderState.e.value as Boolean
                val loadError = webView.c.i.a.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a_2?
                if (loadError != null) {
                    MolocoLogger.error("TemplateWebView", "Ad failed to load due to unrecoverable error: " + loadError.name)
                    val event = com.moloco.sdk.acm.g("webview_load_ad")
                    event.a("result", "failure")
                    event.a("reason", loadError.name)
                    recorder.a(event)
                    loadTimer.a("result", "failure")
                    loadTimer.a("reason", loadError.name)
                    recorder.b(loadTimer)
                    return com.moloco.sdk.internal.d0(loadError)
                } else if (loaded) {
                    val event = com.moloco.sdk.acm.g("webview_load_ad")
                    event.a("result", "success")
                    recorder.a(event)
                    loadTimer.a("result", "success")
                    recorder.b(loadTimer)
                    return com.moloco.sdk.internal.e0(unit)
                } else {
                    // Neither an error nor a loaded flag: the load is reported as unknown_error.
                    // Every outcome in this branch records exactly one webview_load_ad event and
                    // submits the timer once.
                    recorder.a(com.moloco.sdk.acm.db.b.b("webview_load_ad", "result", "failure", "reason", "unknown_error"))
                    loadTimer.a("result", "failure")
                    loadTimer.a("reason", "unknown_error")
                    recorder.b(loadTimer)
                    return com.moloco.sdk.internal.d0(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a_2.UNKNOWN_ERROR)
                }
            }
        }
    }
}
