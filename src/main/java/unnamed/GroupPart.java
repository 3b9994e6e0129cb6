package unnamed;

/**
 * One part of a PartGroup; no built file reads a member of it.
 */
public class GroupPart {
}
