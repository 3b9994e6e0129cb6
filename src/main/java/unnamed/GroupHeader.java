package unnamed;

/**
 * The header of a PartGroup; no built file reads a member of it.
 */
public class GroupHeader {
}
