// Stand-in for the AppLovin SDK's shrunk internal class com.applovin.impl.z1; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl;

public class z1 {
    public static void F(z1 target) {
    }

    public static void D(z1 target) {
    }

    public static void C(z1 target) {
    }

    public static void E(z1 target) {
    }
}
