// Stand-in for the AppLovin SDK's shrunk internal class com.applovin.impl.o4; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl;

public class o4 {
    public static void a(o4 task) {
    }

    public static void b(o4 task) {
    }
}
