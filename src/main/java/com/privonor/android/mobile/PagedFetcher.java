/*
 * Fetches a list in pages through a caller-supplied callback and joins the pages into one list.
 * The public fetch starts at index 0 and hands each page result to continueFetch. That method
 * either stops or passes the items to fetchNextPage, which accumulates them and recurses through
 * the private fetch with the next index. Continuations run on the given executor. Only whether
 * each page has items, and how many, steers the loop; whether the callback returns Finished or
 * Continue is never examined.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

public final class PagedFetcher {
    public static final int MAX_ITEM_COUNT_PER_PAGE = 50;

    @NonNull
    public static <T> CompletableFuture<Optional<List<T>>> fetch(int itemCountPerPage, @NonNull ExecutorService executorService, @NonNull ICallback<T> callback) {
        // Requested page sizes above 50 are capped to 50. The result is empty only if the first
        // page yields no item list; an empty first list still gives a present, empty result.
        return FutureUtils.map(
            fetch(0, Math.min(itemCountPerPage, MAX_ITEM_COUNT_PER_PAGE), executorService, callback, null),
            FetchResult::getItems,
            executorService
        );
    }

    /**
     * knownItems is null before the first page and afterwards holds the list that has accumulated
     * every page so far.
     */
    private static <T> CompletableFuture<FetchResult<T>> fetch(int index, int itemCountPerPage, @NonNull ExecutorService executorService, @NonNull ICallback<T> callback, @Nullable List<T> knownItems) {
        return FutureUtils.flatMap(
            callback.onFetch(index, itemCountPerPage),
            result -> continueFetch(Optional.ofNullable(knownItems), itemCountPerPage, index, executorService, callback, result),
            executorService
        );
    }

    static <T> CompletableFuture<FetchResult<T>> continueFetch(Optional<List<T>> knownItems, int itemCountPerPage, int index, @NonNull ExecutorService executorService, @NonNull ICallback<T> callback, @NonNull FetchResult<T> fetchedResult) {
        return OptionalUtils.fold(
            fetchedResult.getItems(),
            currentItems -> fetchNextPage(knownItems, itemCountPerPage, index, executorService, callback, currentItems),
            () -> finishedFuture(knownItems)
        );
    }

    /**
     * The first page's own list becomes the accumulator, and later pages are added into it, so the
     * lists the callback returns must be mutable and are modified.
     */
    static <T> CompletableFuture<FetchResult<T>> fetchNextPage(Optional<List<T>> knownItems, int itemCountPerPage, int index, @NonNull ExecutorService executorService, @NonNull ICallback<T> callback, List<T> currentItems) {
        Optional<List<T>> updatedKnownItems = Optional.of(
            OptionalUtils.fold(
                knownItems,
                premade -> appendAll(currentItems, premade),
                () -> collectPages(currentItems)
            )
        );
        // With page size 50, pages of 50, 50 and 20 items are requested at indices 0, 50 and 100
        // and yield 120 items. If the last page were full, one more request at 150 would follow,
        // and an empty or absent page there ends the loop.
        if (currentItems.size() < itemCountPerPage) {
            // stop iterating if number of items is < page size
            return CompletableFuture.completedFuture(FetchResult.forFinished(updatedKnownItems.orElse(null)));
        }
        // continue iterating otherwise
        return PagedFetcher.fetch(index + itemCountPerPage, itemCountPerPage, executorService, callback, updatedKnownItems.orElse(null));
    }

    static <T> CompletableFuture<FetchResult<T>> finishedFuture(Optional<List<T>> knownItems) {
        return CompletableFuture.completedFuture(FetchResult.forFinished(knownItems.orElse(null)));
    }

    static <T> List<T> appendAll(List<T> addItems, List<T> knownItems) {
        knownItems.addAll(addItems);
        return knownItems;
    }

    public abstract static class FetchResult<T> {
        @Nullable private final List<T> items;

        public FetchResult(@Nullable List<T> items) {
            this.items = items;
        }

        @NonNull
        public Optional<List<T>> getItems() {
            return Optional.ofNullable(items);
        }

        @NonNull
        public static <U> FetchResult<U> forContinue(@Nullable List<U> items) {
            return new Continue<>(items);
        }

        @NonNull
        public static <U> FetchResult<U> forFinished() {
            return new Finished<>(null);
        }

        @NonNull
        public static <U> FetchResult<U> forFinished(@Nullable List<U> items) {
            return new Finished<>(items);
        }

        public static final class Finished<U> extends FetchResult<U> {
            public Finished(@Nullable List<U> items) {
                super(items);
            }
        }

        public static final class Continue<U> extends FetchResult<U> {
            public Continue(@Nullable List<U> items) {
                super(items);
            }
        }
    }

    public interface ICallback<U> {
        CompletableFuture<FetchResult<U>> onFetch(int index, int itemCountPerPage);
    }

    static <T> List<T> collectPages(List<T> currentItems) {
        return currentItems;
    }
}
