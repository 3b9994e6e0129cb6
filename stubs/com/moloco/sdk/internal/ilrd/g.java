// Stand-in for the shrunk com.moloco.sdk.internal.ilrd.g, where the shrinker put outlined throws:
// x throws a NullPointerException with the message (the callers follow it with throw null);
// q is the default branch of a generated message's dynamicMethod and throws UnsupportedOperationException;
// c is a generated serializer's unknown element index and throws kotlinx.serialization's UnknownFieldException.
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
}
