/*
 * Chooses a FiniteAnimationSpec for a transition segment, as a three-argument function that takes
 * the segment, a Composer and an int. The mode fixed at construction picks the branch: mode 0
 * reads the enter or exit animation's SpecHolder, and any other mode always yields
 * AnimationDefaults.defaultSpec. On every path, both branches call q on the composer with a
 * branch-specific key before choosing and call B after choosing.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition$Segment;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class EnterExitSpecLambda extends ArityFunction implements Function3 {
    public final EnterAnimation enterSpec;
    public final ExitAnimation exitSpec;
    /**
     * 0 selects the SpecHolder lookup; every other value selects the branch that returns the
     * default spec.
     */
    public final int mode;

    public EnterExitSpecLambda(EnterAnimation enterAnimation, ExitAnimation exitAnimation, int mode) {
        super(3);
        this.mode = mode;
        this.enterSpec = enterAnimation;
        this.exitSpec = exitAnimation;
    }

    @Override
    public final Object invoke(Object segment, Object composer, Object intVar) {
        switch (this.mode) {
            case 0: {
                Transition$Segment segment2 = (Transition$Segment) segment;
                Composer composer2 = (Composer) composer;
                ((Number) intVar).intValue();
                NullChecks.checkParameter(segment2, "$this$animateFloat");
                composer2.q(-57153604);
                TransitionPhase preEnter = TransitionPhase.PreEnter;
                TransitionPhase visible = TransitionPhase.Visible;
                FiniteAnimationSpec animationSpec;
                // The enter case is taken when a(PreEnter, Visible) is true, and it is checked
                // before the exit case.
                if (segment2.a(preEnter, visible)) {
                    SpecHolder enterHolder = this.enterSpec.data.specHolder;
                    // A missing enter SpecHolder falls back to the default spec instead of passing
                    // null on.
                    animationSpec = enterHolder != null ? enterHolder.spec : AnimationDefaults.defaultSpec;
                } else if (segment2.a(visible, TransitionPhase.PostExit)) {
                    SpecHolder exitHolder = this.exitSpec.data.specHolder;
                    animationSpec = exitHolder != null ? exitHolder.spec : AnimationDefaults.defaultSpec;
                } else {
                    animationSpec = AnimationDefaults.defaultSpec;
                }
                composer2.B();
                return animationSpec;
            }
            default: {
                Transition$Segment segment3 = (Transition$Segment) segment;
                Composer composer3 = (Composer) composer;
                ((Number) intVar).intValue();
                NullChecks.checkParameter(segment3, "$this$animateFloat");
                composer3.q(-53984035);
                TransitionPhase preEnter = TransitionPhase.PreEnter;
                TransitionPhase visible = TransitionPhase.Visible;
                BasicAnimationSpec spec;
                // In this mode all three branches return AnimationDefaults.defaultSpec.
                if (segment3.a(preEnter, visible)) {
                    AnimationData enterData = this.enterSpec.data;
                    spec = AnimationDefaults.defaultSpec;
                } else if (segment3.a(visible, TransitionPhase.PostExit)) {
                    AnimationData exitData = this.exitSpec.data;
                    spec = AnimationDefaults.defaultSpec;
                } else {
                    spec = AnimationDefaults.defaultSpec;
                }
                composer3.B();
                return spec;
            }
        }
    }
}
