/*
 * Presents read-only lists in one of two modes, fixed by the constructor used. Mode 0 lists the
 * groups of a regex Matcher held in a TaggedHolder, and mode 1 reads a List backwards. get,
 * getSize and the iterator methods switch on mode. In mode 0 the search methods reject non-String
 * arguments before delegating to ReadOnlyListBase.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

/** Mode 0 lists the groups of a regex match, mode 1 is a reversed view of a list. */
public final class MatchGroupList extends ReadOnlyListBase {
    public final int mode;
    /**
     * Holds a TaggedHolder whose first is a Matcher in mode 0, or the List being reversed in mode
     * 1.
     */
    public final Object source;

    public MatchGroupList(TaggedHolder holder) {
        super(0);
        mode = 0;
        this.source = holder;
    }

    @Override
    public boolean contains(Object o) {
        switch (mode) {
            case 0:
                // Every mode 0 element is a String, so any other argument returns false without
                // searching.
                return !(o instanceof String) ? false : super.contains((String) o);
            default:
                return super.contains(o);
        }
    }

    @Override
    public final Object get(int index) {
        switch (mode) {
            case 0: {
                String group = ((Matcher) ((TaggedHolder) this.source).first).group(index);
                // Matcher.group returns null for a group that took no part in the match; such
                // groups show as empty strings.
                return group == null ? "" : group;
            }
            default: {
                // Example: with 3 elements lastIndex is 2, so only indexes 0 through 2 pass.
                if (index < 0 || index > CollectionUtils.lastIndex(this)) {
                    throw new IndexOutOfBoundsException(StringBuilders.of(index, "Element index ", " must be in range [")
                            .append(new IntSpan(0, CollectionUtils.lastIndex(this), 1)).append("].").toString());
                }
                // Example: with 4 elements, index 0 reads source position 3 and index 3 reads
                // position 0.
                int reversedIndex = CollectionUtils.lastIndex(this) - index;
                return ((List) this.source).get(reversedIndex);
            }
        }
    }

    @Override
    public final int getSize() {
        switch (mode) {
            case 0:
                // groupCount leaves out group 0, the whole match, so one is added; the pattern
                // "(a)(b)" gives size 3.
                return ((Matcher) ((TaggedHolder) this.source).first).groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public int indexOf(Object o) {
        switch (mode) {
            case 0:
                return !(o instanceof String) ? -1 : super.indexOf((String) o);
            default:
                return super.indexOf(o);
        }
    }

    @Override
    public Iterator iterator() {
        switch (mode) {
            case 1:
                // Mode 1 iterates through ReverseListIterator from position 0; listIterator(i)
                // starts it at i instead.
                return new ReverseListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object o) {
        switch (mode) {
            case 0:
                return !(o instanceof String) ? -1 : super.lastIndexOf((String) o);
            default:
                return super.lastIndexOf(o);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (mode) {
            case 1:
                return new ReverseListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (mode) {
            case 1:
                return new ReverseListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }

    public MatchGroupList(List delegate) {
        super(0);
        mode = 1;
        RuntimeChecks.checkParameterNotNull(delegate, "delegate");
        this.source = delegate;
    }
}
