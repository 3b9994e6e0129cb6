/*
 * Wraps one of five composable calls as a two-argument function of a Composer and a changed-flags
 * value, with kind picking the call. The two constructors fill target and content, whose types
 * depend on kind; invoke casts them to match and always returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda extends LambdaBase implements Function2 {
   // Selects which composable call this lambda wraps
   public final int kind;
   public final Object content;
   public final Object target;
   public final int changed;

   /**
    * Kind 4 falls to the default branch, so this form always renders DisplayImage with content and
    * the modifier.
    */
   public ComposeLambda(Object content, Modifier modifier, int changed) {
      super(2);
      this.kind = 4;
      this.content = content;
      this.target = modifier;
      this.changed = changed;
   }

   /**
    * Roles of target and content by kind: 0 a Modifier and a ScreenState, 1 a ComposableSlot and
    * its argument, 2 a ProvidedLocal array and a Function2, 3 a ThemeSpec and a ComposableSlot.
    */
   public ComposeLambda(Object target, Object content, int changed, int kind) {
      super(2);
      this.kind = kind;
      this.target = target;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every branch but 3 only requires changedArg to be a Number, and passes the stored changed
      // value with bit 1 set instead.
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            StateComposables.StateContent((Modifier)this.target, (ScreenState)this.content, composer, this.changed | 1);
            break;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            composer.getClass();
            ((ComposableSlot)this.target).Content(this.content, composer, this.changed | 1);
            break;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            ProvidedLocal[] values = (ProvidedLocal[])this.target;
            AppUtils3.provideCompositionLocals(Arrays.copyOf(values, values.length), (Function2)this.content, composer, this.changed | 1);
            break;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            // Only this branch reads changedArg: when its value masked with 11 equals 2 and
            // composer.f() is true, composer.x() runs in place of ThemedBox.
            if ((((Number)changedArg).intValue() & 11) == 2 && composer.f()) {
               composer.x();
            } else {
               ThemedLayouts.ThemedBox(((ThemeSpec)this.target).style, AppUtils2.rememberComposableLambda(composer, 181426554, new SlotContentLambda((ComposableSlot)this.content, this.changed, 0)), composer, 48);
            }
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            AppUtils2.DisplayImage(this.content, (Modifier)this.target, composer, this.changed | 1);
         }
      }

      return UnitValue.INSTANCE;
   }
}
