/*
 * Packs many small deferred actions into one no-argument function object. An integer kind picks
 * the action, and two untyped slots carry its inputs, which are cast to the expected types only
 * when invoke runs. The actions cover consent-screen buttons and callbacks, enum serializer
 * descriptors, text width measurement, canvas drawing, channel writers, composition updates, ad
 * configuration parsing and view setup. Because creating the object and running it are separate
 * steps, a wrong pairing of kind and arguments shows up as a ClassCastException at call time, not
 * at construction time. The secondary constructors fix the kind and argument order for four of the
 * cases.
 */
package unnamed

import ads_mobile_sdk.a2
import ads_mobile_sdk.ao
import ads_mobile_sdk.ej1
import ads_mobile_sdk.es3
import ads_mobile_sdk.fj1
import ads_mobile_sdk.fw0
import ads_mobile_sdk.gj1
import ads_mobile_sdk.h13
import ads_mobile_sdk.hh3
import ads_mobile_sdk.j13
import ads_mobile_sdk.mv0
import ads_mobile_sdk.nm2
import ads_mobile_sdk.ou0
import ads_mobile_sdk.q6
import ads_mobile_sdk.qr0
import ads_mobile_sdk.sb0
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0

import android.content.Context
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Canvas
import androidx.core.widget.NestedScrollView

import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.errors.UsercentricsError
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData

import java.lang.ref.WeakReference
import java.text.BreakIterator
import java.util.PriorityQueue
import java.util.Timer
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.math.max

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.internal.EnumDescriptor

/**
 * Any kind not matched by a branch, negatives included, falls to the else branch, which expects a
 * String and a Throwable and returns a formatted message.
 */
