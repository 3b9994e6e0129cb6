/*
 * Computes hash codes as Optionals, so that a null input or an element without a hash yields
 * nothing instead of a value. The list variant hashes each element with a supplied function, drops
 * nulls and empty results, collects the remaining hashes into a list and hashes that list. The two
 * private helpers are the accumulator and the combiner of that reduction.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

final class HashUtils {
    public HashUtils() {}

    @NonNull
    public static <T> Optional<Integer> computeHashIfNotNull(@Nullable T obj) {
        // Uses the object's own hashCode as the hash function.
        return computeHashIfNotNull(obj, hashableObj -> Optional.of(hashableObj.hashCode()));
    }

    @NonNull
    public static <T> Optional<Integer> computeHashIfNotNull(@Nullable T obj,
            @NonNull Function<T, Optional<Integer>> optHashFunction) {
        // A null object gives an empty result without calling the function, and the function may
        // itself return empty.
        return Optional.ofNullable(obj)
                .flatMap(optHashFunction);
    }

    @NonNull
    public static <T> Optional<Integer> computeHashIfNotNullList(@Nullable List<T> obj,
            @NonNull Function<T, Optional<Integer>> optHashFunction) {
        // Example: [a, null, b] with f(a) = Optional.of(5) and f(b) empty drops null and b,
        // collects [5] and returns the hash of that list. A non-null list with no usable hashes
        // leaves the empty seed in place, so the result is empty rather than the hash of an empty
        // list.
        return computeHashIfNotNull(obj, list -> list.stream()
                .filter(Objects::nonNull)
                .map(optHashFunction)
                .map(optHash -> optHash.orElse(null))
                .filter(Objects::nonNull)
                .reduce(
                        Optional.<List<Integer>>empty(),
                        HashUtils::appendHash,
                        HashUtils::combineHashes
                )
                .map(List::hashCode));
    }

    // Returns a copy of the collected hashes with the given hash appended.
    @NonNull
    static Optional<List<Integer>> appendHash(@NonNull Optional<List<Integer>> optHashes,
                                                      @NonNull Integer hash) {
        // Copies instead of adding to the incoming list, so the shared empty seed and earlier
        // partial results stay unchanged. The first hash starts a new list of capacity 1.
        Optional<List<Integer>> newOptHashes = OptionalUtils.fold(
                optHashes,
                hashes -> {
                    List<Integer> newHashes = new ArrayList<>(hashes.size() + 1);
                    newHashes.addAll(hashes);
                    return Optional.of(newHashes);
                },
                () -> Optional.of(new ArrayList<>(1)));
        return newOptHashes.map(hashes -> {
            hashes.add(hash);
            return hashes;
        });
    }

    // Two partial results are reduced to a single hash of their pair; an empty side yields the other one.
    @NonNull
    static Optional<List<Integer>> combineHashes(@NonNull Optional<List<Integer>> first,
                                                         @NonNull Optional<List<Integer>> second) {
        // Runs only when the stream is split, as in parallel execution; a sequential reduction
        // uses appendHash alone.
        return OptionalUtils.fold(
                first,
                firstHashes -> OptionalUtils.fold(
                        second,
                        secondHashes -> hashListPair(firstHashes, secondHashes),
                        () -> supplyHash(first)),
                () -> supplyHash(second));
    }

    // appendHash's step: adds the hash to the copied list.
    static List<Integer> appendHash(Integer hash, List<Integer> hashes) {
        hashes.add(hash);
        return hashes;
    }

    // combineHashes' step once both sides hold hashes: the hash of their pair.
    static Optional<List<Integer>> hashListPair(List<Integer> firstHashes, List<Integer> secondHashes) {
        return Optional.of(Collections.singletonList(
                Pair.create(firstHashes, secondHashes).hashCode()));
    }

    // combineHashes' fallback: the side that holds hashes, as it is.
    static Optional<List<Integer>> supplyHash(Optional<List<Integer>> hashes) {
        return hashes;
    }
}
