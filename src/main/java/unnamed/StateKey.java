package unnamed;

/** A key of ModifierStateMap's map; no built file reads a member of it. */
public class StateKey {
}
