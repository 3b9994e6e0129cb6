package unnamed;

/** Where a navigation came from (NavigationArgs.source); no file reads a member of it. */
public abstract class NavigationSource {
}
