/*
 * Packs many unrelated zero-argument callbacks into one class: flag selects the case, and state
 * and composer are cast to whatever types that case needs. Callers therefore must pair each flag
 * with matching stored objects. A mismatch surfaces as a ClassCastException only when invoke runs.
 * Cases that only cause side effects return UnitValue.INSTANCE. The secondary constructor fixes
 * the flag at 4 for a StateObserver and a MutableState.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.text.Layout
import android.text.TextPaint
import android.view.View
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Canvas
import androidx.core.widget.NestedScrollView
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.errors.UsercentricsError
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooterViewModel
import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleMediator
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import java.lang.ref.WeakReference
import java.text.BreakIterator
import java.util.PriorityQueue
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.CoroutineContext

class MultiCaseLambda(val flag: Int, val state: Any?, val composer: Any?) : LambdaBase(0), () -> Any? {

    constructor(observer: StateObserver, state: MutableState<*>) : this(4, state, observer)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (flag) {
            // Short-circuits, so the condition function runs only while the state value is false.
            0 -> (state as MutableState<Boolean>).value || ((composer as ConditionFunction).invoke() as Boolean)

            1 -> {
                val saver = state as ConsentSaver
                val data = composer as SaveConsentsData
                // Launches the save on the saver's dispatcher and returns without waiting for it.
                saver.dispatcher.launch(SaveConsentsLambda(saver, data, null, 1))
                UnitValue.INSTANCE
            }

            // Flags 2 and 3 share one behaviour: the list is handed to the consumer.
            2, 3 -> {
                (state as ListConsumer).invoke(composer as List<*>)
                UnitValue.INSTANCE
            }

            // The observer runs before the state is read, so the returned value reflects anything
            // observe() changed.
            4 -> {
                (composer as StateObserver).observe()
                (state as MutableState<Boolean>).value
            }

            5 -> {
                val charSequence = state as CharSequence
                val textPaint = composer as TextPaint
                // Measures the widest piece of text between line-break opportunities, so only text
                // split at those points is considered. Only the ten longest pieces by character
                // count are measured, which bounds the number of getDesiredWidth calls to ten.
                val lineInstance = BreakIterator.getLineInstance(textPaint.textLocale)
                lineInstance.setText(CharSequenceIterator(charSequence, charSequence.length))
                // keeps the ten longest line-break segments
                val priorityQueue = PriorityQueue<ValuePair>(10, PairComparator(16))
                var end = 0
                var next = lineInstance.next()
                while (true) {
                    // Boundaries come from BreakIterator.next(); for "ab cd" they are 3 and 5,
                    // giving pieces (0,3) and (3,5). A result of -1 ends the loop.
                    val start = end
                    end = next
                    if (end == -1) {
                        break
                    }
                    if (priorityQueue.size < 10) {
                        priorityQueue.add(ValuePair(start, end))
                    } else {
                        // The queue head is taken as the shortest kept piece; it is replaced only
                        // by a strictly longer one, so ties keep the earlier piece.
                        val shortest = priorityQueue.peek()
                        if (shortest != null && (shortest.second as Number).toInt() - (shortest.first as Number).toInt() < end - start) {
                            priorityQueue.poll()
                            priorityQueue.add(ValuePair(start, end))
                        }
                    }
                    next = lineInstance.next()
                }
                var maxWidth = 0.0f
                for (pair in priorityQueue) {
                    maxWidth = Math.max(
                        maxWidth,
                        Layout.getDesiredWidth(charSequence, (pair.first as Number).toInt(), (pair.second as Number).toInt(), textPaint)
                    )
                }
                // Returns 0 for empty text, since no piece is measured.
                maxWidth
            }

            6 -> {
                val coordinator = state as NodeCoordinator
                val canvas = composer as Canvas
                // When the first layer slot holds a layer, that layer draws; otherwise the
                // coordinator draws its own content.
                val layer = coordinator.layers[0] as DrawLayer?
                if (layer == null) {
                    coordinator.drawContent(canvas)
                } else {
                    layer.draw(canvas)
                }
                UnitValue.INSTANCE
            }

            7 -> {
                val context = state as CoroutineContext
                val task = ContextLambda(composer as TaskInput, null, 1)
                // The value returned is the result property of whatever CoroutineStarter.start
                // returns.
                CoroutineStarter.start(GlobalScopeRef.INSTANCE, context, false, task).result
            }

            // The preferences file name is the spec name plus ".preferences_pb"; a spec named
            // "settings" gives "settings.preferences_pb".
            8 -> DataStoreFiles.preferencesFile(state as Context, (composer as StoreSpec).name + ".preferences_pb")

            9 -> {
                val set = state as IdentitySet
                val controlledComposition = composer as ControlledComposition
                var index = 0
                // set.values is re-read on every pass, and set.size bounds the loop.
                while (index < set.size) {
                    val values = set.values
                    val value = values[index]
                    index++
                    if (value == null) {
                        com.moloco.sdk.internal.ilrd.g.x("null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet")
                        return null
                    }
                    controlledComposition.q(value)
                }
                UnitValue.INSTANCE
            }

            // Mode 0 is Context.MODE_PRIVATE.
            10 -> (state as Context).getSharedPreferences(composer as String, 0)

            11 -> {
                val iterable = state as List<*>
                val theme = composer as ButtonTheme
                // Keeps the nested shape: each inner list of ButtonSettings becomes an inner list
                // of ButtonModel in the same order. Sizes come from collectionSizeOrDefault, with
                // 10 as the fallback.
                val arrayList = ArrayList<Any?>(IterableSizes.collectionSizeOrDefault(iterable, 10))
                for (row in iterable) {
                    val iterable2 = row as List<*>
                    val list = ArrayList<Any?>(IterableSizes.collectionSizeOrDefault(iterable2, 10))
                    for (settings in iterable2) {
                        list.add(ButtonModel.create(settings as ButtonSettings, theme))
                    }
                    arrayList.add(list)
                }
                arrayList
            }

            12 -> {
                val firstLayer = state as FirstLayerModel
                val button = composer as ButtonModel
                val callback = firstLayer.consentCallback
                val actions = firstLayer.consentActions
                val mediator: PredefinedUIToggleMediator = firstLayer.toggleMediator
                val layer = LayerType.FIRST_LAYER
                // Chooses the action by the ordinal of the button type. 0 accepts all and 1 denies
                // all. 2 saves the decisions, or opens the second layer when mediator.n() is
                // empty. 3 opens the second layer. 4 denies or accepts depending on denyOnOk. Any
                // other ordinal does nothing.
                when (button.type.ordinal) {
                    0 -> callback.onResult(ResponseMapper.toResponse(actions.acceptAll(layer)))
                    1 -> callback.onResult(ResponseMapper.toResponse(actions.denyAll(layer, mediator.n())))
                    2 -> {
                        if (mediator.n().isEmpty()) {
                            firstLayer.showSecondLayer(null)
                        } else {
                            callback.onResult(ResponseMapper.toResponse(actions.saveDecisions(layer, mediator.n())))
                        }
                    }
                    4 -> {
                        callback.onResult(
                            ResponseMapper.toResponse(
                                if (firstLayer.denyOnOk == true) actions.denyAll(layer, mediator.n()) else actions.acceptAll(layer)
                            )
                        )
                    }
                    3 -> firstLayer.showSecondLayer(null)
                }
                UnitValue.INSTANCE
            }

            13 -> {
                val context = state as Context
                val nestedScrollView = NestedScrollView(context)
                val layout = composer as FirstLayerLayout
                nestedScrollView.setId(R.id.ucBannerFirstLayerScrollContainer)
                // The layout is configured here but not added to the scroll view; only the scroll
                // view is returned.
                layout.setOrientation(1)
                nestedScrollView.setFillViewport(true)
                nestedScrollView
            }

            14 -> {
                val viewModel: UCSecondLayerFooterViewModel = (state as UCSecondLayerFooter).x
                viewModel.c((composer as ButtonModel).type)
                UnitValue.INSTANCE
            }

            15 -> {
                ((state as HandlerSet).textHandler as HandlerFunction).invoke(composer as String)
                UnitValue.INSTANCE
            }

            16 -> {
                ((state as HandlerSet).itemHandler as HandlerFunction).invoke(composer as ItemEvent)
                UnitValue.INSTANCE
            }

            17 -> {
                ((state as HandlerSet).eventHandler as HandlerFunction).invoke(composer as ActionEvent)
                UnitValue.INSTANCE
            }

            18 -> {
                val callback = (state as CallbackHolder).callback
                // A missing callback is ignored silently.
                if (callback != null) {
                    callback.invoke(composer)
                }
                UnitValue.INSTANCE
            }

            19 -> {
                // A warning is logged when an application instance already exists, but
                // initialization still runs.
                val application = SdkEntryPoint.getApplication()
                if (application != null) {
                    val logger = application.f()
                    if (logger != null) {
                        logger.c("Initialize is being invoked more than once, make sure this is the intended behaviour.", null)
                    }
                }
                SdkEntryPoint.initialize(state as UsercentricsOptions, composer as Context)
                UnitValue.INSTANCE
            }

            20 -> {
                (state as (Any?) -> Any?).invoke(UsercentricsError(UsercentricsException("", composer as Throwable?)))
                UnitValue.INSTANCE
            }

            21 -> {
                (state as (Any?) -> Any?).invoke(composer as TCFData)
                UnitValue.INSTANCE
            }

            22 -> {
                val coordinator = (state as ServiceHolder).service as RequestCoordinator
                val callback = CallbackAdapter(6, composer as (Any?) -> Any?)
                // The request context is read once, so the submitted task and the completion
                // handler both use the same context.
                val requestContext = coordinator.contextProvider.current()
                coordinator.executor.submit(RequestTask(coordinator, requestContext, null, 0))
                    .onComplete(ResultHandler(coordinator, callback, requestContext, 5))
                UnitValue.INSTANCE
            }

            // Reads a list setting with the default ["2", "8"], then checks whether it contains
            // the number of the request's ad format as a string.
            23 -> ((state as ads_mobile_sdk.qr0).a("gad:scar_gks:enabled_list", CollectionsHelper.listOf("2", "8"), ads_mobile_sdk.fo.`a$17`) as List<*>)
                .contains(EnumNumbers.getNumber((composer as AdRequestInfo).format).toString())

            24 -> (state as ads_mobile_sdk.nm2).getClickSignals(composer as String)

            25 -> {
                val root = state as JsonObjectNode
                val deferred = composer as Deferred<*>
                val trace = ads_mobile_sdk.hh3.a(ads_mobile_sdk.fw0.CUI_NAME_ADREQUEST_PARSERESPONSE, EmptyItems.INSTANCE, true)
                val parsed: ads_mobile_sdk.j13
                try {
                    // Only the first element of "responses" is used; with none, firstResponse
                    // stays null, so ad configs are empty and the common part is parsed from null.
                    val responses = root.getArray("responses")
                    val firstResponse: JsonObjectNode? =
                        if (responses.items.isNotEmpty()) responses.getElementAt(0).asObject() else null
                    val adConfigs: JsonArrayNode? = firstResponse?.getArray("ad_configs")
                    val configs = ArrayList<Any?>()
                    if (adConfigs != null) {
                        adConfigs.items.forEachIndexed { index, item ->
                            val config = AdConfigParser.parse((item as JsonNode).asObject(), index, deferred)
                            if (config != null) {
                                configs.add(config)
                            }
                        }
                    }
                    val common: ads_mobile_sdk.xv = CommonParser.parse(firstResponse?.getObject("common"))
                    // Actions come from the top-level "actions" field, not from the first
                    // response; null actions are dropped.
                    val actionsElement = root.getElement("actions")
                    val actionsArray: JsonArrayNode? = actionsElement?.asArray()
                    val actions = ArrayList<Any?>()
                    if (actionsArray != null) {
                        for (item in actionsArray.items) {
                            val action = ParseUtils.parseAction((item as JsonNode).asObject())
                            if (action != null) {
                                actions.add(action)
                            }
                        }
                    }
                    parsed = ads_mobile_sdk.j13(configs, common, actions)
                } catch (e: Throwable) {
                    try {
                        trace.b(e)
                        // es3 is rethrown before trace.a runs, so trace.a only sees the other
                        // errors.
                        if (e is ads_mobile_sdk.es3) {
                            throw e
                        }
                        trace.a(e)
                        // TimeoutCancellationException is a subclass of CancellationException, so
                        // it must be checked first to be wrapped in uw0 rather than ou0.
                        if (e is TimeoutCancellationException) {
                            throw ads_mobile_sdk.uw0(e)
                        }
                        if (e is CancellationException) {
                            throw ads_mobile_sdk.ou0(e)
                        }
                        if (e is ads_mobile_sdk.mv0) {
                            throw e
                        }
                        // Errors not matched above are wrapped in tu0; mv0 passes through
                        // unchanged.
                        throw ads_mobile_sdk.tu0(e)
                    } catch (e1: Throwable) {
                        try {
                            throw e1
                        } finally {
                            // Every failure path closes the trace with the thrown error. The
                            // success path closes it normally on the next line instead.
                            ParseUtils.closeFinally(trace, e1)
                        }
                    }
                }
                trace.close()
                parsed
            }

            26 -> {
                val manager = state as ads_mobile_sdk.gj1
                val random = composer as ads_mobile_sdk.fj1
                // a() runs on every value of manager.e before the timer is set up.
                for (value in manager.e.values) {
                    (value as ads_mobile_sdk.q6).a()
                }
                val timer = Timer()
                // The task runs once after 1000 ms, and the timer itself is handed to it.
                timer.schedule(ads_mobile_sdk.ej1(manager, random, timer), 1000L)
                UnitValue.INSTANCE
            }

            27 -> {
                (state as ads_mobile_sdk.q6).a(composer as View)
                UnitValue.INSTANCE
            }

            else -> {
                // Only a weak reference to the context is handed on; the application is passed
                // twice.
                val context2 = WeakReference(state as Context)
                val application = composer as Application
                ads_mobile_sdk.sb0(application, application, context2)
            }
        }
    }
}
