/*
 * Packs many two-argument callbacks into one function type, picking the behaviour from kind on
 * each call. Most branches act as fold steps over coroutine context elements, taking an
 * accumulator and the next element and returning the new accumulator. Other branches look up
 * serializers for a class and its type arguments, report ad creation errors, log a retry attempt
 * or return a constant. Any kind not listed falls into the final branch.
 */
package unnamed

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.unity3d.services.core.network.domain.CleanupDirectory
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.KSerializer

class DispatchFunction(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The captured value is ignored; only kind is kept.
     */
    constructor(capture: Any?, kind: Int) : this(kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> CleanupDirectory.a(p1 as CleanupAccumulator, p2 as File)
        1 -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // Builds a comma-separated list: starting from an empty string, elements A then B give
            // "A" and then "A, B".
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        15 -> {
            p1 as RetryAttempt
            MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${p1.attempt} for ${p1.request.url}")
            UnitValue.INSTANCE
        }
        // Returns 100 and ignores both arguments.
        14, 16 -> 100L
        13 -> com.moloco.sdk.publisher.c(p1 as InterstitialAd, p2 as MolocoAdError.AdCreateError)
        12 -> com.moloco.sdk.publisher.e(p1 as NativeAd, p2 as MolocoAdError.AdCreateError)
        11 -> com.moloco.sdk.publisher.h(p1 as RewardedInterstitialAd, p2 as MolocoAdError.AdCreateError)
        10 -> {
            // Each thread context element updates the thread context. Its previous state and the
            // element are stored at the same index, and the index then advances; other elements
            // are skipped.
            p1 as ThreadContextState
            p2 as CoroutineContext.Element
            if (p2 is ThreadContextElement<*>) {
                val ktx = p2
                val state = ktx.updateThreadContext(p1.context)
                p1.values[p1.index] = state

                p1.elements[p1.index++] = ktx
            }
            p1
        }
        9 -> {
            p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            // Keeps the first thread context element found, or null if none is found.
            when {
                p1 != null -> p1
                element is ThreadContextElement<*> -> element
                else -> null
            }
        }
        8 -> {
            // Counts thread context elements starting from 0. The first one returns the element
            // itself, so the next sees a non-Int accumulator and gives 2, then 3; other elements
            // leave the accumulator unchanged.
            if (p2 is ThreadContextElement<*>) {
                val count = if (p1 is Int) p1 else 1
                if (count == 0) p2 else count + 1
            } else p1
        }
        7 -> {
            val kClass = p1 as KClass<*>
            val types = p2 as List<*>
            val serializers = SerializerLookup.serializersForTypes(SerializerModuleHolder.DEFAULT, types, true)
            // Same lookup as kind 6 but with argument index 1, and the result is wrapped as
            // nullable; it is null when no serializer is found.
            val serializer: KSerializer<*>? =
                SerializerLookup.parametrizedSerializer(kClass, serializers, TypeArgumentProvider(types, 1))
            if (serializer != null) SerializerNullability.nullable(serializer) else null
        }
        6 -> {
            val kClass = p1 as KClass<*>
            val types = p2 as List<*>
            val serializers = SerializerLookup.serializersForTypes(SerializerModuleHolder.DEFAULT, types, true)
            SerializerLookup.parametrizedSerializer(kClass, serializers, TypeArgumentProvider(types, 0))
        }
        // Counts every element by incrementing the Int accumulator.
        5 -> p1 as Int + 1
        4 -> {
            val left = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Copyable elements are replaced by their child copy before being added.
            if (element is CopyableThreadContextElement<*>) left + element.copyForChild() else left + element
        }
        // Becomes true once any copyable thread context element is seen and stays true.
        3 -> (p1 as Boolean || p2 is CopyableThreadContextElement<*>)
        2 -> {
            val left = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Keeps the continuation interceptor as the outermost element of the combined context.
            left.minusKey(element.key).run {
                when {
                    this === EmptyCoroutineContext -> element
                    else -> this[ContinuationInterceptor].let { interceptor ->
                        if (interceptor == null) this + element
                        else this.minusKey(ContinuationInterceptor).let { withoutInterceptor ->
                            if (withoutInterceptor === EmptyCoroutineContext) element + interceptor
                            else withoutInterceptor + element + interceptor
                        }
                    }
                }
            }
        }
        else -> {
            p1 as RetryAttempt
            MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${p1.attempt} for ${p1.request.url}")
            UnitValue.INSTANCE
        }
    }
}
