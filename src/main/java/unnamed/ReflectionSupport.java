package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Holds the factory that property references hand themselves to: Kotlin's plain ReflectionFactory,
 * as kotlin.jvm.internal.Reflection uses when kotlin-reflect is absent.
 */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
