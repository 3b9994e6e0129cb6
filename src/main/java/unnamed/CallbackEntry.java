package unnamed;

/**
 * Base of BlockWrapper: the entry's two components, a callback and its owner.
 */
public abstract class CallbackEntry {
    public final kotlin.jvm.functions.Function0 component1;
    public final EntryOwner component2;

    public CallbackEntry(kotlin.jvm.functions.Function0 component1, EntryOwner component2) {
        this.component1 = component1;
        this.component2 = component2;
    }
}
