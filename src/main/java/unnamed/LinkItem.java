package unnamed;

/**
 * The link ClickableLinkSpan hands to its click action; no built file reads a member of it.
 */
public class LinkItem {
}
