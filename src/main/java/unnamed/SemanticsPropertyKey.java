/*
 * A named semantics key that carries a two-argument merge policy. The one-argument constructor
 * uses DefaultMergePolicy.DEFAULT, and toString reports only the name.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SemanticsPropertyKey {
    public final Function2 mergePolicy;
    public final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
        this.mergePolicy = DefaultMergePolicy.DEFAULT;
    }

    public SemanticsPropertyKey(String name, Function2 mergePolicy) {
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    @Override
    public final String toString() {
        return "SemanticsPropertyKey: " + this.name;
    }
}
