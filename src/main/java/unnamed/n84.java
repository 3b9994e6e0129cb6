package unnamed;

/**
 * The bound BoundsPair holds two of; it compares and prints as an Object does.
 */
public class n84 {
}
