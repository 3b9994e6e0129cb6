package unnamed;

/** Base of the dimension values (UndefinedDimension); it adds nothing the files use. */
public abstract class DimensionValue {
}
