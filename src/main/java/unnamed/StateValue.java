package unnamed;

/** SessionState's state; INITIAL is the one value the files name. */
public enum StateValue {
    INITIAL
}
