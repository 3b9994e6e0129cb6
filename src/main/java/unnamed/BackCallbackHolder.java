package unnamed;

/**
 * Holds the action BackCallbackAdapter runs on each back gesture; null runs nothing.
 */
public class BackCallbackHolder {
    public Runnable callback;
}
