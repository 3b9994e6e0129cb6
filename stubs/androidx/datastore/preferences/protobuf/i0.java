// Stands in for datastore protobuf-lite's shrunk Protobuf: c is its one runtime instance.
package androidx.datastore.preferences.protobuf;

public final class i0 {
    public static final i0 c = new i0();

    private i0() {
    }
}
