// Stand-in for the Tapjoy SDK's TJUser (only its shrunk static steps); the SDK is not rebuilt here, so its internal steps do nothing.
package com.tapjoy;

public class TJUser {
    public static void a(TJSetUserIDListener listener) {
    }

    public static void b(TJSetUserIDListener listener) {
    }

    public static void d(TJSetUserIDListener listener) {
    }

    public static void e(TJSetUserIDListener listener) {
    }

    public static void c(TJSetUserIDListener listener) {
    }
}
