/*
 * An immutable path segment holding six float offsets, with value equality, hashing and a readable
 * text form over all six.
 */
package unnamed;

public final class RelativeCurveTo extends CurveSegmentBase {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    /**
     * The values are stored as given, with no checks, and 2 goes to the base class.
     */
    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo that = (RelativeCurveTo) obj;
        // Float.equals compares bit patterns rather than using ==, so NaN matches NaN while 0.0f
        // and -0.0f count as different. Two segments that look equal when printed can therefore be
        // unequal.
        if (!Float.valueOf(this.dx1).equals(that.dx1)) {
            return false;
        }
        if (!Float.valueOf(this.dy1).equals(that.dy1)) {
            return false;
        }
        if (!Float.valueOf(this.dx2).equals(that.dx2)) {
            return false;
        }
        if (!Float.valueOf(this.dy2).equals(that.dy2)) {
            return false;
        }
        if (!Float.valueOf(this.dx3).equals(that.dx3)) {
            return false;
        }
        return Float.valueOf(this.dy3).equals(that.dy3);
    }

    @Override
    public final int hashCode() {
        // The hash starts from dx1 and folds in dy1, dx2, dy2 and dx3 through the nested calls.
        // dy3's hash is added last, so all six fields take part, in declaration order.
        int result = Float.hashCode(this.dx1);
        return Float.hashCode(this.dy3) + FloatHashUtils.c(this.dx3, FloatHashUtils.c(this.dy2, FloatHashUtils.c(this.dx2, FloatHashUtils.c(this.dy1, result * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        sb.append(this.dy2);
        sb.append(", dx3=");
        sb.append(this.dx3);
        sb.append(", dy3=");
        return StringFormat.appendFloatAndClose(sb, this.dy3, ')');
    }
}
