/*
 * Exposes one shared CompanionImpl instance through a static field that is set when the class
 * initializes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class CompanionHolder {

    @NotNull
    public static final CompanionImpl Companion = new CompanionImpl();
}
