package unnamed;

/**
 * Protobuf's extension schema (the extension handling of a message schema), as ProtoSchemas keeps
 * one for the lite runtime and, when present, one for the full runtime.
 */
public abstract class ProtoExtensionSchema {
}
