/*
 * Function used with an enter/exit transition whose mode is fixed by the constructor used. Mode 0
 * maps an enter/exit state to an unspecified color value. Mode 1 maps a transition segment to an
 * animation spec. Both modes read the holder's enter and exit targets. When a target they depend
 * on is non-null, they call g.s, and the result stays null.
 */
package unnamed;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function1;

public final class TransitionStateMapper extends LambdaBase implements Function1 {

  public final int switchingId;
  public final TransitionHolder holder;

  public TransitionStateMapper(TransitionHolder transitionHolder, long j) {
    super(1);
    // Mode 0 produces color values. The other constructor sets mode 1, which invoke routes to the
    // default branch for specs.
    this.switchingId = 0;
    this.holder = transitionHolder;
  }

  public TransitionStateMapper(TransitionHolder transitionHolder) {
    super(1);
    this.switchingId = 1;
    this.holder = transitionHolder;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.switchingId;
    TransitionHolder transitionHolder = this.holder;
    Object result = null;
    switch (i) {
      case 0:
        {
          EnterExitState enterExitState = (EnterExitState) obj;
          enterExitState.getClass();
          // A color is produced only when both the enter target and the exit target are null.
          if (transitionHolder.enterTarget.getValue() == null) {
            long j = ColorValue.unspecified;
            if (transitionHolder.exitTarget.getValue() == null) {
              int ordinal = enterExitState.ordinal();
              // Ordinals 0, 1 and 2 give an unspecified color. Any other ordinal is reported as
              // unexpected and returns null.
              if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                result = new ColorValue(j);
              } else {
                ErrorHandler.reportUnexpected();
              }
            } else {
              com.moloco.sdk.internal.ilrd.g.s();
            }
          } else {
            com.moloco.sdk.internal.ilrd.g.s();
          }
          return result;
        }
      default:
        {
          Transition.Segment transitionSegment = (Transition.Segment) obj;
          transitionSegment.getClass();
          EnterExitState preEnter = EnterExitState.PreEnter;
          EnterExitState visible = EnterExitState.Visible;
          // A PreEnter to Visible segment depends on the enter target, and a Visible to PostExit
          // segment depends on the exit target. Any other segment gets the default spec without
          // checking either target.
          if (transitionSegment.isTransitioningTo(preEnter, visible)) {
            if (transitionHolder.enterTarget.getValue() == null) {
              result = TransitionSpecs.DEFAULT_SPEC;
            } else {
              com.moloco.sdk.internal.ilrd.g.s();
            }
          } else if (transitionSegment.isTransitioningTo(visible, EnterExitState.PostExit)) {
            if (transitionHolder.exitTarget.getValue() == null) {
              result = TransitionSpecs.DEFAULT_SPEC;
            } else {
              com.moloco.sdk.internal.ilrd.g.s();
            }
          } else {
            result = TransitionSpecs.DEFAULT_SPEC;
          }
          return result;
        }
    }
  }
}
