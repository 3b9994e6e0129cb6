/*
 * Implements ten different three-argument functions in one Function3 class, with kind choosing the
 * branch in invoke. Kinds 0, 1, 7, 9 and the default branch build modifiers or state inside a
 * composition. They reuse a value from composer.r() unless it is ComposerUtil.EMPTY (or, where
 * keyed, composer.C reports true), and store any new value with composer.l. Kinds 2 to 6 edit a
 * SlotEditor given an Applier and a RememberManager, and return Unit.INSTANCE. Kind 8 is an HTTP
 * retry predicate.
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

public final class ModifierLambda extends ArityFunction implements Function3 {

    /**
     * Kinds 0 and 1 return a remembered listener or state built from the focus modifier.
     */
    public static final ModifierLambda FOCUS_EVENT = new ModifierLambda(3, 0);
    public static final ModifierLambda FOCUS_REQUESTER = new ModifierLambda(3, 1);

    /**
     * Kinds 2 to 6 take (Applier, SlotEditor, RememberManager) in that order.
     */
    public static final ModifierLambda APPLY_CHANGES = new ModifierLambda(3, 2);
    public static final ModifierLambda IGNORE_APPLY = new ModifierLambda(3, 3);
    public static final ModifierLambda REMEMBER_APPLY = new ModifierLambda(3, 4);
    public static final ModifierLambda RESET_SLOTS = new ModifierLambda(3, 5);
    public static final ModifierLambda CLEAR_SLOTS = new ModifierLambda(3, 6);

    /**
     * Kind 7 builds the focus modifier chain, kind 8 tests a response status, and kind 9 picks a
     * touch-timeout modifier. Any kind outside 0 to 9 falls to the default branch, which no
     * constant here uses.
     */
    public static final ModifierLambda FOCUS_MODIFIER = new ModifierLambda(3, 7);
    public static final ModifierLambda RETRY_IF = new ModifierLambda(3, 8);
    public static final ModifierLambda SIZE_OR_EMPTY = new ModifierLambda(3, 9);


    /**
     * kind is fixed at construction, and every invoke call on the instance goes to the same
     * branch.
     */
    public final int kind;

    public ModifierLambda(int id, int kind) {
        super(id);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each branch casts the untyped arguments to the types it expects, so arguments of the
        // wrong type throw ClassCastException.
        switch (kind) {
            case 0:
                return invoke((FocusEventModifier) p1, (Composer) p2, ((Number) p3).intValue());
            case 1:
                return invoke((FocusRequesterModifier) p1, (Composer) p2, ((Number) p3).intValue());
            case 2:
                endGroupsToRoot((Applier) p1, (SlotEditor) p2, (RememberManager) p3);
                return Unit.INSTANCE;
            case 3:
                endGroup((Applier) p1, (SlotEditor) p2, (RememberManager) p3);
                return Unit.INSTANCE;
            case 4:
                removeCurrentGroup((Applier) p1, (SlotEditor) p2, (RememberManager) p3);
                return Unit.INSTANCE;
            case 5:
                resetSlots((Applier) p1, (SlotEditor) p2, (RememberManager) p3);
                return Unit.INSTANCE;
            case 6:
                startRoot((Applier) p1, (SlotEditor) p2, (RememberManager) p3);
                return Unit.INSTANCE;
            case 7:
                return invoke((Modifier) p1, (Composer) p2, (Number) p3);
            case 8:
                return Boolean.valueOf(invoke((RetryBuilder) p1, (HttpRequest) p2, (HttpResponseWrapper) p3));
            case 9: {
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ProtoUtils.startComposed((Number) p3, modifier, "$this$composed", composer, 1220403677);
                Object result;
                // When LocalHasTouch is true, the result is a TouchTimeoutModifier carrying the
                // timeout read from LocalViewConfiguration. Otherwise it is ModifierEmpty.EMPTY.
                if (((Boolean) composer.g(FeatureLocals.LocalHasTouch)).booleanValue()) {
                    long timeout = ((ViewConfiguration) composer.g(CompositionLocalsHolder.LocalViewConfiguration)).b();
                    result = new TouchTimeoutModifier(timeout);
                } else {
                    result = ModifierEmpty.EMPTY;
                }
                composer.B();
                return result;
            }
            default: {
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ProtoUtils.startComposed((Number) p3, modifier, "$this$composed", composer, 359872873);
                WeakHashMap holders = ViewHelper.viewHolders;

                composer.q(-1366542614);
                View view = (View) composer.g(AndroidCompositionLocals.LocalView);
                WeakHashMap viewHolders = ViewHelper.viewHolders;
                ViewHelper helper;
                // one helper per view, shared across compositions
                synchronized (viewHolders) {
                    // viewHolders is a WeakHashMap, so the entry does not keep its View reachable.
                    // The lock makes the get-then-put atomic, so two threads cannot create two
                    // helpers for the same view.
                    Object cached = viewHolders.get(view);
                    if (cached == null) {
                        cached = new ViewHelper(view);
                        viewHolders.put(view, cached);
                    }
                    helper = (ViewHelper) cached;
                }

                // The disposable effect is keyed on the helper and runs DispatchingLambda2 with
                // kind 9 over the helper and the view.
                ComposeEffects.disposableEffect(helper, new DispatchingLambda2(9, helper, view), composer);
                composer.B();

                composer.q(1157296644);
                boolean changed = composer.C(helper);
                Object remembered = composer.r();
                // A new ViewInsetsModifier is built only when composer.C(helper) is true or
                // nothing is remembered yet. Otherwise the same modifier instance is returned
                // across recompositions.
                if (changed || remembered == ComposerUtil.EMPTY) {
                    ViewInsets layoutHelper = helper.layoutHelper;
                    remembered = new ViewInsetsModifier(layoutHelper);
                    composer.l(remembered);
                }

                composer.B();
                ViewInsetsModifier insetsModifier = (ViewInsetsModifier) remembered;
                composer.B();
                return insetsModifier;
            }
        }
    }

    /**
     * Returns a remembered FocusEventListener whose callback forwards to modifier.onFocusEvent
     * through CallbackDispatcher2. A new listener is made only when composer.C(modifier) is true
     * or no value is remembered yet. A FocusEventEffect for the listener is then registered as a
     * side effect.
     */
    public final FocusEventListener invoke(FocusEventModifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "mod");
        composer.q(-1790596922);
        composer.q(1157296644);
        boolean modifierChanged = composer.C(modifier);
        Object remembered = composer.r();
        if (modifierChanged || remembered == ComposerUtil.EMPTY) {
            remembered = new FocusEventListener(new CallbackDispatcher2(1, modifier, FocusEventModifier.class, "onFocusEvent", "onFocusEvent(Landroidx/compose/ui/focus/FocusState;)V", 0, 2));
            composer.l(remembered);
        }

        composer.B();
        FocusEventListener listener = (FocusEventListener) remembered;
        ComposeEffects.sideEffect(new FocusEventEffect(listener, 0), composer);
        composer.B();
        return listener;
    }

    /**
     * Same remember pattern as the focus-event branch, but the stored object is a
     * FocusRequesterState built from modifier.x(), and no side effect is registered.
     */
    public final FocusRequesterState invoke(FocusRequesterModifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "mod");
        composer.q(945678692);
        composer.q(1157296644);
        boolean modifierChanged = composer.C(modifier);
        Object remembered = composer.r();
        if (modifierChanged || remembered == ComposerUtil.EMPTY) {
            remembered = new FocusRequesterState(modifier.x());
            composer.l(remembered);
        }

        composer.B();
        FocusRequesterState state = (FocusRequesterState) remembered;
        composer.B();
        return state;
    }

    /**
     * Closes groups up to the root. Each pass skips to the end of the current group, calls
     * applier.h() if the parent group is a node group, and ends the group. The loop stops at the
     * root, then ends that group once more and returns.
     */
    public final void endGroupsToRoot(Applier applier, SlotEditor slots, RememberManager manager) {
        Intrinsics.checkNotNullParameter(applier, "applier");
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(manager, "<anonymous parameter 2>");
        while (true) {
            int parent = slots.parent;
            // && binds tighter than ||, so this reads (parent < 0 && currentGroupEnd > 0) ||
            // parent == 0.
            if (parent < 0 && slots.currentGroupEnd > 0 || parent == 0) {
                slots.endGroup();
                return;
            }
            slots.skipToGroupEnd();
            int currentParent = slots.parent;
            int[] groups = slots.groups;
            // The applier is only touched when the group being closed is a node according to
            // SlotFlags.isNode, so plain groups only move the editor.
            if (SlotFlags.isNode(slots.groupIndexToAddress(currentParent), groups)) {
                applier.h();
            }
            slots.endGroup();
        }
    }

    public final void endGroup(Applier applier, SlotEditor slots, RememberManager manager) {
        Intrinsics.checkNotNullParameter(applier, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(manager, "<anonymous parameter 2>");
        slots.endGroup();
    }

    public final void removeCurrentGroup(Applier applier, SlotEditor slots, RememberManager manager) {
        Intrinsics.checkNotNullParameter(applier, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(manager, "rememberManager");
        // Of kinds 2 to 6, this is the only one that passes the RememberManager on.
        ComposeUtils.applyChanges(slots, manager);
    }

    public final void resetSlots(Applier applier, SlotEditor slots, RememberManager manager) {
        Intrinsics.checkNotNullParameter(applier, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(manager, "<anonymous parameter 2>");
        // A reset is refused while insertCount is non-zero, because the cursor fields below would
        // then disagree with the pending inserts.
        if (slots.insertCount != 0) {
            ComposeUtils.composeRuntimeError("Cannot reset when inserting");
            throw null;
        }
        slots.recalculateMarks();
        slots.currentGroup = 0;
        // The group end is capacity minus the gap length, the count of groups actually stored. For
        // example, capacity 32 with a gap of 10 gives 22.
        slots.currentGroupEnd = slots.capacity() - slots.groupGapLen;
        slots.currentSlot = 0;
        slots.currentSlotEnd = 0;
        slots.nodeCount = 0;
    }

    public final void startRoot(Applier applier, SlotEditor slots, RememberManager manager) {
        Intrinsics.checkNotNullParameter(applier, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(slots, "slots");
        Intrinsics.checkNotNullParameter(manager, "<anonymous parameter 2>");
        // Starts at group index 0, the root of the slot table.
        slots.ensureStarted(0);
    }

    /**
     * The FocusModifierState is remembered without a change key, so one instance is kept for the
     * whole life of this composed modifier. The result is modifier, then focusModifier, then
     * Modifiers.defaultModifier, chained in that order.
     */
    public final Modifier invoke(Modifier modifier, Composer composer, Number changed) {
        ProtoUtils.startComposed(changed, modifier, "$this$composed", composer, -326009031);
        composer.q(-492369756);
        Object remembered = composer.r();
        if (remembered == ComposerUtil.EMPTY) {
            remembered = new FocusModifierState();
            composer.l(remembered);
        }

        composer.B();
        FocusModifierState focusModifier = (FocusModifierState) remembered;
        ComposeEffects.sideEffect(new FocusModifierEffect(focusModifier, 0), composer);
        LazyValue defaultSpec = Modifiers.defaultSpec;
        Intrinsics.checkNotNullParameter(focusModifier, "focusModifier");
        Modifier result = modifier
                .then(focusModifier)
                .then(Modifiers.defaultModifier);
        composer.B();
        return result;
    }

    /**
     * Example: status 503 returns true, while 404 and 600 return false, because the bounds are 500
     * inclusive and 600 exclusive.
     */
    public final boolean invoke(RetryBuilder builder, HttpRequest request, HttpResponseWrapper response) {
        Intrinsics.checkNotNullParameter(builder, "$this$retryIf");
        Intrinsics.checkNotNullParameter(request, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(response, "response");
        // retry on server errors (5xx)
        int status = response.getStatus().value;
        return 500 <= status && status < 600;
    }
}
