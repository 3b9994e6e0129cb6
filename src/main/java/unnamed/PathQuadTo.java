/*
 * Path segment that holds one point and acts as a value object, with equality, hashing and text
 * form based on its two floats.
 */
package unnamed;

public final class PathQuadTo extends CurveSegmentBase {
    public final float x;

    public final float y;

    public PathQuadTo(float x1, float y1) {
        super(1);
        this.x = x1;
        this.y = y1;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathQuadTo)) {
            return false;
        }
        PathQuadTo that = (PathQuadTo) other;
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0 differs from −0.0, unlike
        // ==.
        if (!Float.valueOf(this.x).equals(that.x)) {
            return false;
        }
        if (!Float.valueOf(this.y).equals(that.y)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31·hash(x) + hash(y). This agrees with equals, because Float.hashCode uses the
        // same bits.
        int result = Float.hashCode(this.x) * 31;
        return Float.hashCode(this.y) + result;
    }

    public final String toString() {
        // The text reads as ReflectiveQuadTo(x=…, y=…).
        StringBuilder sb = new StringBuilder("ReflectiveQuadTo(x=");
        sb.append(this.x);
        sb.append(", y=");
        return StringFormat.appendFloatAndClose(sb, this.y, ')');
    }
}
