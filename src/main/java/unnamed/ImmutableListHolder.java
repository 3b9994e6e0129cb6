package unnamed;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

public final class ImmutableListHolder implements Bundleable {

  public static final ImmutableListHolder EMPTY;

  public final FrozenList items;

  static {
    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
    // Shared empty instance, built once at class load from the empty frozen list.
    EMPTY = new ImmutableListHolder(FrozenArrayList.EMPTY, 0L);
  }

  public ImmutableListHolder(List items, long value) {
    this.items = FrozenList.copyFrom(items);
  }
}
