// Stands in for androidx.datastore.preferences.protobuf.Internal.EnumLite (datastore's protobuf-lite): an enum with a wire number.
package androidx.datastore.preferences.protobuf;

public interface Internal$EnumLite {
    int getNumber();
}
