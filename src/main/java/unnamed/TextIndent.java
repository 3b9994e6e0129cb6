/*
 * An immutable pair of packed text-unit values: the indent of a paragraph's first line and the
 * indent of every later line, compared by value.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent Default;
    public final long firstLine;
    public final long restLine;

    static {
        // Default builds both indents from TextUnitFactory.pack(0).
        Default = new TextIndent(TextUnitFactory.pack(0), TextUnitFactory.pack(0));
    }

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof TextIndent)) {
            return false;
        }

        long otherFirstLine = ((TextIndent)other).firstLine;
        // Both fields are compared with TextUnitUtils.areEqual, not with ==.
        if(!TextUnitUtils.areEqual(this.firstLine, otherFirstLine)) {
            return false;
        }

        return TextUnitUtils.areEqual(this.restLine, ((TextIndent)other).restLine) ? true : false;
    }

    @Override
    public final int hashCode() {
        TextUnitType[] types = TextUnitUtils.unitTypes;
        // Computes 31 times the firstLine hash plus the restLine hash, so swapping the two values
        // usually changes the result.
        return Long.hashCode(this.restLine) + Long.hashCode(this.firstLine) * 0x1F;
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + TextUnitUtils.format(this.firstLine) + ", restLine=" + TextUnitUtils.format(this.restLine) + ")";
    }
}
