/*
 * Captures the arguments of one EmptySerializers.render call so the call can be replayed later as
 * a two-argument function of a Composer and an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda extends ArityFunction implements Function2 {
    public final int $$changed;
    public final int $index;
    public final String $label;
    public final Modifier $modifier;
    public final FieldOptions $options;
    public final Function1 $onValueChange;
    public final boolean $enabled;
    public final int $style;

    /**
     * The constructor only stores its arguments; the last int becomes $$changed, which invoke
     * forwards with bit 0 set.
     */
    public ComposableLambda(String string, Modifier modifier, FieldOptions fieldOptions, Function1 function1, int n, boolean bl, int n2, int n3) {
        super(2);
        this.$label = string;
        this.$modifier = modifier;
        this.$options = fieldOptions;
        this.$onValueChange = function1;
        this.$index = n;
        this.$enabled = bl;
        this.$style = n2;
        this.$$changed = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        object = this.$label;
        object2 = this.$modifier;
        FieldOptions fieldOptions = this.$options;
        Function1 function1 = this.$onValueChange;
        int n = this.$index;
        boolean bl = this.$enabled;
        int n2 = this.$style;
        // The flags passed are $$changed OR 1, so with $$changed of 4 render receives 5, while a
        // value that is already odd passes unchanged.
        EmptySerializers.render((String)object, (Modifier)object2, fieldOptions, function1, n, bl, n2, composer, this.$$changed | 1);
        return UnitValue.INSTANCE;
    }
}
