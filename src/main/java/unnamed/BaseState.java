package unnamed;

/**
 * Base of FailedState: the version the state was made at.
 */
public abstract class BaseState {
    public final int version;

    public BaseState(int version) {
        this.version = version;
    }
}
