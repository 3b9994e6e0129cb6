/*
 * Compose Saver built from two functions. a() checks the scope and returns whatever save produces
 * for that scope and value, while restore keeps the second function given to the constructor.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaSaver implements Saver {
    public final Function2 save;
    public final Function1 restore;

    public LambdaSaver(Function2 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }

    @Override
    public final Object a(SaverScope scope, Object value) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        return save.invoke(scope, value);
    }
}
