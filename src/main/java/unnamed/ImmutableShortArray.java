package unnamed;

/** The shorts a ShortArrayBuilder built, held as given. */
public final class ImmutableShortArray {
    public final short[] shorts;

    public ImmutableShortArray(short[] shorts) {
        this.shorts = shorts;
    }
}
