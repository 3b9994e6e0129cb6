/*
 * Captures paging settings (an Optional, page size, offset, executor and callback) and passes them
 * with an applied value to PagedFetcher. Variant 0 takes a List and calls fetchNextPage, and any
 * other variant takes a FetchResult and calls continueFetch. Both receive identical captured
 * values, so the variants differ only in input type and target.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class PagedFetchFunction implements Function {
    public final Optional optional;
    public final int pageSize;
    public final int offset;
    public final ExecutorService executor;
    public final PagedFetcher.ICallback callback;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // The stored ints reach the callee in the order they were given, pageSize then
                // offset.
                return PagedFetcher.fetchNextPage(this.optional, this.pageSize, this.offset, this.executor, this.callback, (List) obj);
            default:
                return PagedFetcher.continueFetch(this.optional, this.pageSize, this.offset, this.executor, this.callback, (PagedFetcher.FetchResult) obj);
        }
    }

    /**
     * The first int becomes pageSize, the second offset and the last the variant. With three
     * int parameters, a swap compiles unnoticed.
     */
    public /* synthetic */ PagedFetchFunction(Optional optional, int pageSize, int offset, ExecutorService executor, PagedFetcher.ICallback callback, int variant) {
        this.variant = variant;
        this.optional = optional;
        this.pageSize = pageSize;
        this.offset = offset;
        this.executor = executor;
        this.callback = callback;
    }
}