class SwitchTask2(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // The predicate runs only when the state is false, because || short-circuits, so a
            // true state returns true without evaluating it.
            0 -> {
                (first as MutableState<Boolean>).value || ((second as PredicateTask).invoke() as Boolean)
            }
            1 -> {
                val service = first as ConsentsService
                val data = second as SaveConsentsData
                // Saving is handed to the service's dispatcher, so this returns Unit without
                // waiting for the save to finish.
                service.dispatcher.dispatch(SaveConsentsTask(service, data, null))
                Unit
            }
            // Kinds 2 and 3 run identical code, passing the list to the callback unchanged.
            2, 3 -> {
                (first as ListCallback).invoke(second as List<*>)
                Unit
            }
            4 -> {
                val values = (first as EnumValuesSerializer).values
                // The descriptor takes its serial name from the second slot and its element count
                // from the enum values. Elements are added in value order, each marked not
                // optional, so an element's index matches the value's position.
                val descriptor = EnumDescriptor((second as String), values.size)
                for (entry in values)
                    descriptor.addElement(entry.name, false)
                descriptor
            }
            // The refresher runs before the state is read, so the returned Boolean reflects any
            // change it makes.
            5 -> {
                (second as StateRefresher).refresh()
                (first as MutableState<Boolean>).value
            }
            6 -> {
                val text = first as CharSequence
                val paint = second as TextPaint
                // Line breaks follow the paint's locale, and the iterator walks the whole text
                // starting from offset 0.
                val iterator = BreakIterator.getLineInstance(paint.textLocale)
                iterator.setText(CharSequenceIterator(text, text.length))

                // Keeps the ten longest segments between line breaks and returns the widest of them.
                val sentences = PriorityQueue<ValuePair<Int, Int>>(10, RangeComparator(16))
                var current = 0
                var next = iterator.next()
                // Each step yields the range from the previous break to the next one. For example,
                // breaks at 6 and 12 give the ranges 0-6 and 6-12.
                while (next != BreakIterator.DONE) {
                    if (sentences.size < 10) {
                        sentences.add(ValuePair(current, next))
                    } else {
                        // Once ten ranges are held, the queue head is treated as the shortest, and
                        // a new range replaces it only if it is strictly longer. With a head
                        // spanning 3 characters, a 5-character range displaces it, while another
                        // 3-character range is ignored.
                        val shortest = sentences.peek()
                        if (shortest != null && shortest.second - shortest.first < next - current) {
                            sentences.poll()
                            sentences.add(ValuePair(current, next))
                        }
                    }
                    current = next
                    next = iterator.next()
                }

                var width = 0.0f
                // Only the kept ranges are measured, so a long text costs at most ten width
                // measurements. An empty text yields no ranges and a width of 0.
                for (sentence in sentences) {
                    width = max(width, Layout.getDesiredWidth(text, sentence.first, sentence.second, paint))
                }
                width
            }
            7 -> {
                val layer = first as LayerOwner
                // The first draw node entry decides the path: when it is null the layer draws its
                // fallback onto the canvas, otherwise the node draws its own content.
                val cachedDrawNode = layer.drawNodes[0] as DrawNode?

                if (cachedDrawNode == null)
                    layer.drawFallback(second as Canvas)
                else
                    cachedDrawNode.drawContent(second as Canvas)
                Unit
            }
            8 -> {
                // The writer coroutine runs in the given context and writes the body concurrently,
                // while the caller gets the channel to read from straight away.
                ByteChannelWriters.startWriter(
                    GlobalCoroutineScope,
                    first as CoroutineContext,
                    false,
                    BodyWriterTask(second as OutgoingBody, null)
                ).channel
            }
            9 -> {
                val set = first as IdentitySet
                var index = 0
                // Only the first size slots of the backing array are read. A null in those slots
                // throws instead of being skipped, and each element is passed to the composition
                // in array order.
                while (index < set.size) {
                    val obj = set.values[index++] ?: throw NullPointerException(
                        "null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet"
                    )
                    (second as ControlledComposition).q(obj)
                }
                Unit
            }
            10 -> {
                (first as List<List<ButtonSpec>>).map { it.map { ButtonFactory.create(it, second as Theme) } }
            }
            11 -> {
                val style = (second as ButtonFactory).buttonType
                val model = first as FirstLayerModel
                val c: FirstLayerTexts = model.consents
                // Each posted event wraps the result of a first-layer consent action, and ordinals
                // above 4 do nothing.
                val events: EventStream = model.events
                // Dispatches on the ordinal of the pressed button's type.
                when (style.ordinal) {
                    0 -> events.post(SharedUtils.wrap(c.acceptAll(LayerType.FIRST_LAYER)))
                    1 -> events.post(SharedUtils.wrap(c.acceptServices(LayerType.FIRST_LAYER, model.services.currentServices())))
                    // With no current services, the deny button opens the settings instead of
                    // posting an empty denial.
                    2 ->
                        if (model.services.currentServices().isEmpty())
                            model.openSettings(null)
                        else
                            events.post(SharedUtils.wrap(c.denyServices(LayerType.FIRST_LAYER, model.services.currentServices())))
                    3 -> model.openSettings(null)
                    4 -> {
                        // Only an explicit true accepts just the current services, while false or
                        // null accepts all.
                        if (model.toggled == true) {
                            events.post(SharedUtils.wrap(c.acceptServices(LayerType.FIRST_LAYER, model.services.currentServices())))
                        } else {
                            events.post(SharedUtils.wrap(c.acceptAll(LayerType.FIRST_LAYER)))
                        }
                    }
                    else -> Unit
                }
                Unit
            }
            12 -> {
                // The scroll view is created without attributes and given a fixed resource id.
                // Fill-viewport stretches its child to at least the viewport's height.
                val base = NestedScrollView(first as Context, null as AttributeSet?)
                base.id = 2131362515
                (second as ContentLayout).orientation = 1
                base.isFillViewport = true
                base
            }
            // A null view model throws the same exception an unset lateinit property would, before
            // the button type is delivered.
            13 -> {
                ((first as UCSecondLayerFooter).x
                    ?: throw UninitializedPropertyAccessException("lateinit property viewModel has not been initialized"))
                    .c((second as ButtonFactory).buttonType)
                Unit
            }
            // Kinds 14 to 16 route text, link and toggle events to the matching callback held by
            // the dispatcher. Each callback is cast to a non-null type, so a null callback fails
            // the cast.
            14 -> {
                ((first as CallbackDispatcher).onText as CallbackFunction).invoke(second as String)
                Unit
            }
            15 -> {
                ((first as CallbackDispatcher).onLink as CallbackFunction).invoke(second as LinkEvent)
                Unit
            }
            16 -> {
                ((first as CallbackDispatcher).onToggle as CallbackFunction).invoke(second as ToggleEvent)
                Unit
            }
            17 -> {
                ((first as ApplicationCallback).function as ((Any?) -> Any?)?)?.invoke(second)
                Unit
            }
            18 -> {
                val options = first as UsercentricsOptions
                val context = second as Context
                // The warning is logged only when an application already exists, but
                // initialization runs in either case.
                val application = ErrorReporter.currentApplication()
                val logger = application?.f()
                logger?.c("Initialize is being invoked more than once, make sure this is the intended behaviour.", null)
                ErrorReporter.initialize(options, context)
                Unit
            }
            19 -> {
                (first as (UsercentricsError) -> Unit).invoke(UsercentricsError(UsercentricsException("", second as Throwable)))
                Unit
            }
            20 -> {
                (first as (TCFData) -> Unit).invoke(second as TCFData)
                Unit
            }
            21 -> {
                ((first as DebugHelper).runner as TaskRunner).run(DslLambda(2, second as (Any?) -> Any?))
                Unit
            }
            22 -> {
                ((first as qr0).a("gad:scar_gks:enabled_list", listOf("2", "8"), ao.`a$21`) as List<*>)
                    .contains(ProtoEnums.getNumber((second as AdRequestConfig).format).toString())
            }
            23 -> {
                (first as nm2).getClickSignals(second as String)
            }
            24 -> {
                val configJson = first as ConfigJson
                val deferredResults = second as Deferred<*>
                // The use block closes the trace scope on both success and failure, after the
                // catch block has run.
                val rg = hh3.a(fw0.CUI_NAME_ADREQUEST_PARSERESPONSE, EmptyTraceAttributes, true)

                rg.use {
                    try {
                        // Only the first entry of "responses" is read.
                        val responses = configJson.getArray("responses")
                        // An empty responses array leaves the response null, so no ad configs are
                        // read and the common parser receives null.
                        val response = if (responses.elements.isNotEmpty()) responses.get(0).asObject() else null
                        val adConfigs = response?.getArray("ad_configs")
                        val list = mutableListOf<a2>()
                        if (adConfigs != null) {
                            for ((i, config) in adConfigs.elements.withIndex()) {
                                // Each config is given its index in the array, and a null parse
                                // result skips it, so later items keep their original indexes even
                                // when earlier ones are dropped.
                                val mapItem = AdConfigParser.parse(
                                    (config as JsonValue).asObject(),
                                    i,
                                    deferredResults
                                ) ?: continue
                                list.add(mapItem)
                            }
                        }

                        val common = CommonConfigParser.parse(response?.getObject("common"))

                        // Actions come from the top-level object, not from the selected response,
                        // and a missing key yields an empty list.
                        val actionArray = configJson.get("actions")?.asArray()
                        val actions = mutableListOf<h13>()
                        if (actionArray != null) {
                            for (action in actionArray.elements) {
                                val mapItem = ActionParser.parse((action as JsonValue).asObject()) ?: continue
                                actions.add(mapItem)
                            }
                        }

                        val sCar = j13(list, common, actions)
                        sCar
                    } catch (th: Throwable) {
                        // Every throwable is passed to b first, and es3 is rethrown unchanged
                        // before a is called for the rest.
                        rg.b(th)
                        if (th is es3) throw th
                        rg.a(th)
                        // The timeout check must come before the general cancellation check,
                        // because TimeoutCancellationException is itself a CancellationException
                        // and would otherwise be wrapped as ou0.
                        if (th is TimeoutCancellationException) throw uw0(th)
                        if (th is CancellationException) throw ou0(th)
                        if (th is mv0) throw th
                        // Anything not matched above, apart from mv0, is wrapped in tu0.
                        throw tu0(th)
                    }
                }
            }
            25 -> {
                val sdk = first as gj1
                // Every value in e gets a() before the delayed task is scheduled.
                sdk.e.values.forEach { (it as q6).a() }
                val task = Timer()
                // A new Timer is created for each call and passed into the task along with both
                // inputs. The task fires once, after 1000 milliseconds.
                task.schedule(
                    ej1(sdk, second as fj1, task),
                    1000
                )
                Unit
            }
            26 -> {
                (first as q6).a(second as View)
                Unit
            }
            27 -> {
                // Only a weak reference to the context is kept, so it does not stop the context
                // from being garbage collected. The application is passed as both of the first two
                // arguments.
                val contextRef = WeakReference(first as Context)
                val applicationContext = second as android.app.Application
                sb0(applicationContext, applicationContext, contextRef)
            }
            else -> {
                "Trapped exception (${first as String}): ${second as Throwable}"
            }
        }
    }

    /**
     * The state goes in the first slot and the refresher in the second, matching how kind 5 casts
     * them.
     */
    constructor(refresher: StateRefresher, state: MutableState<*>) : this(5, state, refresher)

    constructor(callback: (TCFData) -> Unit, data: TCFData) : this(20, callback, data)

    constructor(callback: (UsercentricsError) -> Unit, error: Throwable) : this(19, callback, error)

    /**
     * Kind 24 takes the parsed configuration and a Deferred that is handed to every ad config
     * parse.
     */
    constructor(configJson: ConfigJson, deferredResults: Deferred<*>) : this(24, configJson, deferredResults)
}
