/*
 * Names a semantics property and pairs it with a two-argument merge function; the one-argument
 * constructor uses DefaultMergePolicy.DEFAULT. toString prints the name after a fixed prefix.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SemanticsKey {
  public final String name;
  public final Function2 mergePolicy;

  @Override
  public final String toString() {
        return "SemanticsPropertyKey: " + this.name;
    }

  public SemanticsKey(String name_, Function2 mergePolicy_) {
    super();
    this.name = name_;
    this.mergePolicy = mergePolicy_;
  }

  public SemanticsKey(String name_) {
    // Uses DefaultMergePolicy.DEFAULT as the merge policy.
    this(name_, DefaultMergePolicy.DEFAULT);
  }
}
