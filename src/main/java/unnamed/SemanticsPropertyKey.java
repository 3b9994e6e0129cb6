package unnamed;

import kotlin.jvm.functions.Function2;

public final class SemanticsPropertyKey {
    public final Function2 mergePolicy;
    public final String name;

    /**
     * Without an explicit policy, the shared DEFAULT merge policy is used.
     */
    public SemanticsPropertyKey(String name) {
        DefaultMergePolicy defaultMergePolicy = DefaultMergePolicy.DEFAULT;
        this.name = name;
        this.mergePolicy = defaultMergePolicy;
    }

    public SemanticsPropertyKey(String name, Function2 function2) {
        this.name = name;
        this.mergePolicy = function2;
    }

    /**
     * Only the name is shown, so distinct keys with the same name print identically.
     */
    @Override
    public final String toString() {
        return "SemanticsPropertyKey: " + this.name;
    }
}
