// Stand-in for the ironSource SDK's shrunk internal class com.ironsource.ae; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.ironsource;

public class ae {
    public static void h(ae target) {
    }

    public static void g(ae target) {
    }

    public static void f(ae target) {
    }

    public static void j(ae target) {
    }

    public static void k(ae target) {
    }
}
