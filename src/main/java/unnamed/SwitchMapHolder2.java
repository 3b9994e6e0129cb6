/*
 * Builds a table mapping gt1 slots to switch labels: slot 0 gets 1 and slot 1 gets 2, and any
 * further slots stay 0. A missing constant only skips its own entry.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$ads_mobile_sdk$gt1;

    static {
        int[] mapping = new int[ads_mobile_sdk.gt1.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ads_mobile_sdk.gt1 nativeFormat = ads_mobile_sdk.gt1.NATIVE;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads_mobile_sdk$gt1 = mapping;
    }
}
