/*
 * Adapts several suspending pipeline steps to a single function type that takes two arguments and
 * a continuation. invoke builds a suspend lambda for the chosen variant and starts it directly on
 * the caller's continuation. The caller receives either the finished result or the suspension
 * marker. captured holds whatever object the variant needs; context is set only for the callback
 * variant.
 */
package unnamed

import ads_mobile_sdk.CallbackInvoker

import io.ktor.utils.io.ByteReadChannel

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Suspending three-argument step; [variant] selects the action:
 * 0 wraps a response with download progress tracking, 1 transforms and forwards the subject,
 * 2 proceeds and reports failures to the client monitor, 3 runs a callback in [context].
 */
class FetchAndEmitLambda : (Any?, Any?, Continuation<Any?>) -> Any? {
    val variant: Int
    val captured: Any?
    val context: CoroutineContext?

    constructor(arity: Int, continuation: Continuation<Any?>?) {
        // The arity and continuation arguments are unused; variant 0 needs nothing captured.
        this.variant = 0
        this.captured = null
        this.context = null
    }

    /**
     * The casts below expect captured to be a SubjectTransformer for variant 1 and an
     * HttpClientHandle for variant 2.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>?, variant: Int) {
        this.variant = variant
        this.captured = captured
        this.context = null
    }

    constructor(context: CoroutineContext, callback: CompletionCallback, continuation: Continuation<Any?>?) {
        this.variant = 3
        this.context = context
        this.captured = callback
    }

    /**
     * The second argument is read only by variant 0, as the response to wrap.
     */
    override fun invoke(first: Any?, second: Any?, continuation: Continuation<Any?>): Any? {
        val step: suspend () -> Any? = {
            when (variant) {
                0 -> trackDownloadProgress(first as InterceptorScope, second as ClientResponse)
                1 -> transformSubject(first as InterceptorScope)
                2 -> proceedReportingFailure(first as InterceptorScope)
                else -> runCallback()
            }
        }
        // Runs the lambda at once on the current thread without dispatching. It returns
        // COROUTINE_SUSPENDED if the step suspends, otherwise the step's result.
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * With no listener the method returns without calling proceedWith, leaving the subject as it
     * was.
     */
    private suspend fun trackDownloadProgress(scope: InterceptorScope, response: ClientResponse) {
        // Only responses whose request carries a download listener get an observed body.
        val listener = response.call.request.attributes.a(ProgressAttributes.downloadListener) as Function3<*, *, *, *>?
        if (listener != null) {
            val content: ByteReadChannel = response.content
            val responseContext: CoroutineContext = response.coroutineContext
            val contentLength = ResponseHeaders.contentLength(response)
            val copyBlock = ProgressCopyBlock(contentLength, content, listener, null)
            // The writer coroutine copies the original content into a new channel through the copy
            // block, in the response's coroutine context. Readers of the new channel therefore
            // drive the listener.
            val channel = ChannelCoroutines.writer(DetachedScope.INSTANCE, responseContext, true, copyBlock).channel
            val call = response.call
            // Rebuilds the call around the new channel while reusing the original request and
            // response data. Downstream phases see the same call details but read the observed
            // body.
            val wrappedCall = WrappedCall(call.client)
            wrappedCall.request = WrappedRequest(wrappedCall, call.request, 0)
            wrappedCall.response = WrappedResponse(wrappedCall, channel, call.response)
            scope.proceedWith(wrappedCall.response)
        }
    }

    private suspend fun transformSubject(scope: InterceptorScope) {
        val transformer = captured as SubjectTransformer
        val transformed = transformer.transform(scope.context as RequestContext, scope.subject)
        // A null from transform skips proceedWith, so nothing replaces the current subject.
        if (transformed != null) {
            scope.proceedWith(transformed)
        }
    }

    private suspend fun proceedReportingFailure(scope: InterceptorScope) {
        try {
            // Any failure from the later phases first notifies the handlers registered for
            // receiveFailed. It is then rethrown, so the caller still sees the original exception.
            scope.proceed()
        } catch (e: Throwable) {
            val monitor = (captured as HttpClientHandle).monitor
            val definition = ClientEvents.receiveFailed
            (scope.context as ClientCall).response
            SharedFunctions.notifyHandlers((monitor.handlers as HandlerRegistry).get(definition))
            throw e
        }
    }

    /**
     * Switches to the stored context and suspends until the callback invoker finishes there.
     */
    private suspend fun runCallback() {
        @Suppress("UNCHECKED_CAST")
        withContext(context as CoroutineContext, CallbackInvoker(captured as CompletionCallback, null, 1) as suspend CoroutineScope.() -> Any?)
    }
}
