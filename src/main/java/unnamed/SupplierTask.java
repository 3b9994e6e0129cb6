/*
 * Supplier whose mode chooses what get builds from the stored value. Mode 0 wraps a list of
 * snippets in a SnippetList, and any other mode starts an asynchronous load from a client obtained
 * through LoaderDependencies. The load chain replaces zzmk failures with a default fallback,
 * transforms the result with LoaderFunction and attaches a FutureListener, all running on the
 * supplied executor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmj;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.ArrayList;

public final class SupplierTask implements Supplier {
    public final int mode;
    public final Object value;

    public SupplierTask(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Every mode other than 0 takes the loader branch.
        switch (mode) {
            case 0:
                ArrayList javaScriptSnippets = (ArrayList) value;
                Object obj = SnippetConfig.instance;
                return new SnippetList(javaScriptSnippets);
            default:
                LoaderDependencies dependencies = (LoaderDependencies) value;
                ListeningScheduledExecutorService executor = (ListeningScheduledExecutorService) dependencies.executorSupplier.get();
                // These getClass calls only force null checks on the executor and client from the
                // suppliers.
                executor.getClass();
                zzmj client = (zzmj) dependencies.clientSupplier.get();
                client.getClass();
                // Each get call starts a new future; nothing is cached between calls.
                ListenableFuture future = FutureUtils.transform(
                        FutureUtils.catching(ChainableFuture.from(client.zzd()), zzmk.class, ExceptionFallbacks.DEFAULT, executor),
                        new LoaderFunction(dependencies, 2), executor);
                future.a(new FutureListener(future, 1), executor);
                return future;
        }
    }
}
