package unnamed;

/**
 * The owner a CallbackEntry names; no built file calls a member of it.
 */
public class EntryOwner {
}
