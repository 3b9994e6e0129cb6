/*
 * Immutable rectangle stored as left, top, right and bottom floats, with derived size and center
 * and methods that return shifted copies. Points travel as packed longs: center builds one through
 * Offsets.pack, and offset unpacks one through InteractionSource.getX and getY. Width and height
 * are plain differences, so a rectangle with right less than left has a negative width.
 */
package unnamed;

public final class FloatRect {

    /**
     * Shared all-zero rectangle; since every field is final it can be reused anywhere.
     */
    public static final FloatRect ZERO;

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    static {
        FloatRect zero = new FloatRect(0.0F, 0.0F, 0.0F, 0.0F);
        ZERO = zero;
    }

    public FloatRect(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Adds half the size to the origin: for left 2, top 4, right 10 and bottom 8, x is 6 and y is
     * 6.
     */
    public final long center() {
        return Offsets.pack(this.width() / 2.0F + this.left, this.height() / 2.0F + this.top);
    }

    public final float height() {
        return this.bottom - this.top;
    }

    public final float width() {
        return this.right - this.left;
    }

    public final FloatRect translate(float dx, float dy) {
        return new FloatRect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final FloatRect offset(long delta) {
        float newLeft = InteractionSource.getX(delta) + this.left;
        float newTop = InteractionSource.getY(delta) + this.top;
        float newRight = InteractionSource.getX(delta) + this.right;
        return new FloatRect(newLeft, newTop, newRight, InteractionSource.getY(delta) + this.bottom);
    }

    /**
     * Compares through Float.equals, so NaN coordinates match each other while 0.0 and -0.0 do
     * not.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FloatRect) {
            FloatRect rect = (FloatRect)other;
            if (Float.valueOf(this.left).equals(rect.left) && Float.valueOf(this.top).equals(rect.top) && Float.valueOf(this.right).equals(rect.right) && Float.valueOf(this.bottom).equals(rect.bottom)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the same four coordinates that equals compares: left times 31, then top and right
     * through FloatHashUtils.combine, then bottom added.
     */
    public final int hashCode() {
        int hash = Float.hashCode(this.left) * 31;
        int withTop = FloatHashUtils.combine(this.top, hash, 31);
        int withRight = FloatHashUtils.combine(this.right, withTop, 31);
        return Float.hashCode(this.bottom) + withRight;
    }

    public final String toString() {
        return "Rect.fromLTRB(" + ActivityResolver.formatFloat(this.left) + ", " + ActivityResolver.formatFloat(this.top) + ", "
                + ActivityResolver.formatFloat(this.right) + ", " + ActivityResolver.formatFloat(this.bottom) + ")";
    }
}
