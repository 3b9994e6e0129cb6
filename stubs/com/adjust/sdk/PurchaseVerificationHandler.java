// Stand-in for the Adjust SDK's PurchaseVerificationHandler (only its shrunk static steps); the SDK is not rebuilt here, so its internal steps do nothing.
package com.adjust.sdk;

public class PurchaseVerificationHandler {
    public static void c(PurchaseVerificationHandler handler) {
    }

    public static void a(PurchaseVerificationHandler handler) {
    }

    public static void b(PurchaseVerificationHandler handler) {
    }
}
