package unnamed;

/** Base of RolloutsState; it adds nothing the files use. */
public abstract class vt0 {
}
