package unnamed;

/**
 * A back-press callback: built enabled or not, and told of each back press (BackPressCallback
 * overrides handleOnBackPressed).
 */
public abstract class BackCallbackBase {
    public boolean enabled;

    public BackCallbackBase(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
