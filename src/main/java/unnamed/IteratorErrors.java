package unnamed;

import java.util.NoSuchElementException;

/** The iterators' error step: a read past the last (or before the first) element. */
public final class IteratorErrors {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
