package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shrinker's merge of Kotlin string helpers; each member hands on to the Kotlin library.
 */
public final class Strings {
    private Strings() {}

    /** Kotlin's String.plus: the text of both, "null" for a null. */
    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
