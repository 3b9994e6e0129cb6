/*
 * Builds int tables for switch dispatch over DisplayMode, Corner and StatusKind. Each array is
 * sized by its enum's value count, and slot i holds i+1, so slot 2 maps to case 3, while a slot
 * that is never set stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$DisplayMode;
    public static final int[] $SwitchMap$unnamed$Corner;
    public static final int[] $SwitchMap$unnamed$StatusKind;

    static {
        int[] displayModes = new int[DisplayMode.values().length];
        // Each store sits in its own catch for NoSuchFieldError, so one failed store leaves that
        // slot at zero and the remaining slots are still filled.
        try {
            displayModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            displayModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            displayModes[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DisplayMode = displayModes;
        int[] corners = new int[Corner.values().length];
        try {
            corners[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            corners[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            corners[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            corners[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Corner = corners;
        // StatusKind gets five entries, mapping slots 0 to 4 onto cases 1 to 5.
        int[] statusKinds = new int[StatusKind.values().length];
        try {
            statusKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusKinds[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StatusKind = statusKinds;
    }
}
