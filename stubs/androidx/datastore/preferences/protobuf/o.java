// Stands in for datastore protobuf-lite's shrunk ExtensionSchemaLite: the lite runtime's extension schema.
package androidx.datastore.preferences.protobuf;

import unnamed.ProtoExtensionSchema;

public final class o extends ProtoExtensionSchema {
}
