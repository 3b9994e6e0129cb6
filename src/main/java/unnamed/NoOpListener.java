/*
 * An empty implementation of ads_mobile_sdk.su with only a no-argument constructor.
 */
package unnamed;

public final class NoOpListener
implements ads_mobile_sdk.su {
    public NoOpListener() {
    }
}
