package unnamed;

/** The head and tail nodes NodePairBase holds; the file uses it as a type only. */
public abstract class Node {
}
