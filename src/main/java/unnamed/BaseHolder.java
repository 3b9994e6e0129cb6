package unnamed;

/** Base of StatusCodeHolder; it adds nothing the files use. */
public abstract class BaseHolder {
}
