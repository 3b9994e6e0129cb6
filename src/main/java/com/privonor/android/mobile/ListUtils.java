/*
 * Small list helpers: the reduceToString overloads join elements into one string through
 * joinWithSeparator, the appendIfNotNull and appendHash families add a value or a hash to an
 * accumulator list only when there is one, and concat, append and ejectFirst combine or split
 * lists. Several results are the caller's own lists rather than copies, so later changes to an
 * input can show through.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

final class ListUtils {

    @NonNull
    public static <T> String reduceToString(
        @NonNull List<? extends T> list,
        @NonNull Function<T, String> transformer
    ) {
        return reduceToString(list, transformer, ",");
    }

    @NonNull
    public static String reduceToString(@NonNull List<String> strings, @NonNull String separator) {
        // Folds from "" with joinWithSeparator, so an empty list gives "" and an empty first
        // element is absorbed: ["", "b"] gives "b", while ["a", "", "b"] with "," gives "a,,b".
        return strings.stream().reduce(
            "",
            (acc, part) -> joinWithSeparator(separator, acc, part)
        );
    }

    @NonNull
    public static String reduceToString(@NonNull List<String> strings) {
        return reduceToString(strings, ",");
    }

    @NonNull
    public static <T> String reduceToString(
        @NonNull List<? extends T> list,
        @NonNull Function<T, String> transformer,
        @NonNull String separator
    ) {
        // Each element goes through accumulate, which drops null elements and applies transformer
        // to the rest; the third lambda only merges partial results when the stream runs in
        // parallel.
        return list.stream().reduce(
            "",
            (acc, value) -> accumulate(transformer, separator, acc, value),
            (acc1, acc2) -> joinWithSeparator(separator, acc1, acc2)
        );
    }

    public static <T, U> void appendIfNotNull(@NonNull List<T> acc, @Nullable U value, @NonNull Function<U, ? extends T> transformer) {
        if (value != null) {
            acc.add(transformer.apply(value));
        }
    }

    public static <T> void appendIfNotNull(@NonNull List<T> acc, @Nullable T value) {
        if (value != null) {
            acc.add(value);
        }
    }

    public static <T> void appendHashIfNotNull(@NonNull List<Integer> acc, @Nullable T value, @NonNull Function<T, Optional<Integer>> computeHash) {
        Optional.ofNullable(value).flatMap(computeHash).ifPresent(acc::add);
    }

    public static <T> void appendHashIfNotNull(@NonNull List<Integer> acc, @Nullable T value) {
        // Adds value.hashCode() directly, whereas the computeHash overload adds nothing when its
        // Optional is empty.
        appendIfNotNull(acc, value, Object::hashCode);
    }

    public static <T> void appendHashIfNotNullAsList(@NonNull List<Integer> acc, @Nullable T value, @NonNull Function<T, List<Integer>> getHashCodes) {
        // The hash codes from getHashCodes are reduced to the hash of that list; an empty list
        // adds nothing, so it leaves acc just as a null value does.
        appendHashIfNotNull(acc, value, getHashCodes.andThen(ListUtils::hashOptional));
    }

    public static <T> void appendHashIfNotNullList(@NonNull List<Integer> acc, @Nullable List<T> list, @NonNull Function<T, Optional<Integer>> computeHash) {
        final Optional<Integer> hash = HashUtils.computeHashIfNotNullList(list, computeHash);
        // Only a present result from HashUtils is added.
        hash.ifPresent(acc::add);
    }

    @NonNull
    private static Optional<Integer> hashOptional(@NonNull List<Integer> list) {
        if (list.isEmpty()) {
            return Optional.empty();
        } else {
            return Optional.of(list.hashCode());
        }
    }

    @NonNull
    public static <T> List<T> concat(@Nullable List<T> list1, @Nullable List<T> list2) {
        // When one input is null or empty the other is returned as is, not copied; both null gives
        // an immutable empty list, and only two non-empty inputs yield a new ArrayList.
        if (list1 == null || list1.isEmpty()) {
            return (list2 != null) ? list2 : Collections.emptyList();
        }
        if (list2 == null || list2.isEmpty()) {
            return list1;
        }
        final List<T> result = new ArrayList<>(list1.size() + list2.size());
        result.addAll(list1);
        result.addAll(list2);
        return result;
    }

    @NonNull
    public static <T> List<T> append(@Nullable List<T> list, @Nullable T item) {
        // A null item is still wrapped as a one-element list and so is appended; with a null or
        // empty list the result is that immutable singleton.
        return concat(list, Collections.singletonList(item));
    }

    public static <T> Optional<Pair<T, List<T>>> ejectFirst(@NonNull List<T> list) {
        // The !list.isEmpty() condition is what keeps an empty list away from splitFirstPair,
        // which reads index 0.
        return OptionalUtils.of(!list.isEmpty(), () -> snapshot(list)).map(ListUtils::splitFirstPair);
    }

    private static <T> Pair<T, List<T>> splitFirstPair(List<T> list) {
        // n counts the elements after the first: [a, b, c] gives n = 2 and the pair (a, [b, c]);
        // [a] gives n = 0 and (a, []).
        final int n = list.size() - 1;
        final T first = list.get(0);
        final List<T> rest;
        if (n > 0) {
            // An unmodifiable copy is made, so rest does not follow later changes to
            // list. Null elements are kept.
            rest = Collections.unmodifiableList(new ArrayList<>(list.subList(1, list.size())));
        } else {
            rest = Collections.emptyList();
        }
        return Pair.create(first, rest);
    }

    // reduceToString's step for one element.
    static <T> String accumulate(Function<T, String> transformer, String separator, String acc, T value) {
        // Null elements are skipped.
        if (value == null) {
            return acc;
        }
        return joinWithSeparator(separator, acc, transformer.apply(value));
    }

    // reduceToString's joining rule: the separator only after a non-empty acc.
    static String joinWithSeparator(String separator, String acc, String part) {
        if (acc.isEmpty()) {
            return part;
        } else {
            return acc + separator + part;
        }
    }

    static <T> List<T> snapshot(List<T> list) {
        // Returns the argument itself, so ejectFirst reads the caller's list directly.
        return list;
    }
}
