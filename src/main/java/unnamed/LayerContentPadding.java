/*
 * Immutable value that holds four integer paddings (top, bottom, start and end), compared, hashed
 * and printed field by field.
 */
package unnamed;

public final class LayerContentPadding {

    public final int top;

    public final int bottom;
    public final int start;

    public final int end;

    public LayerContentPadding(int top, int bottom, int start, int end) {
        this.top = top;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }

    /**
     * Equal only when all four sides match; the class is final, so the instanceof test cannot
     * admit a subclass.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayerContentPadding)) {
            return false;
        }
        LayerContentPadding layerContentPadding = (LayerContentPadding) obj;
        if (this.top == layerContentPadding.top && this.bottom == layerContentPadding.bottom && this.start == layerContentPadding.start && this.end == layerContentPadding.end) {
            return true;
        }
        return false;
    }

    /**
     * Equals ((top·31 + bottom)·31 + start)·31 + end, because Integer.hashCode returns its
     * argument; e.g. paddings 1, 2, 3, 4 hash to 31810.
     */
    public final int hashCode() {
        return Integer.hashCode(this.end) + ((Integer.hashCode(this.top) * 31 + Integer.hashCode(this.bottom)) * 31 + Integer.hashCode(this.start)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LayerContentPadding(top=");
        sb.append(this.top);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        return sb.append(this.end).append(")").toString();
    }
}
