package unnamed;

/**
 * The headers a FormPart carries; no built file calls a member of it.
 */
public class HeaderMap {
}
