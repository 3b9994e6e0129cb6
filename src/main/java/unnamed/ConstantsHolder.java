/*
 * Abstract class exposing a single eagerly created companion instance as a static field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ConstantsHolder {
    @NotNull
    public static final ConstantsHolderCompanion Companion = new ConstantsHolderCompanion();
}
