// Stand-in for the Adjust SDK's AttributionHandler (only its shrunk static steps); the SDK is not rebuilt here, so its internal steps do nothing.
package com.adjust.sdk;

public class AttributionHandler {
    public static void g(AttributionHandler handler) {
    }

    public static void b(AttributionHandler handler) {
    }

    public static void f(AttributionHandler handler) {
    }

    public static void h(AttributionHandler handler) {
    }
}
