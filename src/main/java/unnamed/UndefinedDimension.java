/*
 * Singleton DimensionValue whose toString prints Dimension.Undefined.
 */
package unnamed;

public final class UndefinedDimension extends DimensionValue {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
