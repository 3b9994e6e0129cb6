/*
 * Holds a single shared companion object, created when the class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class SharedConstants {

	@NotNull
	public static final SharedConstantsCompanion Companion = new SharedConstantsCompanion();

}
