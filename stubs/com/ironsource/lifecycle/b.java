// Stand-in for the ironSource SDK's shrunk lifecycle class com.ironsource.lifecycle.b; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.ironsource.lifecycle;

public class b {
    public static void a(b lifecycle) {
    }

    public static void b(b lifecycle) {
    }

    public static void c(b lifecycle) {
    }

    public static void e(b lifecycle) {
    }

    public static void d(b lifecycle) {
    }
}
