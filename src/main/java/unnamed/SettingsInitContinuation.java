/*
 * Holds the state of a suspended loadSettings call: its receiver, parameters, last result and
 * label. When resumed, invokeSuspend stores the result and calls loadSettings again with itself,
 * so the call continues from its label.
 */
package unnamed;

import com.usercentrics.sdk.core.settings.SettingsInitializationParameters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsInitContinuation extends ContinuationImpl {
   public SettingsInitializer receiver;
   public SettingsInitializationParameters parameters;
   public Object result;
   public int label;
   public final SettingsInitializer owner;

   public SettingsInitContinuation(SettingsInitializer owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label, which tells loadSettings that this continuation is being
      // resumed rather than starting a new call.
      this.label |= Integer.MIN_VALUE;
      // Null is passed for the parameters because loadSettings reads them back from this
      // continuation's fields.
      return this.owner.loadSettings(null, this);
   }
}
