// Stand-in for the ironSource SDK's shrunk internal class com.ironsource.m6; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.ironsource;

public class m6 {
    public static void T(m6 target) {
    }

    public static void U(m6 target) {
    }

    public static void Q(m6 target) {
    }

    public static void P(m6 target) {
    }

    public static void S(m6 target) {
    }

    public static void R(m6 target) {
    }
}
