package unnamed;

/**
 * Base of ExtendedPartGroup: a header and its parts.
 */
public abstract class PartGroup {
    public final GroupHeader header;
    public final GroupPart[] parts;

    public PartGroup(GroupHeader header, GroupPart[] parts) {
        this.header = header;
        this.parts = parts;
    }
}
