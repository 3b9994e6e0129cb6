/*
 * One-argument function whose behavior is chosen by switchingId. target and payload are the
 * captured values, and each branch casts them to its own types. The branches cover: formatting a
 * bulleted name line, placing a layout, failing queued data-store updates, tracking state writes
 * and reads, shutting a recomposer down, routing touch events, resolving fonts, completing a
 * future, posting callbacks to an executor, and registering or removing listeners and callbacks.
 * Most branches return the shared UnitValue. The default branch returns a string, case 20 returns
 * a typeface wrapper, and cases 8 and 0 return a disposer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.PlatformTypefaces;

import com.usercentrics.sdk.errors.UsercentricsException;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.channels.ProducerScope;

public final class SwitchLambda extends LambdaBase implements Function1 {
    /**
     * Selects the branch in invoke. Any id without its own case, including values above 28, runs
     * the default formatting branch.
     */
    public final int switchingId;
    /**
     * target and payload mean different things for each switchingId. A pair that does not match
     * the branch's casts throws ClassCastException when the function is invoked.
     */
    public final Object target;
    public final Object payload;

    public SwitchLambda(int i, Object obj, Object obj2) {
        super(1);
        this.switchingId = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object object) {
        Object result = null;
        switch (this.switchingId) {
            default: {
                // Builds a bullet line from the trimmed name. When the retention map has an entry
                // for the id, it adds the payload's retention label and the value. For example,
                // the name "Ads" with a value of 30 gives "• Ads (<label>: 30)".
                IdAndName idAndName = (IdAndName)object;
                idAndName.getClass();
                RetentionPeriod retentionPeriod = (RetentionPeriod)this.target;
                // A null retention object, a null map or a missing id leaves result null, which
                // gives the short form with only the bullet and the name.
                if (retentionPeriod != null) {
                    Map retentionById = retentionPeriod.a;
                    if (retentionById != null) {
                        result = (Integer)retentionById.get(idAndName.a);
                    }
                }
                String name = idAndName.b;
                return result != null
                        ? ErrorCodes.concatFive("\u2022 ", StringTrimmer.trim(name).toString(), " (", ((LabelProvider)this.payload).labels().retentionLabel, ": ").append(result).append(")").toString()
                        : ErrorCodes.concatTwo("\u2022 ", StringTrimmer.trim(name).toString());
            }
            case 28: {
                PlacementContext placementContext = (PlacementContext)object;
                placementContext.getClass();
                // Places the measured layout at the position held by the payload node.
                PlacementContext.place(placementContext, (MeasuredLayout)this.target, ((PositionedNode)this.payload).position);
                return UnitValue.INSTANCE;
            }
            case 27: {
                UnitValue unit = UnitValue.INSTANCE;
                Throwable cause = (Throwable)object;
                ((CompletionCallback)this.target).invoke(cause);
                // The callback is notified first. Then the message queue is closed with the same
                // cause, so it takes no new updates, and the queue is drained.
                MessageChannel channel = ((DataStoreActor)this.payload).messageQueue;
                channel.close(cause, false);
                Object message;
                // Fail every update still waiting in the queue
                do {
                    // getOrNull yields null once the closed queue is empty, which ends the loop. A
                    // null cause is replaced by a CancellationException, so each waiting update
                    // still fails.
                    message = ChannelResultHelper.getOrNull(channel.tryReceive());
                    if (message != null) {
                        ((UpdateMessage)message).ack.completeExceptionally(cause == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause);
                    }
                } while (message != null);
                return unit;
            }
            case 26: {
                object.getClass();
                ((ControlledComposition)this.target).q(object);
                // The payload set may be null. When it is present, it also collects every value
                // passed in, after the target's q call.
                IdentitySet modifiedValues = (IdentitySet)this.payload;
                if (modifiedValues != null) {
                    modifiedValues.add(object);
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                Throwable cause = (Throwable)object;
                RecomposerCore recomposer = (RecomposerCore)this.target;
                Object stateLock = recomposer.stateLock;
                Throwable closeCause = (Throwable)this.payload;
                synchronized(stateLock) {
                    // The cause is attached to the close cause as suppressed only when both exist
                    // and the cause is not a cancellation, so plain cancellations are not recorded
                    // there.
                    if (closeCause != null && cause != null && !(cause instanceof CancellationException)) {
                        ThrowableHelpers.addSuppressed(closeCause, cause);
                    }
                    // The close cause and the ShutDown state are both set while the state lock is
                    // held, so other code that takes the same lock sees them together.
                    recomposer.closeCause = closeCause;
                    MutableStateHolder stateFlow = recomposer.stateFlow;
                    RecomposerState shutDown = RecomposerState.ShutDown;
                    stateFlow.getClass();
                    stateFlow.updateState(null, shutDown);
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                MotionEvent event = (MotionEvent)object;
                TouchInteropFilter filter = (TouchInteropFilter)this.payload;
                event.getClass();
                // Action 0 is ACTION_DOWN. Only a down event sets the dispatch mode: 2 when the
                // handler returns true and 3 when it returns false. Every other event just goes to
                // the handler, and its return value is ignored.
                if (event.getActionMasked() == 0) {
                    TouchDispatchState dispatchState = (TouchDispatchState)this.target;
                    TouchHandler handler = filter.onTouchEvent;
                    // An unset handler fails through the uninitialized-property helper before any
                    // event is handled.
                    if (handler == null) {
                        ObjectsEqualsHelper.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    dispatchState.dispatchMode = ((Boolean)handler.invoke(event)).booleanValue() ? 2 : 3;
                } else {
                    TouchHandler handler = filter.onTouchEvent;
                    if (handler == null) {
                        ObjectsEqualsHelper.throwUninitialized("onTouchEvent");
                        throw null;
                    }
                    handler.invoke(event);
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                UnitValue unit = UnitValue.INSTANCE;
                // Offers a signal to the producer only when the reported name equals the watched
                // file's name. Other names are ignored.
                if (ObjectsEqualsHelper.areEqual((String)object, ((File)this.target).getName())) {
                    ChannelSends.offer((ProducerScope)this.payload, unit);
                }
                return unit;
            }
            case 22: {
                Throwable cause = (Throwable)object;
                ListenerRegistry registry = (ListenerRegistry)this.target;
                Object lock = registry.lock;
                PendingListener listener = (PendingListener)this.payload;
                // Removes the pending listener while holding the registry lock, whatever the
                // cause.
                synchronized(lock) {
                    ((ArrayList)registry.listeners).remove(listener);
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                Throwable cause = (Throwable)object;
                RequestContext requestContext = (RequestContext)this.payload;
                // Runs the request's cancel action and discards any throwable it raises, so a
                // failing cancel action does not propagate out of this handler.
                try {
                    ((CallableHelper)requestContext.onCancel).invoke();
                }
                catch (Throwable unused) {
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                ((Function1)object).getClass();
                FontResolver resolver = (FontResolver)this.target;
                FontListCache fontListCache = resolver.fontListCache;
                TypefaceRequest request = (TypefaceRequest)this.payload;
                PlatformFontLoader platformLoader = resolver.platformLoader;
                CompletionCallback completionCallback = resolver.completionCallback;
                fontListCache.getClass();
                platformLoader.getClass();
                completionCallback.getClass();
                // Builds the result from the request's style, weight and family using the platform
                // typefaces held by the resolver.
                PlatformTypefaces typefaces = (PlatformTypefaces)resolver.typefacesHolder.value;
                int fontStyle = request.fontStyle;
                FontWeightValue fontWeight = request.fontWeight;
                FontFamilyBase fontFamily = request.fontFamily;
                LoadedTypeface loaded;
                // A null or default family goes through one platform lookup with weight and style.
                // A generic family goes through another lookup that also takes the family. Any
                // other family type leaves loaded null and fails with "Could not load font".
                if (fontFamily == null || fontFamily instanceof DefaultFamily) {
                    Typeface typeface = typefaces.b(fontWeight, fontStyle);
                    loaded = new LoadedTypeface(typeface);
                } else if (fontFamily instanceof GenericFamily) {
                    Typeface typeface = typefaces.g((GenericFamily)fontFamily, fontWeight, fontStyle);
                    loaded = new LoadedTypeface(typeface);
                } else {
                    loaded = null;
                }
                if (loaded != null) {
                    result = loaded;
                } else {
                    CoroutineErrors.fail("Could not load font");
                }
                return result;
            }
            case 19: {
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver)object;
                semanticsPropertyReceiver.getClass();
                MutableState state = (MutableState)this.target;
                Boolean value = (Boolean)state.getValue();
                // A null state value fails here, before any semantics property is set.
                value.getClass();
                SemanticsKey stateKey = SemanticsTagHelper.stateKey;
                KProperty property = SemanticsTagHelper.properties[4];
                stateKey.getClass();
                property.getClass();
                // Publishes the current boolean under the state key, then a toggle action that
                // wraps the payload handler together with the same state.
                semanticsPropertyReceiver.set(stateKey, value);
                MultiCaseLambda toggle = new MultiCaseLambda((ToggleHandler)this.payload, state);
                semanticsPropertyReceiver.set(SemanticsActionKeys.toggleAction, new LabeledAction(null, toggle));
                return UnitValue.INSTANCE;
            }
            case 18: {
                FocusState focusState = (FocusState)object;
                focusState.getClass();
                MutableState state = (MutableState)this.target;
                // Stores and forwards the focus state only when it differs from the stored one, so
                // a repeated equal state does not reach the callback.
                if(!ObjectsEqualsHelper.areEqual(state.getValue(), focusState)) {
                    state.setValue(focusState);
                    ((FocusChangeCallback)this.payload).invoke(focusState);
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                object.getClass();
                // Adds each state object read during the calculation to the payload set. Other
                // values are accepted but not recorded. Reading the derived state itself fails,
                // because that calculation would depend on its own result.
                if (object != (DerivedState)this.target) {
                    if (object instanceof StateObject) {
                        ((HashSet)this.payload).add(object);
                    }
                    result = UnitValue.INSTANCE;
                } else {
                    CoroutineErrors.fail("A derived state calculation cannot read itself");
                }
                return result;
            }
            case 16: {
                UsercentricsException error = (UsercentricsException)object;
                // Logs the failure, then passes the callback a new exception whose message is the
                // original's string form and whose cause is the original.
                error.getClass();
                ((ConsentUpdater)this.target).logger.error("Failed while restoring user session", error);
                ((SessionErrorCallback)this.payload).invoke(new UsercentricsException(error.toString(), error));
                return UnitValue.INSTANCE;
            }
            case 15: {
                Throwable cause = (Throwable)object;
                FutureCompleter completer = (FutureCompleter)this.target;
                // A null cause means success, and the completed deferred's value is set on the
                // completer. A cancellation cancels the future with interruption. A cause of any
                // other kind fails the completer.
                if(cause != null) {
                    if (cause instanceof CancellationException) {
                        // The completer is marked as attempted before the cancel call, even if
                        // that call then returns false.
                        completer.attemptedSetting = true;
                        SafeFuture future = completer.future;
                        // Tag, future and cancellation future are cleared only when the cancel
                        // call succeeds. If the future is null or cannot be cancelled, they are
                        // left in place.
                        if(future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.setException(cause);
                    }
                } else {
                    completer.set(((CompletedDeferred)this.payload).getCompleted());
                }
                return UnitValue.INSTANCE;
            }
            // The throwable is only null-checked. The error listener runs later on the
            // dispatcher's executor, wrapped in a CallableHelper built with id 12.
            case 14: {
                ((Throwable)object).getClass();
                ((CallbackDispatcher)this.target).executor.post(new CallableHelper((ErrorListener)this.payload, 12));
                return UnitValue.INSTANCE;
            }
            case 13: {
                // The bundle list is posted to the executor together with the collector, wrapped
                // with id 3, so it is handled there and not on the calling thread.
                List clientAppBundles = (List)object;
                clientAppBundles.getClass();
                ((CallbackDispatcher)this.target).executor.post(new MultiCaseLambda(3, (SetAddingCollector)this.payload, clientAppBundles));
                return UnitValue.INSTANCE;
            }
            // Same as case 14, but the failure handler is posted, wrapped with id 11.
            case 12: {
                ((Throwable)object).getClass();
                ((CallbackDispatcher)this.target).executor.post(new CallableHelper((ConsentFailureHandler)this.payload, 11));
                return UnitValue.INSTANCE;
            }
            // Same as case 13, but the posted task is built with id 2 instead of 3.
            case 11: {
                List clientAppBundles = (List)object;
                clientAppBundles.getClass();
                ((CallbackDispatcher)this.target).executor.post(new MultiCaseLambda(2, (SetAddingCollector)this.payload, clientAppBundles));
                return UnitValue.INSTANCE;
            }
            case 10: {
                Throwable error = (Throwable)object;
                error.getClass();
                ConsentSaver consentSaver = (ConsentSaver)this.target;
                consentSaver.logger.error("Failed while trying to save consents", error);
                SaveConsentsData consentsData = (SaveConsentsData)this.payload;
                // After logging, launches a new save task with the same consents data in the
                // saver's scope. The failure is not rethrown.
                consentSaver.scope.launch(new SaveConsentsTask(consentSaver, consentsData, null, 0));
                return UnitValue.INSTANCE;
            }
            case 9: {
                Throwable cause = (Throwable)object;
                AwaiterQueue queue = (AwaiterQueue)this.target;
                Object lock = queue.lock;
                ObjectRef awaiterRef = (ObjectRef)this.payload;
                // Removes the awaiter while holding the queue lock. An awaiter reference that was
                // never filled fails through the uninitialized-property helper.
                synchronized(lock) {
                    ArrayList awaiters = queue.awaiters;
                    Object awaiter = awaiterRef.element;
                    if(awaiter == null) {
                        ObjectsEqualsHelper.throwUninitialized("awaiter");
                        throw null;
                    }
                    awaiters.remove((Awaiter)awaiter);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                ((EffectScope)object).getClass();
                BringIntoViewRequester requester = (BringIntoViewRequester)this.target;
                NodeList nodes = ((ViewRequester)requester).nodes;
                RequesterNode node = (RequesterNode)this.payload;
                // Adds the node to the requester's node list and returns a disposer built from the
                // requester and that node.
                nodes.add(node);
                return new EffectDisposer(1, requester, node);
            }
            case 7: {
                ContentDrawScope drawScope = (ContentDrawScope)object;
                drawScope.getClass();
                // The content is drawn before the path and the payload brush are passed to
                // DrawScope.K.
                drawScope.drawContent();
                DrawScope.K(drawScope, (Path)this.target, (PathBrush)this.payload, 0.0F, null, 60);
                return UnitValue.INSTANCE;
            }
            case 6: {
                PlacementContext placementContext = (PlacementContext)object;
                placementContext.getClass();
                // Same as case 28, but the position comes from the payload's offset.
                PlacementContext.place(placementContext, (MeasuredLayout)this.target, ((OffsetHolder)this.payload).offset);
                return UnitValue.INSTANCE;
            }
            case 5: {
                Throwable cause = (Throwable)object;
                cause.getClass();
                SessionStorageHandler storageHandler = (SessionStorageHandler)this.target;
                // Passes the failure and the stored session entry to a new task launched in the
                // handler's scope. The branch itself does not rethrow.
                storageHandler.scope.launch(new SessionFailureTask(storageHandler, (StorageSessionEntry)this.payload, cause, null, 1));
                return UnitValue.INSTANCE;
            }
            case 4: {
                Owner owning = (Owner)object;
                ComposeViewHolder viewHolder = (ComposeViewHolder)this.target;
                owning.getClass();
                AndroidComposeView view;
                // Only an AndroidComposeView owner has the views handler to detach from. For any
                // other owner, the branch skips straight to handing over the view.
                if (owning instanceof AndroidComposeView) {
                    view = (AndroidComposeView)owning;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.getAndroidViewsHandler$ui_release().removeView(viewHolder);
                    HashMap<LayoutNode, ViewHolder> layoutNodeToHolder = view.getAndroidViewsHandler$ui_release()
                            .getLayoutNodeToHolder();
                    // The holder is removed from the handler's holder-to-node map, and the node
                    // that map returns is then removed from the node-to-holder map, so both
                    // lookups drop the pair.
                    Object layoutNode = view.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(viewHolder);
                    TypeCasts.asMutableMap(layoutNodeToHolder).remove(layoutNode);
                    WeakHashMap views = ViewCompatCache.views;
                    // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO, which returns the holder to the
                    // default accessibility importance.
                    viewHolder.setImportantForAccessibility(0);
                }

                ((ObjectRef)this.payload).element = viewHolder.getView();
                // The current view is stored in the payload reference first, and only then is it
                // cleared from the holder.
                viewHolder.setView$ui_release(null);
                return UnitValue.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier)object;
                modifier.getClass();
                ((LayoutNode)this.target).applyModifier(modifier.then((Modifier)this.payload));
                return UnitValue.INSTANCE;
            }
            // Unregisters the frame callback from the choreographer, whatever the cause.
            case 2: {
                Throwable cause = (Throwable)object;
                ((ChoreographerClock)this.target).choreographer.removeFrameCallback((FrameCallbackEntry)this.payload);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Throwable cause = (Throwable)object;
                FrameClock frameClock = (FrameClock)this.target;
                FrameCallbackEntry callback = (FrameCallbackEntry)this.payload;
                // Removes the callback from the clock's list while holding the clock's lock, so
                // the removal is serialized with other code that uses that lock.
                synchronized(frameClock.lock) {
                    frameClock.callbacks.remove(callback);
                }
                return UnitValue.INSTANCE;
            }
            case 0: {
                ((EffectScope)object).getClass();
                Context context = (Context)this.target;
                Context applicationContext = context.getApplicationContext();
                ConfigurationCallbacks callbacks = (ConfigurationCallbacks)this.payload;
                // The callbacks are registered on the application context rather than on the given
                // context. The returned disposer is built from the given context and the
                // callbacks.
                applicationContext.registerComponentCallbacks(callbacks);
                return new EffectDisposer(0, context, callbacks);
            }
        }
    }
}
