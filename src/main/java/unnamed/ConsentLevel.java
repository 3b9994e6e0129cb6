/*
 * Three consent levels, each carrying a fixed integer code, 0 to 2, matching declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum ConsentLevel {
    NOT_ALLOWED(0),
    REQUIRE_CONSENT(1),
    REQUIRE_LI(2);

    public final int code;
    @NotNull
    public static final ConsentLevelCompanion Companion;

    ConsentLevel(int code) {
        this.code = code;
    }

    static {
        Companion = new ConsentLevelCompanion();
    }
}
