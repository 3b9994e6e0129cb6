package unnamed;

import com.google.android.exoplayer2.Bundleable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.List;

/**
 * Bundleable holder for an immutable list, with a shared EMPTY instance wrapping an empty list.
 */
public final class ImmutableListHolder implements Bundleable {

  public static final ImmutableListHolder EMPTY;

  public final ImmutableList items;

  static {
    UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
    EMPTY = new ImmutableListHolder(ImmutableList.of(), 0L);
  }

  public ImmutableListHolder(List items, long value) {
    // copyOf snapshots the input, so later changes to the caller's list are not seen; a null
    // element throws NullPointerException.
    this.items = ImmutableList.copyOf(items);
  }
}
