/*
 * An immutable text-shadow value made of a packed color, a packed offset and a blur radius. None
 * uses a zero offset and zero blur.
 */
package unnamed;

public final class ShadowStyle {
    public static final ShadowStyle None = new ShadowStyle(ColorFactory.fromArgb(4278190080L), OffsetUtils.zero, 0.0f);
    public final long color;
    public final long offset;
    public final float blurRadius;


    public ShadowStyle(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle shadowStyle = (ShadowStyle) obj;
        // Color and offset are compared through their helpers, while the blur radius uses float
        // ==. A NaN blur therefore never equals anything except the same instance.
        return ColorUtils.isEqual(this.color, shadowStyle.color) && OffsetUtils.isEqual(this.offset, shadowStyle.offset) && this.blurRadius == shadowStyle.blurRadius;
    }

    public final int hashCode() {
        int i = ColorUtils.stable;
        // Color's Long hash times 31 seeds ValueUtils.hashLong together with the offset. The blur
        // radius's hash is added last.
        return Float.hashCode(this.blurRadius) + ValueUtils.hashLong(this.offset, Long.hashCode(this.color) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        sb.append((Object) ColorUtils.format(this.color));
        sb.append(", offset=");
        sb.append((Object) OffsetUtils.format(this.offset));
        sb.append(", blurRadius=");
        // The blur radius is appended and the text closed with ')', after the formatted color and
        // offset.
        return ValueUtils.appendAndClose(sb, this.blurRadius, ')');
    }
}
