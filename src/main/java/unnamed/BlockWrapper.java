/*
 * Holds a Function0 block next to the two values it passes up to CallbackEntry.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BlockWrapper extends CallbackEntry {
    public final Function0 block;

    public BlockWrapper(Function0 block, Function0 component1, EntryOwner component2) {
        super(component1, component2);
        this.block = block;
    }

}
