package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/** Completes the captured future with each value it is handed. */
public final class FutureCompleter implements Consumer {
    public final CompletableFuture future;
    public final int kind;
    /** The tag CompleterFuture shows while the future is pending. */
    public Object tag;

    public FutureCompleter(CompletableFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        future.complete(value);
    }
}
