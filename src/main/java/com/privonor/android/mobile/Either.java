/*
 * A two-case value that holds exactly one object, tagged LEFT or RIGHT. Elsewhere in this code,
 * Either<Error, T> carries a failure on the left and a result on the right. The map and flatMap
 * methods transform one side and rebuild the other side unchanged, so a chain of calls stops
 * transforming at the first left. fold and voidFold consume either case, the of* factories build
 * an instance from a condition, null or Optional, and merge collapses a list of them into one.
 */
package com.privonor.android.mobile;

import static com.privonor.android.mobile.Either.Type.LEFT;
import static com.privonor.android.mobile.Either.Type.RIGHT;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.Contract;

@SuppressWarnings("unused")
public final class Either<A, B> {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LEFT, RIGHT})
    public @interface Type {

        int LEFT = 0x00;
        int RIGHT = 0x01;
    }

    /**
     * Every accessor and transformer branches on this tag to decide how to treat the single value
     * slot.
     */
    private final int type;

    /**
     * One slot serves both sides. getLeft and getRight cast it without checking type, and because
     * of erasure a wrong cast only fails where the caller uses the result, so check isLeft/isRight
     * first or use the *OrThrow variants.
     */
    @NonNull
    private final Object value;

    /**
     * Private, so instances only come from the static factories, which always pass LEFT or RIGHT.
     */
    private Either(@Type int type, @NonNull Object value) {
        this.type = type;
        this.value = value;
    }

    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static <A, B> Either<A, B> left(@NonNull A left) {
        return new Either<>(LEFT, left);
    }

    @NonNull
    @Contract(pure = true, value = "-> new")
    public static <B> Either<Void, B> leftUnit() {
        return new Either<>(LEFT, null);
    }

    @NonNull
    public static <A, B> Either<A, List<B>> merge(@NonNull List<Either<A, B>> eithers) {
        // The reduction is seeded with right(empty list). Each element appends its right value to
        // a fresh list, and the first left replaces the accumulator; flatMapRight then passes that
        // left through for the rest. Example: [right(1), left(e), right(3)] gives right([]), then
        // right([1]), then left(e), then left(e). An empty input yields right(empty list). The
        // combiner joins two partial lists when the stream is split, and a left on either side
        // wins.
        return eithers.stream()
                .reduce(Either.<A, List<B>>right(Collections.emptyList()),
                        (merged, either) -> merged.flatMapRight(
                                list -> either.mapRight(value -> appendToList(list, value))),
                        (merged1, merged2) -> merged1.flatMapRight(
                                list1 -> merged2.mapRight(list2 -> concatLists(list1, list2))));
    }

    @NonNull
    public static <A, B> Either<A, B> ofBoolean(boolean condition,
                                                @NonNull Supplier<? extends A> left,
                                                @NonNull Supplier<? extends B> right) {
        // Only the chosen supplier is invoked, so the other branch's work and side effects never
        // happen. Example: false with a left supplier of "bad" gives left("bad").
        if (condition) {
            return right(right.get());
        } else {
            return left(left.get());
        }
    }

    @NonNull
    public static <A, B> Either<A, B> ofNullable(@Nullable B right,
                                                @NonNull Supplier<? extends A> left) {
        // Null becomes a left built by the supplier; any non-null value is wrapped as right.
        if (right == null) {
            return left(left.get());
        } else {
            return right(right);
        }
    }

    @NonNull
    public static <A, B> Either<A, B> ofOptional(@NonNull Optional<B> optionalRight,
                                                @NonNull Supplier<A> optionalLeft) {
        // Either::right handles a present value, and the lambda builds a left from the supplier
        // only for an empty Optional.
        return OptionalUtils.fold(
                optionalRight,
                Either::right,
                () -> Either.left(optionalLeft.get()));
    }

    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static <A, B> Either<A, B> right(@NonNull B right) {
        return new Either<>(RIGHT, right);
    }

    @NonNull
    @Contract(pure = true, value = "-> new")
    public static <A> Either<A, Void> rightUnit() {
        return new Either<>(RIGHT, null);
    }

    @NonNull
    @Contract(pure = true)
    public Optional<A> asLeft() {
        return type == LEFT
                ? Optional.ofNullable(getLeft())
                : Optional.empty();
    }

    @NonNull
    @Contract(pure = true)
    public Optional<B> asRight() {
        return type == RIGHT
                ? Optional.ofNullable(getRight())
                : Optional.empty();
    }

    @NonNull
    public <A1> Either<A1, B> flatMapLeft(@NonNull Function<A, Either<A1, B>> onLeft) {
        // A right cannot be returned as this, because its left type parameter changes from A to
        // A1, so it is rewrapped.
        return type == LEFT
                ? onLeft.apply(getLeft())
                : right(getRight());
    }

    @NonNull
    public <B1> Either<A, B1> flatMapRight(@NonNull Function<B, Either<A, B1>> onRight) {
        return type == RIGHT
                ? onRight.apply(getRight())
                : left(getLeft());
    }

    public <U> U fold(@NonNull Function<A, ? extends U> onLeft,
                      @NonNull Function<B, ? extends U> onRight) {
        // Exactly one of the two functions runs, chosen by the tag.
        return type == LEFT
                ? onLeft.apply(getLeft())
                : onRight.apply(getRight());
    }

    @NonNull
    @Contract(pure = true)
    public A getLeft() {
        return (A) value;
    }

    @NonNull
    public A getLeftOr(@NonNull Function<B, A> onRight) {
        // A left is returned as is; a right is converted by onRight.
        return fold(it -> it, onRight);
    }

    @NonNull
    @Contract(pure = true)
    public A getLeftOrThrow() throws IllegalStateException {
        // Throws instead of casting a right value to A.
        if (isLeft()) {
            return getLeft();
        } else {
            throw new IllegalStateException("Either is not left");
        }
    }

    @NonNull
    @Contract(pure = true)
    public B getRight() {
        return (B) value;
    }

    @NonNull
    public B getRightOr(@Nullable B right) {
        // The default is returned only for a left; a right returns its own value.
        return fold(left -> right, right1 -> right1);
    }

    @NonNull
    public B getRightOr(@NonNull Function<A, B> onLeft) {
        return fold(onLeft, right1 -> right1);
    }

    @NonNull
    @Contract(pure = true)
    public B getRightOrThrow() throws IllegalStateException {
        if (isRight()) {
            return getRight();
        } else {
            throw new IllegalStateException("Either is not right");
        }
    }

    public void ifLeft(@NonNull Consumer<? super A> onLeft) {
        if (type == LEFT) {
            onLeft.accept(getLeft());
        }
    }

    public void ifRight(@NonNull Consumer<? super B> onRight) {
        if (type == RIGHT) {
            onRight.accept(getRight());
        }
    }

    public boolean isLeft() {
        return type == LEFT;
    }

    public boolean isRight() {
        return type == RIGHT;
    }

    @NonNull
    public <A1, B1> Either<A1, B1> mapBoth(@NonNull Function<A, A1> onLeft,
                                           @NonNull Function<B, B1> onRight) {
        // Applies the matching function only and keeps the side: a left stays left and a right
        // stays right.
        return type == LEFT
                ? left(onLeft.apply(getLeft()))
                : right(onRight.apply(getRight()));
    }

    @NonNull
    public <A1> Either<A1, B> mapLeft(@NonNull Function<A, A1> onLeft) {
        // A right is rebuilt under the new left type without calling onLeft.
        return type == LEFT
                ? left(onLeft.apply(getLeft()))
                : right(getRight());
    }

    @NonNull
    public <B1> Either<A, B1> mapRight(@NonNull Function<B, B1> onRight) {
        // A left is rebuilt under the new right type without calling onRight.
        return type == RIGHT
                ? right(onRight.apply(getRight()))
                : left(getLeft());
    }

    @NonNull
    private static <T> List<T> appendToList(@NonNull List<T> list, @NonNull T value) {
        // Always copies into a new list sized exactly once, so the immutable emptyList seed and
        // earlier partial results in merge are never modified. Example: [1, 2] plus 3 gives a new
        // list [1, 2, 3] with capacity 3.
        List<T> newList = new ArrayList<>(list.size() + 1);
        newList.addAll(list);
        newList.add(value);
        return newList;
    }

    @NonNull
    private static <T> List<T> concatLists(@NonNull List<T> list1,
                                           @NonNull List<T> list2) {
        // Presizes to the total so neither addAll needs to grow the list. Both inputs are left
        // untouched.
        int newListSize = list1.size() + list2.size();
        List<T> newList = new ArrayList<>(newListSize);
        newList.addAll(list1);
        newList.addAll(list2);
        return newList;
    }

    public void voidFold(@NonNull Consumer<? super A> onLeft,
                         @NonNull Consumer<? super B> onRight) {
        // The side-effect counterpart of fold: exactly one consumer runs.
        if (type == LEFT) {
            onLeft.accept(getLeft());
        } else {
            onRight.accept(getRight());
        }
    }
}
