/*
 * composeWithKey null-checks its modifier and function, then returns a composed modifier built by
 * KeyedModifierFactory from the key object and function; DEFAULT_SPEC pairs
 * DefaultKeyValue.INSTANCE with null.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public abstract class ModifierExtensions {

  public static final KeySpec DEFAULT_SPEC = new KeySpec(
      DefaultKeyValue.INSTANCE, null);

  public static final Modifier composeWithKey(Modifier modifier, final Object obj, final Function2 function) {
    modifier.getClass();
    function.getClass();
    return ComposedModifiers.composed(modifier, new KeyedModifierFactory(obj, function));
  }

}
