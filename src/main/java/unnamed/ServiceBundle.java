package unnamed;

/** The merged settings MergedServicesSettings holds; no file built reads a member of it. */
public abstract class ServiceBundle {
}
