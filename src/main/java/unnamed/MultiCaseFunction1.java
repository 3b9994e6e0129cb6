/*
 * Implements many unrelated one-argument callbacks in one Function1 class, choosing the body by
 * the kind code given at construction. Each branch casts the captured target and extra, and the
 * incoming argument, to the types it expects. Pairing a kind with the wrong argument or captured
 * objects therefore fails with a ClassCastException. Most branches return Unit. The exceptions are
 * kinds 0 and 8, which return a DisposableEffectResult, kind 20, which returns a TypefaceResult,
 * and kind 28, which returns a String.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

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
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class MultiCaseFunction1 extends ArityFunction implements Function1 {
    /**
     * Selects the branch of invoke. Values without their own case, 29 and above, fall into the
     * default semantics branch.
     */
    public final int kind;
    /**
     * The first captured object. Its type depends on kind.
     */
    public final Object target;
    /**
     * The second captured object. Its type also depends on kind, and for kind 25 it may be null.
     */
    public final Object extra;

    public MultiCaseFunction1(int kind, Object target, Object extra) {
        // Arity 1 matches the single argument taken by invoke.
        super(1);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        // 3 is only used by kind 23, as the phase stored when the touch handler returns false.
        int level = 3;
        Object result = null;
        switch (this.kind) {
            case 0: {
                DisposableEffectScope arg = (DisposableEffectScope) input;
                Intrinsics.checkNotNullParameter(arg, "$this$DisposableEffect");
                Context ctx = (Context) this.target;
                // The listener is registered on the application context, not on the captured
                // context itself. The returned result carries the captured context and the
                // listener.
                Context app = ctx.getApplicationContext();
                ComponentCallbacksListener listener = (ComponentCallbacksListener) this.extra;
                app.registerComponentCallbacks(listener);
                return new DisposableEffectResult(0, ctx, listener);
            }
            case 1: {
                Throwable err = (Throwable) input;
                CallbackRegistry reg = (CallbackRegistry) this.target;
                FrameCallbackWrapper wrapper = (FrameCallbackWrapper) this.extra;
                // The removal happens under the registry's lock, so it cannot race with other code
                // that uses the same lock on the callbacks collection. The throwable is ignored.
                synchronized (reg.lock) {
                    reg.callbacks.remove(wrapper);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable err2 = (Throwable) input;
                ChoreographerHolder holder = (ChoreographerHolder) this.target;
                FrameCallbackWrapper frame = (FrameCallbackWrapper) this.extra;
                // Removes the wrapped frame callback from the choreographer. The argument is not
                // used.
                holder.choreographer.removeFrameCallback(frame);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier acc = (Modifier) input;
                Intrinsics.checkNotNullParameter(acc, "it");
                // The extra modifier is chained after the incoming one, and the combined chain
                // replaces the node's modifier.
                Modifier result2 = acc.then((Modifier) this.extra);
                LayoutNode node = (LayoutNode) this.target;
                node.setModifier(result2);
                return Unit.INSTANCE;
            }
            case 4: {
                Owner owner = (Owner) input;
                Intrinsics.checkNotNullParameter(owner, "owner");
                // Owners that are not an AndroidComposeView skip the handler cleanup, but the view
                // is still handed off and cleared below.
                AndroidComposeView view = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                ViewHolderWrapper wrapper2 = (ViewHolderWrapper) this.target;
                if (view != null) {
                    view.getAndroidViewsHandler$ui_release().removeView(wrapper2);
                    // Both maps are updated: the holder-to-node entry is removed first, and the
                    // node it returned is then used as the key to remove from the reverse map.
                    HashMap<LayoutNode, ViewHolderBase> layoutNodeToHolder = view.getAndroidViewsHandler$ui_release()
                            .getLayoutNodeToHolder();
                    Object removedNode = view.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(wrapper2);
                    Collections2.mutable(layoutNodeToHolder).remove(removedNode);
                    WeakHashMap weakMap = ViewCompat.tagMap;
                    // 0 resets the view to the platform's automatic accessibility importance.
                    wrapper2.setImportantForAccessibility(0);
                }
                View ret = wrapper2.getView();
                ((JsonHolder) this.extra).value = ret;
                wrapper2.setView$ui_release(null);
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable err3 = (Throwable) input;
                Intrinsics.checkNotNullParameter(err3, "it");
                SessionLauncher outer = (SessionLauncher) this.target;
                StorageSessionEntry entry = (StorageSessionEntry) this.extra;
                // Launches a retry coroutine on the launcher's scope, passing the failed session
                // entry and its error.
                outer.scope.launch(new RetrySessionCoroutine(outer, entry, err3, null));
                return Unit.INSTANCE;
            }
            case 6: {
                MeasureScope scope = (MeasureScope) input;
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                Function1 block = ((LayoutModifierHolder) this.extra).block;
                // Places the captured placeable with the layer block read from the extra holder.
                // Kind 27 does the same with a different holder type.
                MeasureScope.placeWithLayer(scope, (PlaceableRef) this.target, block);
                return Unit.INSTANCE;
            }
            case 7: {
                ContentDrawScope cdScope = (ContentDrawScope) input;
                Intrinsics.checkNotNullParameter(cdScope, "$this$onDrawWithContent");
                // Calls l0 on the scope first, then K with the captured path and brush, 0.0F and
                // the constant 60.
                cdScope.l0();
                DrawScope.K(cdScope, (Path) this.target, (Brush) this.extra, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 8: {
                DisposableEffectScope arg2 = (DisposableEffectScope) input;
                Intrinsics.checkNotNullParameter(arg2, "$this$DisposableEffect");
                BringIntoViewRequester requester = (BringIntoViewRequester) this.target;
                MutableVector vec = ((RequesterHolder) requester).items;
                BringRequest brReq = (BringRequest) this.extra;
                // Adds the request to the requester's vector and returns a result of kind 1 that
                // carries both objects.
                vec.add(brReq);
                return new DisposableEffectResult(1, requester, brReq);
            }
            case 9: {
                Throwable err4 = (Throwable) input;
                AwaiterHolder async = (AwaiterHolder) this.target;
                JsonHolder awaiterHolder = (JsonHolder) this.extra;
                synchronized (async.lock) {
                    ArrayList list = async.awaiters;
                    Object value = awaiterHolder.value;
                    // An awaiter that was never assigned throws an uninitialized-property
                    // exception instead of silently removing nothing.
                    if (value == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("awaiter");
                        throw null;
                    }
                    list.remove((AwaiterEntry) value);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Throwable err5 = (Throwable) input;
                Intrinsics.checkNotNullParameter(err5, "it");
                ConsentManager mgr = (ConsentManager) this.target;
                // The failure is logged, and then a new save job is launched for the same consent
                // data.
                mgr.logger.error("Failed while trying to save consents", err5);
                SaveConsentsJob job = new SaveConsentsJob(mgr, (SaveConsentsData) this.extra, null);
                mgr.scope.launch(job);
                return Unit.INSTANCE;
            }
            case 11: {
                List lst = (List) input;
                Intrinsics.checkNotNullParameter(lst, "it");
                TcfSession session = (TcfSession) this.target;
                ActionFunction1 cb = (ActionFunction1) this.extra;
                // Kinds 11 and 13 differ only in the tag, 2 or 3, given to SwitchTask2. The list
                // is handed over on the session queue, not passed to the callback directly.
                session.queue.post(new SwitchTask2(2, cb, lst));
                return Unit.INSTANCE;
            }
            case 12: {
                Throwable err6 = (Throwable) input;
                Intrinsics.checkNotNullParameter(err6, "it");
                TcfSession session2 = (TcfSession) this.target;
                ActionFunction2 cb2 = (ActionFunction2) this.extra;
                // Kinds 12 and 14 post a SwitchTask tagged 12 or 13 with their callback. The
                // throwable itself is not forwarded.
                session2.queue.post(new SwitchTask(cb2, 12));
                return Unit.INSTANCE;
            }
            case 13: {
                List lst2 = (List) input;
                Intrinsics.checkNotNullParameter(lst2, "it");
                TcfSession session3 = (TcfSession) this.target;
                ActionFunction1 cb3 = (ActionFunction1) this.extra;
                session3.queue.post(new SwitchTask2(3, cb3, lst2));
                return Unit.INSTANCE;
            }
            case 14: {
                Throwable err7 = (Throwable) input;
                Intrinsics.checkNotNullParameter(err7, "it");
                TcfSession session4 = (TcfSession) this.target;
                FailureCallback cb4 = (FailureCallback) this.extra;
                session4.queue.post(new SwitchTask(cb4, 13));
                return Unit.INSTANCE;
            }
            case 15: {
                Throwable err8 = (Throwable) input;
                FutureHolder fh = (FutureHolder) this.target;
                if (err8 != null) {
                    // A non-cancellation error fails the holder. A cancellation marks it cancelled
                    // and clears result, future and callback only if cancelling the delegate
                    // succeeds. A null throwable means success, and the holder completes with the
                    // source's value.
                    if (!(err8 instanceof CancellationException)) {
                        fh.fail(err8);
                    } else {
                        fh.cancelled = true;
                        WeakListenableFuture wf = fh.future;
                        if (wf != null && wf.delegate.cancel(true)) {
                            fh.result = null;
                            fh.future = null;
                            fh.callback = null;
                        }
                    }
                } else {
                    fh.complete(((FutureSource) this.extra).get());
                }
                return Unit.INSTANCE;
            }
            case 16: {
                UsercentricsException exc = (UsercentricsException) input;
                Intrinsics.checkNotNullParameter(exc, "it");
                SessionService svc = (SessionService) this.target;
                svc.logger.error("Failed while restoring user session", exc);
                UsercentricsException wrapped = new UsercentricsException(exc.toString(), exc);
                ((ErrorCallback) this.extra).invoke(wrapped);
                return Unit.INSTANCE;
            }
            case 17: {
                Object state = input;
                Intrinsics.checkNotNullParameter(state, "it");
                // Reading the derived state's own object is rejected. Other reads are recorded
                // only when they are StateObject instances, and the HashSet keeps each one once.
                if (state == (DerivedSnapshotState) this.target) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                if (state instanceof StateObject) {
                    ((HashSet) this.extra).add(state);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                FocusState fState = (FocusState) input;
                Intrinsics.checkNotNullParameter(fState, "it");
                MutableState state2 = (MutableState) this.target;
                // The state is written and the callback fired only on a real change, so repeated
                // identical focus events cause no extra callbacks.
                if (!Intrinsics.areEqual(state2.getValue(), fState)) {
                    state2.setValue(fState);
                    ((FocusChangeCallback) this.extra).invoke(fState);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                SemanticsPropertyReceiver recv = (SemanticsPropertyReceiver) input;
                Intrinsics.checkNotNullParameter(recv, "$this$semantics");
                MutableState stateVal = (MutableState) this.target;
                // Unboxing the stored Boolean fails fast if the state holds null, before anything
                // is written to the receiver.
                Boolean bVal = (Boolean) stateVal.getValue();
                bVal.getClass();
                KProperty prop = SemanticsUtils.delegatedProperties[4];
                SemanticsPropertyKey key = SemanticsUtils.key;
                key.getClass();
                Intrinsics.checkNotNullParameter(prop, "property");
                // Publishes the current boolean under the key, then installs an action that wraps
                // the listener and the same state.
                recv.set(key, bVal);
                SwitchTask2 sw = new SwitchTask2((StateChangeListener) this.extra, stateVal);
                recv.set(SemanticsProperties.stateActionKey, new ActionHolder(null, sw));
                return Unit.INSTANCE;
            }
            case 20: {
                Function1 onComplete = (Function1) input;
                Intrinsics.checkNotNullParameter(onComplete, "onAsyncCompletion");
                FontLoaderHolder flh = (FontLoaderHolder) this.target;
                flh.defaultLoader.getClass();
                TypefaceRequest req = (TypefaceRequest) this.extra;
                Intrinsics.checkNotNullParameter(flh.platformFontLoader, "platformFontLoader");
                Intrinsics.checkNotNullParameter(flh.createDefaultTypeface, "createDefaultTypeface");
                LazyValue lv = flh.lazyValue;
                lv.getClass();
                FontFamily family = req.fontFamily;
                // A null family is handled the same way as a generic one. A family that is neither
                // generic nor a ResourceFontFamily leaves the result null, which throws "Could not
                // load font". The completion callback is not used.
                boolean isGeneric = family == null || (family instanceof GenericFontFamily);
                PlatformTypefaces platform = (PlatformTypefaces) lv.value;
                int style = req.fontStyle;
                FontWeight weight = req.fontWeight;
                if (isGeneric) {
                    Typeface tf = platform.a(weight, style);
                    result = new TypefaceResult(tf, true);
                } else if (family instanceof ResourceFontFamily) {
                    Typeface tf2 = platform.c((ResourceFontFamily) family, weight, style);
                    result = new TypefaceResult(tf2, true);
                }
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return result;
            }
            case 21: {
                Throwable err9 = (Throwable) input;
                ResponseHolder rh = (ResponseHolder) this.extra;
                try {
                    ((SwitchTask) rh.delegate).invoke();
                } catch (Throwable cause) {
                    ResultKt.reportFailure(cause);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Throwable err10 = (Throwable) input;
                HandleHolder hh = (HandleHolder) this.target;
                Object hLock = hh.lock;
                ContinuationHandle ch = (ContinuationHandle) this.extra;
                // The continuation handle is removed under the holder's lock. The throwable is
                // ignored.
                synchronized (hLock) {
                    ((ArrayList) hh.handles).remove(ch);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                MotionEvent motionEvent = (MotionEvent) input;
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int action = motionEvent.getActionMasked();
                PointerEventHandler handler = (PointerEventHandler) this.target;
                PointerState state3 = (PointerState) this.extra;
                // Action 0 is ACTION_DOWN. Only for that action does the handler's boolean reply
                // set the phase: 2 when it returns true, 3 when it returns false. Other actions
                // are forwarded and their reply is dropped. A missing onTouchEvent throws for
                // either path.
                if (action == 0) {
                    TouchHandler touch = state3.onTouchEvent;
                    if (touch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    int phase = ((Boolean) touch.invoke(motionEvent)).booleanValue() ? 2 : level;
                    handler.phase = phase;
                } else {
                    TouchHandler touch = state3.onTouchEvent;
                    if (touch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
                        throw null;
                    }
                    touch.invoke(motionEvent);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Throwable err11 = (Throwable) input;
                Recomposer rec = (Recomposer) this.target;
                Object lock = rec.stateLock;
                Throwable cause2 = (Throwable) this.extra;
                synchronized (lock) {
                    // With no captured cause, closeCause becomes null. With a cause, a
                    // non-cancellation completion error is attached to it as suppressed, and
                    // cancellations are dropped. Either way the state flow moves to ShutDown under
                    // stateLock.
                    if (cause2 != null) {
                        if (err11 != null) {
                            if (err11 instanceof CancellationException) {
                                err11 = null;
                            }
                            if (err11 != null) {
                                ReflectionHelper.addSuppressed(cause2, err11);
                            }
                        }
                    } else {
                        cause2 = null;
                    }
                    rec.closeCause = cause2;
                    StateFlow sf = rec.stateFlow;
                    RecomposerState shutDown = RecomposerState.ShutDown;
                    sf.getClass();
                    sf.updateState(null, shutDown);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Object item = input;
                Intrinsics.checkNotNullParameter(item, "value");
                ControlledComposition cc = (ControlledComposition) this.target;
                // The composition receives the value through q before the optional collector, and
                // the collector is skipped when extra is null.
                cc.q(item);
                ValueCollector col = (ValueCollector) this.extra;
                if (col != null) {
                    col.add(item);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Throwable err12 = (Throwable) input;
                DispatchingLambda dl = (DispatchingLambda) this.target;
                dl.invoke(err12);
                WorkerState ws = (WorkerState) this.extra;
                // After the dispatching lambda runs, the job is cancelled. Then every pending slot
                // is drained one by one until awaitResult returns null. Each slot's continuation
                // is resumed with the error, or with a new CancellationException when the error is
                // null.
                ws.job.cancel(err12, false);
                Unit unit;
                do {
                    result = SuspendHelper.awaitResult(ws.job.pending());
                    unit = Unit.INSTANCE;
                    if (result != null) {
                        ResultSlot slot = (ResultSlot) result;
                        Throwable t = err12 == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : err12;
                        slot.continuation.resumeWithException(t);
                        result = unit;
                    } else {
                        result = null;
                    }
                } while (result != null);
                return unit;
            }
            case 27: {
                MeasureScope scope2 = (MeasureScope) input;
                Intrinsics.checkNotNullParameter(scope2, "$this$layout");
                ActionFunction1 block2 = ((GraphicsLayerState) this.extra).block;
                MeasureScope.placeWithLayer(scope2, (PlaceableRef) this.target, block2);
                return Unit.INSTANCE;
            }
            case 28: {
                IdAndName idAndName = (IdAndName) input;
                Intrinsics.checkNotNullParameter(idAndName, "idAndName");
                RetentionPeriod retentionPeriod = (RetentionPeriod) this.target;
                Integer retentionDays = null;
                // A null retention period, a null map or a missing id all lead to the plain format
                // without a day count.
                if (retentionPeriod != null) {
                    Map retentionMap = retentionPeriod.a;
                    retentionDays = retentionMap != null ? (Integer) retentionMap.get(idAndName.a) : null;
                }
                String rawName = idAndName.b;
                String formatted = null;
                if (retentionDays != null) {
                    String trimmed = StringsKt.trim(rawName).toString();
                    TcfVendorDetails vendorDetails = (TcfVendorDetails) this.extra;
                    TCF2Settings settings = vendorDetails.getTcf2Settings();
                    String label = settings.C;
                    // For example, name " Ads " with 30 days and label L gives the bullet prefix,
                    // "Ads", " (" and then "L: 30)".
                    StringBuilder builder = FloatHashUtils.joinToBuilder("\u2022 ", trimmed, " (");
                    builder.append(label);
                    builder.append(": ");
                    builder.append(retentionDays);
                    builder.append(")");
                    formatted = builder.toString();
                } else {
                    formatted = FloatHashUtils.joinToString("\u2022 ", StringsKt.trim(rawName).toString());
                }
                return formatted;
            }
            default: {
                SemanticsPropertyReceiver recv2 = (SemanticsPropertyReceiver) input;
                Intrinsics.checkNotNullParameter(recv2, "$this$semantics");
                // Publishes a one-element list holding the target under the values key, plus a
                // selection action built from the extra observer with tag 1.
                KProperty[] props = SemanticsUtils.delegatedProperties;
                SemanticsValue semVal = (SemanticsValue) this.target;
                recv2.set(SemanticsKeys.valuesKey, ListHelper.singletonList(semVal));
                ActionLambda actionLambda = new ActionLambda((SelectionObserver) this.extra, 1);
                recv2.set(SemanticsProperties.selectionActionKey, new ActionHolder(null, actionLambda));
                return Unit.INSTANCE;
            }
        }
    }
}
