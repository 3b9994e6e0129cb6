package unnamed;

/**
 * The widget an ItemLayoutState belongs to and links to; no file uses a member of it.
 */
public class LayoutWidget {
}
