/*
 * Subclass of o that only keeps the given u instance in host.
 */
package unnamed;

public final class FragmentHolder extends androidx.fragment.app.o {

    public final androidx.fragment.app.u host;

    public FragmentHolder(androidx.fragment.app.u host) {
        this.host = host;
    }
}
