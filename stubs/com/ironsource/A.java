// Stand-in for the ironSource SDK's shrunk internal class com.ironsource.A; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.ironsource;

public class A {
    public static void s(A target) {
    }

    public static void r(A target) {
    }

    public static void g(A target) {
    }

    /** The SDK's shrunk Kotlin lambda body; it ends with Kotlin's Unit. */
    public static Object l(A target) {
        return kotlin.Unit.INSTANCE;
    }

    /** The SDK's shrunk Kotlin lambda body; it ends with Kotlin's Unit. */
    public static Object o(A target) {
        return kotlin.Unit.INSTANCE;
    }

    /** The SDK's shrunk Kotlin lambda body; it ends with Kotlin's Unit. */
    public static Object p(A target) {
        return kotlin.Unit.INSTANCE;
    }
}
