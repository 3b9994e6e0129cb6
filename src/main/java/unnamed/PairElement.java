package unnamed;

/** An element that ValuePair holds two of; no file reads a member of it. */
public interface PairElement {
}
