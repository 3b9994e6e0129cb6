/*
 * Holds a default FormatterConfig, built at class initialization from FormatterDefaults.OPTIONS
 * and EmptyAnnotationList.DEFAULT_CHANGE, plus a factory that builds others.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class DefaultFormatterHolder {
    public static final FormatterConfig DEFAULT = create(FormatterDefaults.OPTIONS, EmptyAnnotationList.DEFAULT_CHANGE);

    public static final FormatterConfig create(Function2 optionsCustomization, Function1 annotationsChange) {
        // getClass() on a null argument throws NullPointerException before anything is
        // constructed.
        optionsCustomization.getClass();
        annotationsChange.getClass();
        return new FormatterConfig(optionsCustomization, annotationsChange);
    }
}
