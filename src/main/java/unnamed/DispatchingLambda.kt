/*
 * Runs one of thirty small callback bodies, chosen by switchId, each time the lambda is invoked
 * with one argument. Each branch casts captured and the argument to the types it needs, then does
 * one short action. The actions include forwarding an error, completing a job or request,
 * installing an HTTP client plugin, setting layer alpha or picking an animation spec. A captured
 * value or argument of the wrong type fails at the cast. Any switchId outside 0 to 28 takes the
 * final branch.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.unit.Density
import androidx.datastore.core.StorageConnection
import com.usercentrics.sdk.errors.UsercentricsException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.Attributes
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.serialization.json.JsonElement

// One-argument lambda whose body is selected by switchId; captured holds the lambda's captured value.
class DispatchingLambda(val captured: Any?, val switchId: Int) : ArityLambda(1), (Any?) -> Any? {
    /**
     * Most branches return Unit. Branch 3 returns a disposer, branch 17 an animation spec, branch
     * 18 a Boolean and branch 20 a resolved typeface value.
     */
    override fun invoke(value: Any?): Any? {
        when (switchId) {
            0 -> {
                val node = value as JsonElement
                val encoder = captured as JsonTreeWriter
                // The element is stored under the tag currently on top of the writer's tag stack,
                // which is taken from the end of tagStack.
                encoder.putElement(CollectionHelpers.last(encoder.tagStack), node)
                return Unit
            }

            1 -> {
                val e = value as Throwable
                (captured as LoggingErrorHandler).logger.error("Request failed", e)
                return Unit
            }

            2 -> {
                val node = value as ObservedNode
                val host = captured as NodeObserverHost
                // Reads are observed only when the node's own observedNodes set contains the node
                // itself; otherwise the call does nothing.
                if (node.observedNodes.contains(node)) {
                    val snapshotObserver = host.owner.getSnapshotObserver()
                    val task = ObserveReadsBlock(node, host)
                    snapshotObserver.observeReads(node, host.onChangedCallback, task)
                }
                return Unit
            }

            3 -> {
                // Ignores the argument and returns a new EffectDisposer built around the captured
                // target.
                return EffectDisposer(captured as DisposeTarget, 0)
            }

            4 -> {
                val e = value as Throwable
                (captured as ErrorHandler).invoke(e)
                return Unit
            }

            5 -> {
                val density = value as Density
                (captured as LayoutTreeNode).setDensity(density)
                return Unit
            }

            6 -> {
                val s = value as String
                (captured as MessageRelay).receiver.onMessage(s)
                return Unit
            }

            // A null throwable is ignored here; only a real error resumes the waiting
            // continuation, and it resumes it as a failure.
            7 -> {
                val e = value as Throwable?
                if (e != null) {
                    (captured as PendingCall).continuation.resumeWith(Result.failure(e))
                }
                return Unit
            }

            8 -> {
                val s = value as String
                (captured as DebugOutput).logger.logDebug(s, null)
                return Unit
            }

            9 -> {
                val builder = value as DescriptorBuilder
                val strategy = (captured as ContextualStrategy).fallbackSerializer
                val annotations = strategy?.descriptor?.annotations
                // An empty list is used when there is no fallback serializer, no descriptor or no
                // annotations.
                builder.annotations = annotations ?: emptyList()
                return Unit
            }

            10 -> {
                val scope = value as GraphicsLayerScope
                // The animated value is read as a Number and narrowed to Float, so it can be of
                // any numeric type.
                val layerAlpha = ((captured as AnimatedLayerState).animatedValue.value as Number).toFloat()
                scope.alpha = layerAlpha
                return Unit
            }

            11 -> {
                val e = value as Throwable?
                val checker = captured as VersionChecker
                if (e != null) {
                    // The failure is recorded only when there is a throwable. The storage
                    // connection is closed either way, but only after its holder reports that it
                    // has been initialized.
                    checker.stateCache.tryUpdate(FinalState(e))
                }
                if (checker.storageConnection.isInitialized()) {
                    (checker.storageConnection.value as StorageConnection).close()
                }
                return Unit
            }

            12 -> {
                val e = value as Throwable?
                UiFrameClock.choreographer.removeFrameCallback(captured as FrameCallbackHandle)
                return Unit
            }

            13 -> {
                val config = value as ResponseValidatorConfig
                config.expectSuccess = (captured as HttpClientSettings).expectSuccess
                // Every call appends another validator to the list, after expectSuccess has been
                // copied from the client settings.
                val validator = DefaultResponseValidator(2, null)
                config.responseValidators.add(validator)
                return Unit
            }

            14 -> {
                val e = value as IOException
                (captured as JournalCache).hasJournalErrors = true
                return Unit
            }

            15 -> {
                val change = value as PointerChange
                // The drag delta is position minus previousPosition, for example (10,5) minus
                // (4,5) gives (6,0). The delta becomes zero if another handler has already
                // consumed the change.
                val d = PackedOffset.minus(change.position, change.previousPosition)
                val l = if (change.isConsumed()) PackedOffset.ZERO else d
                val offset = PackedOffset(l)
                (captured as DragHandler).invoke(change, offset)
                // The change is consumed after the handler runs, so any later handler sees it
                // consumed and computes a zero delta.
                change.consume()
                return Unit
            }

            16 -> {
                val scope = value as GraphicsLayerScope
                val layerAlpha = ((captured as State<*>).value as Number).toFloat()
                scope.alpha = layerAlpha
                return Unit
            }

            17 -> {
                val segment = value as Transition.Segment<Any?>
                val preEnter = EnterExitPhase.PreEnter
                val visible = EnterExitPhase.Visible
                // An enter transition takes the spec from enterSizeChange and an exit transition
                // takes it from exitSizeChange. Any other transition uses the default spec, as
                // does an enter or exit whose size change is null.
                val a = with(segment) { preEnter isTransitioningTo visible }
                var spec: FiniteAnimationSpec<*>? = null
                val animation = captured as EnterExitSizeAnimation
                if (a) {
                    val current = animation.enterSizeChange.value as SizeChange?
                    if (current != null) {
                        spec = current.animationSpec
                    }
                } else if (with(segment) { visible isTransitioningTo EnterExitPhase.PostExit }) {
                    val current = animation.exitSizeChange.value as SizeChange?
                    if (current != null) {
                        spec = current.animationSpec
                    }
                } else {
                    spec = EnterExitDefaults.defaultSpec
                }
                return spec ?: EnterExitDefaults.defaultSpec
            }

            18 -> {
                val destination = value as FocusTarget
                val moved: Boolean
                // Landing on the captured starting target counts as no move and returns false. Any
                // other target must have a parent, or the move fails with IllegalStateException.
                if (destination == (captured as FocusTarget)) {
                    moved = false
                } else {
                    val parent = destination.parent
                    if (parent == null) {
                        throw IllegalStateException("Move focus landed at the root.")
                    }
                    ReaderUtils.requestFocus(destination)
                    moved = true
                }
                return moved
            }

            19 -> {
                val properties = value as FocusProperties
                // Focus is allowed in every input mode except Touch.
                properties.canFocus = (captured as InputModeManager).inputMode != InputMode.Touch
                return Unit
            }

            20 -> {
                val p = value as TypefaceQuery
                val weight = p.fontWeight
                // The query is rebuilt with its first field set to null, keeping the weight,
                // style, synthesis and cache key. The current value of the resolved state is what
                // gets returned.
                val request = TypefaceQuery(null, weight, p.fontStyle, p.fontSynthesis, p.cacheKey)
                val typefaceState = (captured as TypefaceResolver).resolve(request)
                return typefaceState.value
            }

            21 -> {
                val e = value as Throwable
                // The original throwable becomes the cause of the new exception, and its message
                // is appended after the fixed prefix.
                val e2 = UsercentricsException(FloatHashUtils.concat("Failed to get user consents: ", e.message), e)
                (captured as FailureCallback).invoke(e2)
                return Unit
            }

            22 -> {
                // The argument is ignored. Unit is emitted to the producer and also returned.
                val a = Unit
                (captured as Producer).emit(a)
                return a
            }

            23 -> {
                val y = value as PluginHost
                val initializer = DefaultInitializer.createAttributes
                val a = PluginRegistryKeys.installedPlugins
                // The installed-plugins registry is fetched from the host's attributes, or created
                // by the default initializer if it is not there yet.
                val attributes = y.attributes.computeIfAbsent(a, initializer) as Attributes
                val configurations = y.config.pluginConfigurations
                val plugin = captured as HttpClientPlugin<Any, Any>
                // The !! throws if no configuration was registered under this plugin's key.
                val pluginConfig = configurations.get(plugin.key)!!
                val o1 = plugin.prepare(pluginConfig as Any.() -> Unit)
                // The prepared instance is installed into the host first and only then recorded in
                // the registry under the plugin key.
                plugin.install(o1, y)
                attributes.put(plugin.key, o1)
                return Unit
            }

            24 -> {
                val e = value as Throwable?
                (captured as HttpClientEngine).close()
                return Unit
            }

            25 -> {
                val e = value as Throwable?
                val request = captured as EngineRequest
                // A failed engine job cancels the request, with the engine error kept as the
                // cause. A normally completed engine job completes the request instead.
                if (e != null) {
                    ClientLog.logger.trace("Cancelling request because engine Job failed with error: " + e)
                    request.cancel(CoroutineUtils2.cancellationException("Engine failed", e))
                } else {
                    ClientLog.logger.trace("Cancelling request because engine Job completed")
                    request.complete()
                }
                return Unit
            }

            26 -> {
                val e = value as Throwable?
                val holder = captured as CallContextHolder
                val job = holder.job as CompletableJob
                // The job mirrors how the awaited work ended: it completes normally on null and
                // exceptionally with the same throwable otherwise.
                if (e == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(e)
                }
                return Unit
            }

            27 -> {
                val s = value as String
                (captured as StringCallback).invoke(s)
                return Unit
            }

            28 -> {
                val e = value as Throwable
                (captured as FailureCallback).invoke(e)
                return Unit
            }

            else -> {
                val e = value as Throwable?
                val callbackFuture = captured as CallbackFuture
                // A null throwable means success, and the delegate must already be done by then,
                // or IllegalArgumentException is thrown. A cancellation cancels the delegate with
                // interruption. Any other error is unwrapped one level to its cause when it has
                // one.
                if (e == null) {
                    if (!callbackFuture.delegate.isDone()) {
                        throw IllegalArgumentException("Failed requirement.".toString())
                    }
                } else if (e is CancellationException) {
                    callbackFuture.delegate.cancel(true)
                } else {
                    val future = callbackFuture.delegate
                    val cause = e.cause
                    future.setException(cause ?: e)
                }
                return Unit
            }
        }
    }
}
