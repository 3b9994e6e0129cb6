/*
 * Holds three values and runs one of three bodies picked by kind when invoked with three
 * arguments. Kind 0 builds a clickable modifier around a remembered interaction source; kind 1
 * replays recorded slot-table operations into a separate table and moves the anchored group into
 * the caller's writer; any other kind remembers a density and view-configuration state and
 * launches an effect with it. The three fields mean different things in each body.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda3 extends ArityFunction implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always sets kind 2, the default branch, and casts the function to EffectBlock, so any other
     * Function2 fails with a ClassCastException here.
     */
    public ComposeLambda3(Object obj, Boolean bool, Function2 function2) {
        super(3);
        this.kind = 2;
        this.first = obj;
        this.second = bool;
        this.third = (EffectBlock) function2;
    }

    public ComposeLambda3(Object obj, Object obj2, Object obj3, int i) {
        super(3);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                // Opens the composed group for this key; the last composer.B() in this branch
                // closes it.
                ComposedSupport.enter((Number) obj3, modifier, "$this$composed", composer, -756081143);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                Indication indication = (Indication) composer.g(IndicationLocals.LocalIndication);
                // Remember pattern: an EMPTY slot gets a new InteractionSourceState stored into
                // it, so later recompositions reuse the same instance.
                composer.q(-492369756);
                Object remembered = composer.r();
                if (remembered == ComposerEmpty.EMPTY) {
                    remembered = new InteractionSourceState();
                    composer.l(remembered);
                }
                composer.B();
                // Here first is the label, second the role and third the click callback, and the
                // modifier is always enabled.
                Modifier modifierClickable = CoroutineDelays.clickable(modifierCompanion, (MutableInteractionSource) remembered, indication, true, (String) this.first, (ClickRole) this.second, (Function0) this.third);
                composer.B();
                return modifierClickable;
            case 1:
                Applier applier = (Applier) obj;
                SlotEditor slotWriter = (SlotEditor) obj2;
                RememberManager rememberManager = (RememberManager) obj3;
                Checks.checkNotNullParameter(applier, "applier");
                Checks.checkNotNullParameter(slotWriter, "slots");
                Checks.checkNotNullParameter(rememberManager, "rememberManager");
                // Each recorded operation runs against a writer on the separate table held in
                // first, not against the caller's slots.
                ArrayList arrayList = (ArrayList) this.third;
                SlotTableHolder slotTableHolder = (SlotTableHolder) this.first;
                SlotEditor tableWriter = slotTableHolder.openWriter();
                try {
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((Function3) arrayList.get(i)).invoke(applier, tableWriter, rememberManager);
                    }
                } finally {
                    // Closing in finally means the writer is closed even when an operation throws,
                    // so the anchor check below sees no writer open.
                    tableWriter.close();
                }
                slotWriter.prepare();
                AnchorHolder anchorHolder = (AnchorHolder) this.second;
                anchorHolder.getClass();
                // The anchor cannot be resolved while a writer on that table is still open.
                if (slotTableHolder.writerActive) {
                    SerializerKt.fail("Use active SlotWriter to determine anchor location instead");
                    throw null;
                }
                if (!anchorHolder.isValid()) {
                    throw new IllegalArgumentException("Anchor refers to a group that was removed");
                }
                // The group at the anchor's location moves from the separate table into the
                // caller's writer, and the commit follows.
                slotWriter.moveFrom(slotTableHolder, anchorHolder.location);
                slotWriter.commit();
                return UnitResult.VALUE;
            default:
                Modifier modifier2 = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ComposedSupport.enter((Number) obj3, modifier2, "$this$composed", composer2, 1175567217);
                Density density = (Density) composer2.g(CompositionLocals.LocalDensity);
                ViewConfiguration viewConfiguration = (ViewConfiguration) composer2.g(CompositionLocals.LocalViewConfiguration);
                composer2.q(1157296644);
                // The state is rebuilt only when density changed or the slot is empty; a
                // view-configuration change alone keeps the old state.
                boolean changed = composer2.C(density);
                Object remembered2 = composer2.r();
                if (changed || remembered2 == ComposerEmpty.EMPTY) {
                    remembered2 = new DensityConfigState(viewConfiguration, density);
                    composer2.l(remembered2);
                }
                composer2.B();
                DensityConfigState densityConfigState = (DensityConfigState) remembered2;
                ViewportEffect viewportEffect = new ViewportEffect(densityConfigState, (Function2) (EffectBlock) this.third, null);
                Boolean enabled = (Boolean) this.second;
                // first is passed as the effect key along with the enabled flag held in second.
                EffectHelper.launch(densityConfigState, this.first, enabled, viewportEffect, composer2);
                composer2.B();
                return densityConfigState;
        }
    }
}
