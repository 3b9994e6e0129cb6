// Stand-in for Nearby Connections' com.google.android.gms.nearby.connection.Payload: the bytes sent to endpoints.
package com.google.android.gms.nearby.connection;

public class Payload {
    private final byte[] bytes;

    private Payload(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(bytes);
    }
}
