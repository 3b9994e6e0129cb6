package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Compose's default merge policy of a semantics property key: the parent's value, or the child's
 * when the parent has none.
 */
public final class DefaultMergePolicy implements Function2 {
    public static final DefaultMergePolicy DEFAULT = new DefaultMergePolicy();

    @Override
    public final Object invoke(Object parentValue, Object childValue) {
        return parentValue != null ? parentValue : childValue;
    }
}
