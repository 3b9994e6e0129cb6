package unnamed;

public abstract class ProtoSchemas {
    public static final androidx.datastore.preferences.protobuf.o lite = new androidx.datastore.preferences.protobuf.o();
    public static final ProtoExtensionSchema extensionSchema = loadExtensionSchema();

    // The full schema is loaded reflectively; it stays null when the class is not available.
    private static ProtoExtensionSchema loadExtensionSchema() {
        androidx.datastore.preferences.protobuf.i0 runtimeInstance = androidx.datastore.preferences.protobuf.i0.c;
        // Any exception from lookup or construction, not only a missing class, leaves
        // extensionSchema null, so callers must check it.
        try {
            Class<?> cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull");
            return (ProtoExtensionSchema) cls.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception unused) {
            return null;
        }
    }
}
