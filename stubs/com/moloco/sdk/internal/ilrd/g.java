// Stand-in for the shrunk com.moloco.sdk.internal.ilrd.g, where the shrinker put outlined throws:
// x throws a NullPointerException with the message (the callers follow it with throw null);
// q is the default branch of a generated message's dynamicMethod and throws UnsupportedOperationException;
// c is a generated serializer's unknown element index and throws kotlinx.serialization's UnknownFieldException;
// y is Tink's check failure and throws a GeneralSecurityException with the message (unchecked, as callers declare none).
package com.moloco.sdk.internal.ilrd;

public final class g {
    private g() {
    }

    public static void x(String message) {
        throw new NullPointerException(message);
    }

    public static void q() {
        throw new UnsupportedOperationException();
    }

    public static void c(int index) {
        throw new kotlinx.serialization.UnknownFieldException(index);
    }

    public static void y(String message) {
        g.<RuntimeException>sneakyThrow(new java.security.GeneralSecurityException(message));
    }

    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
