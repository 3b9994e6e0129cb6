/*
 * Runs one of many single-argument callbacks, chosen by an integer kind fixed at construction, so
 * one class can serve as every callback. Each call casts its argument to the type that kind
 * expects. It then either returns a computed value or performs a side effect and returns
 * Unit21.INSTANCE or null. The work ranges from rendering type projections, finding serializers
 * and building descriptors to pruning a config map by date, recovering from DataStore corruption,
 * calling ad SDKs and tagging Compose semantics. Passing the wrong argument type fails with
 * ClassCastException.
 */
package unnamed

import android.util.Log

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.core.CorruptionException

import com.ironsource.Ed
import com.ironsource.Pa
import com.ironsource.T0
import com.ironsource.Z3
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry

import java.util.Collections
import java.util.HashSet

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import org.json.JSONObject

/**
 * The kind never changes after construction, so every invoke on an instance takes the same branch.
 */
class DispatchFunction1(val kind: Int) : (Any?) -> Any? {
    /**
     * The owner argument is dropped; only kind decides the behaviour.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * Any kind not listed here, including negative numbers, reaches the else branch.
     */
    override operator fun invoke(input: Any?): Any? = when (this.kind) {
            13 -> {
                val projection = input as KTypeProjection
                // A null variance marks a star projection, which renders as "*"; OUT over a type
                // shown as Foo renders as "out Foo".
                projection.variance?.let { variance ->
                    val type = projection.type
                    // A KTypeReference is described with describe(true); any other type uses its
                    // toString.
                    val text = (type as? KTypeReference)?.let { it.describe(true) } ?: projection.type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> text
                        KVariance.IN -> "in $text"
                        KVariance.OUT -> "out $text"
                        else -> ErrorHandler.failNoBranch()
                    }
                } ?: "*"
            }
        16 -> com.ironsource.a3.b(input as JSONObject)
            20 -> {
                // A null model falls back to m.a.value, so both paths build u the same way:
                // d(model, false) plus the result of b(model, false), which is passed twice.
                val model = input as com.moloco.sdk.internal.ortb.model.c0?
                if (model != null) {
                    val options = com.moloco.sdk.internal.m.b(model, false)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u(
                        com.moloco.sdk.internal.m.d(model, false),
                        options,
                        options
                    )
                } else {
                    val fallback = com.moloco.sdk.internal.m.a.value as com.moloco.sdk.internal.ortb.model.c0
                    val options = com.moloco.sdk.internal.m.b(fallback, false)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u(
                        com.moloco.sdk.internal.m.d(fallback, false),
                        options,
                        options
                    )
                }
            }
            19 -> {
                // Same steps as kind 20, including the fallback to m.a.value when the input is
                // null.
                val model = input as com.moloco.sdk.internal.ortb.model.c0?
                if (model != null) {
                    val options = com.moloco.sdk.internal.m.b(model, false)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u(
                        com.moloco.sdk.internal.m.d(model, false),
                        options,
                        options
                    )
                } else {
                    val fallback = com.moloco.sdk.internal.m.a.value as com.moloco.sdk.internal.ortb.model.c0
                    val options = com.moloco.sdk.internal.m.b(fallback, false)
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u(
                        com.moloco.sdk.internal.m.d(fallback, false),
                        options,
                        options
                    )
                }
            }
            4 -> {
                // Keeps only the Set-valued entries that contain today's formatted date, and
                // records how many survive under countKey.
                val holder = input as ConfigMapHolder
                val countKey = ConfigKeys.countKey
                val entries = holder.asMap()
                val backingMap = holder.map
                var count = 0L
                // Only Set values are checked; other entries, including the stored count, are left
                // as they are.
                for ((entryKey, entryValue) in entries) {
                    if (entryValue is Set<*>) {
                        val key = entryKey as ConfigKey
                        val today = ConfigKeys.formatDate(System.currentTimeMillis())
                        if (!entryValue.contains(today)) {
                            // Entries not stamped with today's date are dropped
                            holder.checkMutable()
                            backingMap.remove(key)
                        } else {
                            // A kept entry shrinks to an unmodifiable set holding only today, so
                            // {yesterday, today} becomes {today} and adds 1 to the count.
                            val todayOnly = HashSet<String>(1)
                            todayOnly.add(today)
                            holder.put(key, Collections.unmodifiableSet(todayOnly))
                            count++
                        }
                    }
                }
                // When nothing survives, the count key is removed rather than stored as 0.
                if (count == 0L) {
                    holder.checkMutable()
                    backingMap.remove(countKey)
                } else {
                    holder.put(countKey, count)
                }
                null
            }
            // The bound plus the offset is 2147483648, so a draw below the bound yields a value
            // from 65536 up to Int.MAX_VALUE.
            8 -> RandomSource.DEFAULT.nextInt(2147418112) + 65536
            // True only for a null argument.
            9 -> input == null
            2 -> {
                val e = input as CorruptionException
                // The exception is logged and not rethrown; the empty defaults are returned as the
                // replacement value.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e)
                SessionConfigDefaults.EMPTY
            }
            0 -> {
                // Returns null for a null element or for any element that is not a
                // ScopedContextElement.
                val element = input as CoroutineContext.Element?
                (element as? ScopedContextElement)
            }
            15 -> Z3.b(input as AdapterBaseWrapper)
            6 -> {
                val entry = input as Map.Entry<*, *>
                // Renders one JSON object member: the key goes through JsonQuoting.appendQuoted,
                // then a colon and the value's text.
                val key = entry.key as String
                val value = entry.value as kotlinx.serialization.json.b
                val builder = StringBuilder()
                JsonQuoting.appendQuoted(builder, key)
                builder.append(':').append(value).toString()
            }
            5 -> {
                val builder = input as DescriptorBuilder
                // Adds the five element names in a fixed order, and their supplier kinds 24 to 28
                // follow that same order.
                DescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(DescriptorSupplier(24)))
                DescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(DescriptorSupplier(25)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(DescriptorSupplier(26)))
                DescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(DescriptorSupplier(27)))
                DescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(DescriptorSupplier(28)))
                Unit21.INSTANCE
            }
            11 -> {
                val kc = input as KClass<Any>
                // Checks for a contextual serializer first; otherwise only interfaces get a
                // ReflectiveSerializer, and the result is made nullable.
                val contextual = CoroutineLauncher.findSerializer<Any>(kc)
                (if (contextual != null) contextual else {
                    if (SizeResolver.javaClassOf(kc).isInterface) ReflectiveSerializer(kc) else null
                })?.let { SerializerUtils.nullable(it) }
            }
            10 -> {
                // Same lookup as kind 11 but returns the serializer without nullable wrapping, or
                // null for a non-interface class that has no serializer.
                val kc = input as KClass<Any>
                CoroutineLauncher.findSerializer<Any>(kc) ?: if (SizeResolver.javaClassOf(kc).isInterface) ReflectiveSerializer(kc) else null
            }
            12 -> ServiceProvider.D1(input as ServicesRegistry)
            18 -> {
                val holder = input as ContentHolder
                // Overwrites holder.content with the string held in a_2's value on every call.
                val value = (com.moloco.sdk.xenoss.sdkdevkit.android.core.a_2.a.value as com.moloco.sdk.xenoss.sdkdevkit.android.core.b).a.value as String
                holder.content = value
                Unit21.INSTANCE
            }
            3 -> FullScreenWebViewDisplay.e(input as ActivityHolder)
            14 -> UniversalRequestDataStoreProvider.b(input as CorruptionException)
            1 -> Ed.b(input as T0)
            17 -> {
                val collector = input as SerializersModuleCollector
                val options = KeyOptions.DEFAULT
                // Both keys are registered with the same default options.
                collector.register(BaseKeys.key, options)
                collector.register(ExtendedKeys.key, options)
                Unit21.INSTANCE
            }
            7 -> Pa.b(input as Pa)
            24 -> {
                // Only checks the argument's type; there is no other effect.
                input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.f
                Unit21.INSTANCE
            }
            25 -> {
                input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
                Unit21.INSTANCE
            }
            26 -> {
                input as ActivityHolder
                FullscreenWebviewActivity.c
                // The back press is logged and then ignored.
                MolocoLogger.debug("FullscreenWebviewActivity", "Back press detected, but disabled")
                Unit21.INSTANCE
            }
            23 -> {
                val receiver = input as SemanticsPropertyReceiver
                // The same text is used for both the test tag and the label.
                SemanticsTagHelper.applyTag(receiver, "Watermark Overlay")
                SemanticsTagHelper.applyLabel(receiver, "Watermark Overlay")
                Unit21.INSTANCE
            }
            27 -> {
                val receiver = input as SemanticsPropertyReceiver
                SemanticsTagHelper.applyTag(receiver, "Ad Badge")
                SemanticsTagHelper.applyLabel(receiver, "Ad Badge")
                Unit21.INSTANCE
            }
            28 -> {
                val receiver = input as SemanticsPropertyReceiver
                SemanticsTagHelper.applyTag(receiver, "rewarded_countdown_timer")
                SemanticsTagHelper.applyLabel(receiver, "rewarded_countdown_timer")
                Unit21.INSTANCE
            }
            22 -> {
                val options = input as FormatOptions
                // Sets both options to true: lenient parsing and ignoring unknown keys.
                options.lenient = true
                options.ignoreUnknownKeys = true
                Unit21.INSTANCE
            }
            21 -> {
                val receiver = input as SemanticsPropertyReceiver
                SemanticsTagHelper.applyTag(receiver, "playback_control_button")
                SemanticsTagHelper.applyLabel(receiver, "playback_control_button")
                Unit21.INSTANCE
            }
            else -> {
                // Also handles every kind without a case above.
                val receiver = input as SemanticsPropertyReceiver
                SemanticsTagHelper.applyTag(receiver, "rewarded_countdown_timer_custom")
                SemanticsTagHelper.applyLabel(receiver, "rewarded_countdown_timer_custom")
                Unit21.INSTANCE
            }
        }
        }
