package unnamed;

import kotlin.Unit;

/** Kotlin's Unit as the shrinker named it. */
public final class UnitObject {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitObject() {
    }
}
