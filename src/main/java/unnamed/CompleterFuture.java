/*
 * Future whose pending description reports its completer's tag, read through completerRef. When
 * completerRef.reference.get() returns null, a fixed failure message is returned; otherwise a
 * completer tagged job gives tag=[job].
 */
package unnamed;

public final class CompleterFuture extends ResolvableFutureBase {
    public final CompleterHandle completerRef;

    public CompleterFuture(CompleterHandle completerRef) {
        super();
        this.completerRef = completerRef;
    }

    @Override
    public final String pendingToString() {
        FutureCompleter completer = (FutureCompleter) completerRef.reference.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return StringFormat.concat("tag=[", String.valueOf(completer.tag), "]");
    }
}
