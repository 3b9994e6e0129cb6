package unnamed;

/** A finished call's outcome, boxed as Kotlin's Result boxes it; the continuations only hand it the value. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
