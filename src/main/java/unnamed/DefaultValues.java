/*
 * Static holder exposing the DEFAULT constants of Spec and Mode, assigned once when the class is
 * initialized.
 */
package unnamed;

public abstract class DefaultValues {
    public static final Mode defaultMode;
    public static final Spec defaultSpec;

    static {
        Spec spec = Spec.DEFAULT;
        defaultSpec = spec;
        Mode mode = Mode.DEFAULT;
        defaultMode = mode;
    }
}
