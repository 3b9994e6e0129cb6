package unnamed;

/** Base of the semantics roles (SemanticsRole); it adds nothing the files use. */
public abstract class BaseRole {
}
