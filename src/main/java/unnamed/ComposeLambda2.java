/*
 * Packs ten three-argument function bodies plus a fallback into one Function3 class. The id fixed
 * at construction picks which body invoke runs. Ids 0, 1, 7, 9 and the fallback take a modifier
 * and a Composer, call q and B in matched pairs, and return a remembered handler, state, combined
 * Modifier or touch-slop value. Ids 2 to 6 take an Applier, a slot editor and a RememberManager,
 * edit the slot table and return the Unit value. Id 8 takes a retry policy, a request and a
 * response, and reports whether the status is a server error.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifier;
import androidx.compose.ui.focus.FocusRequesterModifier;
import androidx.compose.ui.platform.ViewConfiguration;

import io.ktor.client.request.HttpRequest;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 extends LambdaBase implements Function3 {
    /**
     * Every shared instance passes arity 3 to the base class, and ids 0 to 9 map one-to-one onto
     * the switch cases.
     */
    public static final ComposeLambda2 FOCUS_EVENT_MODIFIER = new ComposeLambda2(3, 0);
    public static final ComposeLambda2 FOCUS_REQUESTER = new ComposeLambda2(3, 1);
    public static final ComposeLambda2 APPLY_CHANGES = new ComposeLambda2(3, 2);
    public static final ComposeLambda2 END_GROUP = new ComposeLambda2(3, 3);
    public static final ComposeLambda2 REMOVE_GROUP = new ComposeLambda2(3, 4);
    public static final ComposeLambda2 RESET_SLOTS = new ComposeLambda2(3, 5);
    public static final ComposeLambda2 SKIP_TO_START = new ComposeLambda2(3, 6);
    public static final ComposeLambda2 LAYOUT_LISTENER = new ComposeLambda2(3, 7);
    public static final ComposeLambda2 SERVER_ERROR_CHECK = new ComposeLambda2(3, 8);
    public static final ComposeLambda2 TOUCH_SLOP = new ComposeLambda2(3, 9);
    // Selects which body invoke runs.
    public final int id;

    /**
     * The id is stored without a range check, so any id outside 0 to 9 runs the default branch.
     */
    public ComposeLambda2(int arity, int id) {
        super(arity);
        this.id = id;
    }

    /**
     * Each branch casts its arguments to the types it expects, so arguments of other types throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.id;
        // Only the server-error branch sets this; it stays false unless the status is in range.
        boolean isServerError = false;
        switch (i) {
            case 0:
                FocusEventModifier focusEventModifier = (FocusEventModifier) first;
                Composer composer = (Composer) second;
                ((Number) third).intValue();
                // Calling getClass on the argument throws NullPointerException for null input
                // before q is called.
                focusEventModifier.getClass();
                composer.q(-1790596922);
                composer.q(1157296644);
                boolean changed = composer.C(focusEventModifier);
                Object remembered = composer.r();
                // A new handler is built when C returns true for this modifier or r yields the
                // empty sentinel on first use; otherwise the stored handler from r is reused.
                if (changed || remembered == ComposerSentinels.EMPTY) {
                    // The handler wraps a bound reference to the modifier's onFocusEvent, so focus
                    // events go to that modifier.
                    remembered = new FocusEventHandler(new BoundMethodReference(1, focusEventModifier, FocusEventModifier.class, "onFocusEvent", "onFocusEvent(Landroidx/compose/ui/focus/FocusState;)V", 0, 2));
                    composer.l(remembered);
                }
                composer.B();
                FocusEventHandler focusEventHandler = (FocusEventHandler) remembered;
                // The side effect is registered with the remembered handler on every call, not
                // only when it is rebuilt.
                EffectHelpers.sideEffect(new FocusEventEffect(focusEventHandler, 0), composer);
                composer.B();
                return focusEventHandler;
            case 1:
                FocusRequesterModifier focusRequesterModifier = (FocusRequesterModifier) first;
                Composer composer2 = (Composer) second;
                ((Number) third).intValue();
                focusRequesterModifier.getClass();
                composer2.q(945678692);
                composer2.q(1157296644);
                boolean changed2 = composer2.C(focusRequesterModifier);
                Object remembered2 = composer2.r();
                if (changed2 || remembered2 == ComposerSentinels.EMPTY) {
                    // The state captures the modifier's focus requester and is rebuilt only under
                    // the same condition as the focus handler above.
                    remembered2 = new FocusRequesterState(focusRequesterModifier.getFocusRequester());
                    composer2.l(remembered2);
                }
                composer2.B();
                FocusRequesterState focusRequesterState = (FocusRequesterState) remembered2;
                composer2.B();
                return focusRequesterState;
            case 2:
                Applier applier = (Applier) first;
                SlotTableEditor slotWriter = (SlotTableEditor) second;
                // prepareSlots runs before the walk, with the same three arguments this branch
                // received.
                ConstraintTypes.prepareSlots(applier, slotWriter, (RememberManager) third);
                // Walks groups until the cursor reaches the start or runs past the remaining range.
                while (!(slotWriter.cursor < 0 && slotWriter.remaining > 0 || slotWriter.cursor == 0)) {
                    slotWriter.beginGroup();
                    // applier.h is called once for each group visited whose data passes hasFlag30.
                    if (AppUtils3.hasFlag30(slotWriter.dataAt(slotWriter.cursor), slotWriter.slots)) {
                        applier.h();
                    }
                    slotWriter.endGroup();
                }
                // This endGroup runs after the loop stops, adding one end beyond the loop's own
                // begin and end pairs.
                slotWriter.endGroup();
                return unit;
            case 3:
                Applier applier2 = (Applier) first;
                SlotTableEditor slots2 = (SlotTableEditor) second;
                RememberManager rememberManager2 = (RememberManager) third;
                // These null checks are the only use of the applier and the manager; only endGroup
                // touches the slots.
                applier2.getClass();
                slots2.getClass();
                rememberManager2.getClass();
                slots2.endGroup();
                return unit;
            case 4:
                Applier applier3 = (Applier) first;
                SlotTableEditor slots22 = (SlotTableEditor) second;
                RememberManager rememberManager = (RememberManager) third;
                applier3.getClass();
                slots22.getClass();
                rememberManager.getClass();
                // Releasing goes through the remember manager, so the same manager instance must
                // be the one passed in.
                SlotUtils.releaseSlots(slots22, rememberManager);
                return unit;
            case 5:
                Applier applier4 = (Applier) first;
                SlotTableEditor slots3 = (SlotTableEditor) second;
                ConstraintTypes.prepareSlots(applier4, slots3, (RememberManager) third);
                // Resetting is allowed only when insertDepth is zero; any other value calls fail
                // before the fields change.
                if (slots3.insertDepth != 0) {
                    SlotUtils.fail("Cannot reset when inserting");
                    throw null;
                }
                slots3.closeAll();
                slots3.lastGroup = 0;
                // Example: capacity 64 and baseIndex 10 leave remaining at 54.
                slots3.remaining = slots3.capacity() - slots3.baseIndex;
                slots3.groupDepth = 0;
                slots3.nodeCount = 0;
                slots3.dataCursor = 0;
                return unit;
            case 6:
                Applier applier5 = (Applier) first;
                SlotTableEditor slots4 = (SlotTableEditor) second;
                RememberManager rememberManager3 = (RememberManager) third;
                applier5.getClass();
                slots4.getClass();
                rememberManager3.getClass();
                // Skipping to index 0 is the whole effect; the applier and the manager are only
                // null-checked.
                slots4.skipTo(0);
                return unit;
            case 7:
                Modifier modifier = (Modifier) first;
                Composer composer3 = (Composer) second;
                ((Number) third).intValue();
                modifier.getClass();
                composer3.q(-326009031);
                composer3.q(-492369756);
                Object remembered3 = composer3.r();
                // No change check is made, so one holder is created on first use and then reused
                // for as long as r returns it.
                if (remembered3 == ComposerSentinels.EMPTY) {
                    remembered3 = new FocusStateHolder();
                    composer3.l(remembered3);
                }
                composer3.B();
                FocusStateHolder focusStateHolder = (FocusStateHolder) remembered3;
                EffectHelpers.sideEffect(new ModifierEffect(focusStateHolder, 0), composer3);
                RequestContext requestContext = FocusModifiers.defaultRequest;
                focusStateHolder.getClass();
                // The result chains the incoming modifier, then the holder, then the shared focus
                // modifier, in that order.
                Modifier combined = modifier.then(focusStateHolder).then(FocusModifiers.focusModifier);
                composer3.B();
                return combined;
            case 8:
                HttpRetryPolicy httpRetryPolicy = (HttpRetryPolicy) first;
                HttpRequest httpRequestBuilder = (HttpRequest) second;
                HttpResponseInfo httpResponseInfo = (HttpResponseInfo) third;
                httpRetryPolicy.getClass();
                httpRequestBuilder.getClass();
                httpResponseInfo.getClass();
                int statusCode = httpResponseInfo.status().value;
                // Statuses from 500 to 599 give true: 503 yields true, while 404 and 600 yield
                // false.
                if (500 <= statusCode && statusCode < 600) {
                    isServerError = true;
                }
                return Boolean.valueOf(isServerError);
            case 9:
                Modifier modifier2 = (Modifier) first;
                Composer composer4 = (Composer) second;
                ((Number) third).intValue();
                modifier2.getClass();
                composer4.q(1220403677);
                // When the inspection flag is true, the slop comes from b on the view
                // configuration; when false, the NoTouchSlop singleton is returned.
                Object touchSlop = ((Boolean) composer4.g(InspectionModeKeys.INSPECTION_MODE)).booleanValue() ? new TouchSlopValue(((ViewConfiguration) composer4.g(ViewConfigKeys.VIEW_CONFIGURATION)).b()) : NoTouchSlop.INSTANCE;
                composer4.B();
                return touchSlop;
            default:
                Modifier modifier3 = (Modifier) first;
                Composer composer5 = (Composer) second;
                ((Number) third).intValue();
                modifier3.getClass();
                composer5.q(359872873);
                WeakHashMap cache = ViewCompositionState.cache;
                composer5.q(-1366542614);
                View view = (View) composer5.g(AndroidLocals.LOCAL_VIEW);
                WeakHashMap lockedCache = ViewCompositionState.cache;
                ViewCompositionState viewCompositionState;
                // Lookup and insert run under the cache's lock, so concurrent callers for one view
                // end up with the same state object.
                synchronized (lockedCache) {
                    Object cached = lockedCache.get(view);
                    if (cached == null) {
                        cached = new ViewCompositionState(view);
                        lockedCache.put(view, cached);
                    }
                    viewCompositionState = (ViewCompositionState) cached;
                }
                // The disposable effect is keyed on the state and given a ViewDisposer holding
                // both the state and the view.
                EffectHelpers.disposableEffect(viewCompositionState, new ViewDisposer(11, viewCompositionState, view), composer5);
                composer5.B();
                composer5.q(1157296644);
                boolean changed3 = composer5.C(viewCompositionState);
                Object remembered4 = composer5.r();
                // The owner holder is rebuilt when C returns true for the cached state, or on
                // first use.
                if (changed3 || remembered4 == ComposerSentinels.EMPTY) {
                    remembered4 = new OwnerHolder(viewCompositionState.owner);
                    composer5.l(remembered4);
                }
                composer5.B();
                OwnerHolder ownerHolder = (OwnerHolder) remembered4;
                composer5.B();
                return ownerHolder;
        }
    }
}
