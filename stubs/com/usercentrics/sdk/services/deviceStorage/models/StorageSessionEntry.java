// Stand-in for the Usercentrics SDK's StorageSessionEntry, a buffered session: its settings id a, the two
// times b and c, and its retry count d.
package com.usercentrics.sdk.services.deviceStorage.models;

public final class StorageSessionEntry {
    public final String a;
    public final long b;
    public final long c;
    public final int d;

    public StorageSessionEntry(String a, long b, long c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
