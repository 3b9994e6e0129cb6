package unnamed;

/** An entry of TypedEntryCache, made empty on a key's first lookup; no file reads a member of it. */
public final class SparseEntry {
}
