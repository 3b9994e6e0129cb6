/*
 * A BaseState with a version and a failure cause; passing a null cause throws NullPointerException
 * in the constructor.
 */
package unnamed;

public final class FailedState extends BaseState {
    public final Throwable cause;

    public FailedState(int version, Throwable cause) {
        super(version);
        cause.getClass();
        this.cause = cause;
    }
}
