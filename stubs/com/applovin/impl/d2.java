// Stand-in for the AppLovin SDK's shrunk internal class com.applovin.impl.d2; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl;

public class d2 {
    public static void I(d2 target) {
    }

    public static void G(d2 target) {
    }

    public static void H(d2 target) {
    }

    public static void C(d2 target) {
    }

    public static void D(d2 target) {
    }

    public static void J(d2 target) {
    }

    public static void E(d2 target) {
    }
}
