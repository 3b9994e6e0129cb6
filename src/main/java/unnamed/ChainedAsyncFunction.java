/*
 * A single Guava AsyncFunction class covers three chained steps, and variant picks which one runs.
 * Variants 0 and 1 ignore their input (a List or a Void). Each of them starts the same call on the
 * store in first with second as its argument. It registers the returned future with the store
 * under the storage-update event id and then returns it. Any other variant ignores its Void input
 * and calls the object taken from first's b.f, passing second as a Context.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ChainedAsyncFunction implements AsyncFunction {
    /**
     * Selects the branch in apply; first and second are cast differently per branch, so mismatched
     * types fail with ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public ChainedAsyncFunction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                ads_mobile_sdk.cb3 store = (ads_mobile_sdk.cb3) this.first;
                store.getClass();
                ads_mobile_sdk.fl0 eventId = ads_mobile_sdk.fl0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                TrackedFuture future = store.a.a((ads_mobile_sdk.jl2) this.second);
                store.d.a(eventId, (com.google.common.util.concurrent.e) future);
                return future;
            case 1:
                Void unused = (Void) obj;
                ads_mobile_sdk.cb3 store2 = (ads_mobile_sdk.cb3) this.first;
                store2.getClass();
                ads_mobile_sdk.fl0 eventId2 = ads_mobile_sdk.fl0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                TrackedFuture future2 = store2.a.a((ads_mobile_sdk.jl2) this.second);
                store2.d.a(eventId2, (com.google.common.util.concurrent.e) future2);
                return future2;
            default:
                Void unused2 = (Void) obj;
                return ((ads_mobile_sdk.o83) ((ads_mobile_sdk.h7) this.first).b.f.get()).a((Context) this.second);
        }
    }
}
