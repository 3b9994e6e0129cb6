/*
 * PartGroup subclass that only forwards its header and parts to the parent constructor.
 */
package unnamed;

public final class ExtendedPartGroup extends PartGroup {

    public ExtendedPartGroup(GroupHeader header, GroupPart[] parts) {
        super(header, parts);
    }
}
