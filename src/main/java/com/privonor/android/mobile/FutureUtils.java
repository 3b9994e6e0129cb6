/*
 * Static helpers that chain CompletableFutures, most of them holding an Either or an Optional.
 * Each chaining step runs asynchronously, on the given ExecutorService or, when it is null, on the
 * future's default async facility; the overloads without an executor pass null to the ones that
 * take one. The list combinators (sequence, parallel, join, append, concat) fold futures into one
 * Either of a list. Right values build up in list order, and the first Left in list order becomes
 * the result. runWithRetry runs a billing operation under AsyncRetryScheduler: each failed
 * attempt's BillingResult is logged, kept in a shared AtomicReference and turned into a retry or
 * terminate action. A final scheduler failure is reported through that kept result.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Contract;

final class FutureUtils {
  /**
   * Shared futures that are already complete. completedAsTrue and completedAsFalse return these
   * same instances on every call instead of creating new ones.
   */
  @NonNull
  private static final CompletableFuture<Boolean> COMPLETABLE_FUTURE_TRUE = CompletableFuture.completedFuture(true);
  @NonNull
  private static final CompletableFuture<Boolean> COMPLETABLE_FUTURE_FALSE = CompletableFuture.completedFuture(false);

  public FutureUtils() {
  }

  @NonNull
  public static <T, U> CompletableFuture<U> flatMap(
      @NonNull CompletableFuture<T> future,
      @NonNull Function<T, CompletableFuture<U>> f) {
    return flatMap(future, f, null);
  }

  @NonNull
  public static <T, U> CompletableFuture<U> flatMap(
      @NonNull CompletableFuture<T> future,
      @NonNull Function<T, CompletableFuture<U>> f,
      @Nullable ExecutorService executorService
  ) {
    // Without an executor, thenComposeAsync uses the default asynchronous execution facility.
    // Either way f runs as a separate task, even if future is already done. If future completes
    // exceptionally, f is skipped and the exception reaches the returned future.
    if (executorService != null) {
      return future.thenComposeAsync(f, executorService);
    } else {
      return future.thenComposeAsync(f);
    }
  }


  @NonNull
  public static <T, U> CompletableFuture<U> map(
      @NonNull CompletableFuture<T> future,
      @NonNull Function<T, U> f) {
    return map(future, f, null);
  }

  @NonNull
  public static <T, U> CompletableFuture<U> map(
      @NonNull CompletableFuture<T> future,
      @NonNull Function<T, U> f,
      @Nullable ExecutorService executorService
  ) {
    // Uses the same executor choice as flatMap, but f returns a plain value that becomes the
    // result. An exception thrown by f completes the returned future exceptionally.
    if (executorService != null) {
      return future.thenApplyAsync(f, executorService);
    } else {
      return future.thenApplyAsync(f);
    }
  }


  public static <T> void ifCompleted(
      @NonNull CompletableFuture<T> future,
      @NonNull Consumer<? super T> action
  ) {
    ifCompleted(future, action, null);
  }

  public static <T> void ifCompleted(
      @NonNull CompletableFuture<T> future,
      @NonNull Consumer<? super T> action,
      @Nullable ExecutorService executorService
  ) {
    // Fire-and-forget: the stage made by thenAcceptAsync is discarded. The caller cannot wait for
    // the action or see an exception it throws, and the action never runs if future completes
    // exceptionally.
    if (executorService != null) {
      future.thenAcceptAsync(action, executorService);
    } else {
      future.thenAcceptAsync(action);
    }
  }


  @NonNull
  @Contract(pure = true, value = "_ -> new")
  public static <A, B> CompletableFuture<Either<A, B>> completedAsLeft(
      @NonNull A value
  ) {
    return CompletableFuture.completedFuture(Either.left(value));
  }

  @NonNull
  @Contract(pure = true, value = "_ -> new")
  public static <A, B> CompletableFuture<Either<A, B>> completedAsRight(
      @NonNull B value
  ) {
    return CompletableFuture.completedFuture(Either.right(value));
  }


  public static <A, B> void completeAsLeft(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull A value
  ) {
    // CompletableFuture.complete has no effect on a future that is already completed, so only the
    // first completeAs call on a future sets its value.
    future.complete(Either.left(value));
  }

  public static <A, B> void completeAsRight(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull B value
  ) {
    future.complete(Either.right(value));
  }


  public static <B> void completeAsError(
      @NonNull CompletableFuture<Either<Error, B>> future,
      @NonNull String message
  ) {
    completeAsLeft(future, Error.forMessage(message));
  }

  public static <B> void completeAsError(
      @NonNull CompletableFuture<Either<Error, B>> future,
      @NonNull String message,
      @Nullable Throwable throwable
  ) {
    // throwable may be null; it is passed to Error.forThrowable as given, and the resulting Error
    // completes the future as Left.
    completeAsLeft(future, Error.forThrowable(message, throwable));
  }


  public static <A, B> void ifLeft(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Consumer<? super A> action
  ) {
    ifLeft(future, action, null);
  }

  public static <A, B> void ifLeft(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Consumer<? super A> action,
      @Nullable ExecutorService executorService
  ) {
    // As with ifCompleted, the resulting stage is dropped. Either.ifLeft decides whether action
    // receives a value.
    if (executorService != null) {
      future.thenAcceptAsync(eitherAOrB -> eitherAOrB.ifLeft(action), executorService);
    } else {
      future.thenAcceptAsync(eitherAOrB -> eitherAOrB.ifLeft(action));
    }
  }

  public static <A, B> void voidFold(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Consumer<? super A> ifLeft,
      @NonNull Consumer<? super B> ifRight
  ) {
    voidFold(future, ifLeft, ifRight, null);
  }

  public static <A, B> void voidFold(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Consumer<? super A> ifLeft,
      @NonNull Consumer<? super B> ifRight,
      @Nullable ExecutorService executorService
  ) {
    // Reuses ifCompleted, so the same fire-and-forget rules apply. Either.voidFold picks which
    // consumer receives the value.
    ifCompleted(future, eitherAOrB -> eitherAOrB.voidFold(ifLeft, ifRight), executorService);
  }

  public static <A, B> void ifRight(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Consumer<? super B> action
  ) {
    ifRight(future, action, null);
  }

  public static <A, B> void ifRight(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Consumer<? super B> action,
      @Nullable ExecutorService executorService
  ) {
    // Mirror of ifLeft for the Right side, with the same dropped stage and the same executor
    // choice.
    if (executorService != null) {
      future.thenAcceptAsync(
          eitherAOrB -> eitherAOrB.ifRight(action),
          executorService
      );
    } else {
      future.thenAcceptAsync(
          eitherAOrB -> eitherAOrB.ifRight(action)
      );
    }
  }


  @NonNull
  public static <A, B, A1> CompletableFuture<Either<A1, B>> mapLeft(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<A, A1> f
  ) {
    return mapLeft(future, f, null);
  }

  @NonNull
  public static <A, B, B1> CompletableFuture<Either<A, B1>> mapRight(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<B, B1> f
  ) {
    return mapRight(future, f, null);
  }

  @NonNull
  public static <A, B, A1, B1> CompletableFuture<Either<A1, B1>> mapBoth(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<A, A1> lMap,
      @NonNull Function<B, B1> rMap,
      @NonNull ExecutorService executorService
  ) {
    // There is no null fallback here. executorService goes straight to thenApplyAsync, which
    // throws NullPointerException for a null executor.
    return future.thenApplyAsync(eitherAOrB -> eitherAOrB.mapBoth(lMap, rMap), executorService);
  }

  @NonNull
  public static <A, B, A1> CompletableFuture<Either<A1, B>> mapLeft(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<A, A1> f,
      @Nullable ExecutorService executorService
  ) {
    // Only the Left side is transformed. Either.mapLeft is applied inside map, so the step runs
    // asynchronously like any map.
    return map(future, eitherAOrB -> eitherAOrB.mapLeft(f), executorService);
  }

  @NonNull
  public static <A, B, B1> CompletableFuture<Either<A, B1>> mapRight(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<B, B1> f,
      @Nullable ExecutorService executorService
  ) {
    return map(future, eitherAOrB -> eitherAOrB.mapRight(f), executorService);
  }


  @NonNull
  public static <A, B, A1> CompletableFuture<Either<A1, B>> flatMapLeft(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<A, CompletableFuture<Either<A1, B>>> f
  ) {
    return flatMapLeft(future, f, null);
  }

  @NonNull
  public static <A, B, B1> CompletableFuture<Either<A, B1>> flatMapRight(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<B, CompletableFuture<Either<A, B1>>> f
  ) {
    return flatMapRight(future, f, null);
  }

  @NonNull
  public static <A, B, A1> CompletableFuture<Either<A1, B>> flatMapLeft(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<A, CompletableFuture<Either<A1, B>>> f,
      @Nullable ExecutorService executorService
  ) {
    // A Left value goes to f, and the future f returns becomes the result. A Right skips f and is
    // rewrapped as an already completed Right with the same value.
    return flatMap(
        future,
        eitherAOrB -> eitherAOrB.fold(
            f,
            b -> completedAsRight(b)
        ),
        executorService
    );
  }

  @NonNull
  public static <A, B, B1> CompletableFuture<Either<A, B1>> flatMapRight(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<B, CompletableFuture<Either<A, B1>>> f,
      @Nullable ExecutorService executorService
  ) {
    // This is the short-circuit the list combinators rely on: once an accumulated future holds a
    // Left, later steps only pass that Left on without calling f.
    return flatMap(
        future,
        eitherAOrB -> eitherAOrB.fold(
            a -> completedAsLeft(a),
            f
        ),
        executorService
    );
  }

  /**
   * Despite the reduction, f is applied to every element as the stream is walked, so all
   * operations start up front and only their results are combined in order. Example: xs = [x1, x2]
   * becomes append(append(Right([]), f(x1)), f(x2)). If f(x1) gives Left L, the result is Left L
   * whatever f(x2) gives; otherwise it is Right([b1, b2]). An empty xs returns the identity, a
   * Right holding an empty list.
   */
  @NonNull
  public static <A, B, C> CompletableFuture<Either<A, List<B>>> sequence(
      @NonNull Collection<C> xs,
      @NonNull Function<C, CompletableFuture<Either<A, B>>> f,
      @Nullable ExecutorService executorService
  ) {
    final CompletableFuture<Either<A, List<B>>> identity = completedAsRight(List.of());

    // The combiner concat is only invoked for parallel streams. Collection.stream() is sequential,
    // so composeWith does all the combining here.
    return xs.stream().reduce(
        identity,
        (eitherAAndListBF, c) -> composeWith(f, executorService, eitherAAndListBF, c),
        (accF, xF) -> concat(accF, xF, executorService)
    );
  }

  @NonNull
  public static <A, B, C> CompletableFuture<Either<A, List<B>>> parallel(
      @NonNull Collection<C> xs,
      @NonNull Function<C, CompletableFuture<Either<A, B>>> f,
      @Nullable ExecutorService executorService
  ) {
    // Collecting every f(x) into a list first starts all operations. join then combines them with
    // the same Left-first rule as sequence.
    final List<CompletableFuture<Either<A, B>>> eitherAOrBFs = xs.stream()
        .map(f)
        .collect(Collectors.toList());

    return join(eitherAOrBFs, executorService);
  }

  @NonNull
  public static <A, B> CompletableFuture<Either<Void, B>> dropLeft(
      @NonNull CompletableFuture<Either<A, B>> future,
      @Nullable ExecutorService executorService
  ) {
    // Through Either.flatMapLeft, any Left value is replaced by Either.leftUnit() and the Right
    // stays as it is. dropRight does the same for the Right side.
    return map(future, eitherAOrB -> eitherAOrB.flatMapLeft(a -> Either.leftUnit()), executorService);
  }

  @NonNull
  public static <A, B> CompletableFuture<Either<A, Void>> dropRight(
      @NonNull CompletableFuture<Either<A, B>> future,
      @Nullable ExecutorService executorService
  ) {
    return map(future, eitherAOrB -> eitherAOrB.flatMapRight(b -> Either.rightUnit()), executorService);
  }

  @NonNull
  public static <A, B> CompletableFuture<Either<A, List<B>>> join(
      @NonNull CompletableFuture<Either<A, B>> future1,
      @NonNull CompletableFuture<Either<A, B>> future2,
      @Nullable ExecutorService executorService
  ) {
    // A Left from future1 becomes the result without waiting on future2's value. Otherwise
    // future2's Left is passed on. Two Rights b1 and b2 become List.of(b1, b2), which throws
    // NullPointerException if either value is null.
    return flatMapRight(
        future1,
        b1 -> replaceRight(future2, executorService, b1),
        executorService
    );
  }


  @NonNull
  public static <A, B> CompletableFuture<Optional<B>> mapT(
      @NonNull CompletableFuture<Optional<A>> future,
      @NonNull Function<A, B> f
  ) {
    return mapT(future, f, null);
  }

  @NonNull
  public static <A, B> CompletableFuture<Optional<B>> mapT(
      @NonNull CompletableFuture<Optional<A>> future,
      @NonNull Function<A, B> f,
      @Nullable ExecutorService executorService
  ) {
    // Optional.of rejects null. If f returns null, the result completes exceptionally with
    // NullPointerException rather than holding an empty Optional.
    return flatMapT(future, a -> CompletableFuture.completedFuture(Optional.of(f.apply(a))), executorService);
  }


  @NonNull
  public static <A, B> CompletableFuture<Optional<B>> flatMapT(
      @NonNull CompletableFuture<Optional<A>> future,
      @NonNull Function<A, CompletableFuture<Optional<B>>> f
  ) {
    return flatMapT(future, f, null);
  }

  @NonNull
  public static <A, B> CompletableFuture<Optional<B>> flatMapT(
      @NonNull CompletableFuture<Optional<A>> future,
      @NonNull Function<A, CompletableFuture<Optional<B>>> f,
      @Nullable ExecutorService executorService
  ) {
    // OptionalUtils.fold receives f and a supplier of an already completed empty Optional, and
    // picks the step for a present or an empty value.
    return flatMap(
        future,
        aOrEmptyF -> OptionalUtils.fold(aOrEmptyF, f, () -> CompletableFuture.completedFuture(Optional.empty())),
        executorService
    );
  }


  @NonNull
  public static <A, B> CompletableFuture<Either<A, B>> toLeft(
      @NonNull CompletableFuture<A> future,
      @NonNull Function<? super A, Boolean> filter,
      @NonNull Supplier<? extends B> other
  ) {
    return toLeft(future, filter, other, null);
  }

  @NonNull
  public static <A, B> CompletableFuture<Either<A, B>> toLeft(
      @NonNull CompletableFuture<A> future,
      @NonNull Function<? super A, Boolean> filter,
      @NonNull Supplier<? extends B> other,
      @Nullable ExecutorService executorService
  ) {
    // Each completed value goes through toLeftEither, so filter and other run on the async step,
    // not on the caller's thread.
    return map(
        future,
        a -> toLeftEither(filter, other, a),
        executorService
    );
  }

  @NonNull
  public static <A, B> CompletableFuture<Either<A, B>> toRight(
      @NonNull CompletableFuture<B> future,
      @NonNull Function<? super B, Boolean> filter,
      @NonNull Supplier<? extends A> other
  ) {
    return toRight(future, filter, other, null);
  }

  @NonNull
  public static <A, B> CompletableFuture<Either<A, B>> toRight(
      @NonNull CompletableFuture<B> future,
      @NonNull Function<? super B, Boolean> filter,
      @NonNull Supplier<? extends A> other,
      @Nullable ExecutorService executorService
  ) {
    // Same as toLeft with the sides swapped, through toRightEither.
    return map(
        future,
        b -> toRightEither(filter, other, b),
        executorService
    );
  }


  @NonNull
  public static <A, B> CompletableFuture<Either<A, List<B>>> join(
      @NonNull List<CompletableFuture<Either<A, B>>> futures,
      @Nullable ExecutorService executorService
  ) {
    final CompletableFuture<Either<A, List<B>>> identity = completedAsRight(List.of());
    // Example: [F1, F2, F3] folds to append(append(append(Right([]), F1), F2), F3). The first Left
    // in list order wins; otherwise Rights b1, b2, b3 become Right([b1, b2, b3]). An empty list
    // yields a Right of an empty list.
    return futures.stream()
        .reduce(
            identity,
            (eitherAOrListBF, eitherAOrBF) -> append(eitherAOrListBF, eitherAOrBF, executorService),
            (eitherAOrListBF1, eitherAOrListBF2) -> concat(eitherAOrListBF1, eitherAOrListBF2, executorService)
        );
  }

  @NonNull
  public static <A, B> CompletableFuture<Either<A, List<B>>> append(
      @NonNull CompletableFuture<Either<A, List<B>>> future,
      @NonNull CompletableFuture<Either<A, B>> e,
      @Nullable ExecutorService executorService
  ) {
    // Waits for the accumulated list first. A Left there is returned at once and e's value is
    // never read. Otherwise e's Left is passed on, or e's value is added after the accumulated
    // items through appendToList.
    return flatMapRight(
        future,
        bs -> appendList(e, executorService, bs),
        executorService
    );
  }

  @NonNull
  public static <A, B> CompletableFuture<Either<A, List<B>>> concat(
      @NonNull CompletableFuture<Either<A, List<B>>> future1,
      @NonNull CompletableFuture<Either<A, List<B>>> future2,
      @Nullable ExecutorService executorService
  ) {
    // Same rule as append but with a whole list. future1's Left comes first, then future2's Left;
    // otherwise both lists are joined with future1's items first.
    return flatMapRight(
        future1,
        bs1 -> concatList(future2, executorService, bs1),
        executorService
    );
  }


  @NonNull
  public static CompletableFuture<Boolean> completedAsTrue() {
    return COMPLETABLE_FUTURE_TRUE;
  }

  @NonNull
  public static CompletableFuture<Boolean> completedAsFalse() {
    return COMPLETABLE_FUTURE_FALSE;
  }

  public static <A, B, U> CompletableFuture<U> fold(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<A, ? extends U> onLeft,
      @NonNull Function<B, ? extends U> onRight
  ) {
    return fold(future, onLeft, onRight, null);
  }

  public static <A, B, U> CompletableFuture<U> fold(
      @NonNull CompletableFuture<Either<A, B>> future,
      @NonNull Function<A, ? extends U> onLeft,
      @NonNull Function<B, ? extends U> onRight,
      @Nullable ExecutorService executorService
  ) {
    // Turns either side into one result type U. The chosen function runs asynchronously through
    // map.
    return map(future, eitherAOrB -> eitherAOrB.fold(onLeft, onRight), executorService);
  }

  /**
   * One attempt of runWithRetry: starts the operation and turns its Left into the scheduler's
   * action, remembering it as the last error.
   */
  @NonNull
  public static <T> CompletableFuture<Either<AsyncRetryScheduler.Action, Either<BillingResult, T>>> supplyInto(
      @NonNull Supplier<CompletableFuture<Either<BillingResult, T>>> futureSupplier,
      @NonNull AtomicReference<BillingResult> lastError,
      @Nullable ExecutorService executorService
  ) {
    // futureSupplier.get() is called right away, so each call of supplyInto starts a fresh
    // attempt. runWithRetry gives the scheduler a lambda around this call for that reason.
    return flatMap(
        futureSupplier.get(),
        either -> captureEither(lastError, either),
        executorService
    );
  }

  @AnyThread
  @NonNull
  public static <T> CompletableFuture<Either<BillingResult, T>> runWithRetry(
      @NonNull Supplier<CompletableFuture<Either<BillingResult, T>>> futureSupplier,
      @Nullable AsyncRetryScheduler.RetryPolicy retryPolicy,
      @Nullable AsyncRetryScheduler.Canceller canceller,
      @Nullable ExecutorService executorService
  ) {
    // Remembers the latest billing error so it is reported instead of the scheduler's failure.
    final AtomicReference<BillingResult> lastError = new AtomicReference<>();

    // The scheduler sees Left(action) for a failed attempt and Right(attempt result) for a
    // success. resolveEither then maps its outcome, so callers always get Either<BillingResult,
    // T>.
    return map(
        AsyncRetryScheduler.run(
            retryPolicy,
            canceller,
            () -> supplyInto(futureSupplier, lastError, executorService)
        ),
        either -> resolveEither(lastError, either),
        executorService
    );
  }

  @AnyThread
  @NonNull
  public static <T> CompletableFuture<Either<BillingResult, T>> runWithRetry(
      @NonNull Supplier<CompletableFuture<Either<BillingResult, T>>> futureSupplier,
      @Nullable AsyncRetryScheduler.RetryPolicy retryPolicy,
      @Nullable ExecutorService executorService
  ) {
    // The omitted canceller is passed as null; how null is treated is up to
    // AsyncRetryScheduler.run.
    return runWithRetry(futureSupplier, retryPolicy, null, executorService);
  }

  @AnyThread
  @NonNull
  public static <T> CompletableFuture<Either<BillingResult, T>> runWithRetry(
      @NonNull Supplier<CompletableFuture<Either<BillingResult, T>>> futureSupplier,
      @Nullable AsyncRetryScheduler.Canceller canceller,
      @Nullable ExecutorService executorService
  ) {
    // The omitted retry policy is passed as null to the full overload.
    return runWithRetry(futureSupplier, null, canceller, executorService);
  }

  @AnyThread
  @NonNull
  public static <T> CompletableFuture<Either<BillingResult, T>> runWithRetry(
      @NonNull Supplier<CompletableFuture<Either<BillingResult, T>>> futureSupplier,
      @Nullable ExecutorService executorService
  ) {
    return runWithRetry(futureSupplier, null, null, executorService);
  }

  // toLeft's step for one value.
  static <A, B> Either<A, B> toLeftEither(Function<? super A, Boolean> filter, Supplier<? extends B> other, A a) {
    // filter returns a boxed Boolean, so a null answer throws NullPointerException on unboxing.
    // Example: with filter x -> x > 0, a = 5 gives Left(5) and a = -1 gives Right(other.get()).
    // other is called only in the failing case.
    if (filter.apply(a)) {
      return Either.left(a);
    } else {
      return Either.right(other.get());
    }
  }

  // toRight's step for one value.
  static <A, B> Either<A, B> toRightEither(Function<? super B, Boolean> filter, Supplier<? extends A> other, B b) {
    // Mirror of toLeftEither: a passing value becomes Right, and a failing one is replaced by a
    // Left built from other.
    if (filter.apply(b)) {
      return Either.right(b);
    } else {
      return Either.left(other.get());
    }
  }

  // sequence's step for one element.
  static <A, B, C> CompletableFuture<Either<A, List<B>>> composeWith(Function<C, CompletableFuture<Either<A, B>>> f,
      ExecutorService executorService, CompletableFuture<Either<A, List<B>>> eitherAAndListBF, C c) {
    // f is applied here, while the stream is walked, before the accumulated future has completed.
    final CompletableFuture<Either<A, B>> eitherABF = f.apply(c);
    return append(eitherAAndListBF, eitherABF, executorService);
  }

  // supplyInto's step for a Right: the attempt's result as it is.
  static <A, B> CompletableFuture<Either<A, Either<BillingResult, B>>> wrapRight(Either<BillingResult, B> either, B value) {
    // The whole attempt Either is kept as the scheduler's Right, so resolveEither can return it
    // unchanged.
    return completedAsRight(either);
  }

  // join's step once future1 gave its value.
  static <A, B> CompletableFuture<Either<A, List<B>>> replaceRight(CompletableFuture<Either<A, B>> future2,
      ExecutorService executorService, B b1) {
    // b1 comes first, so the list order follows future1 then future2.
    return mapRight(future2, b2 -> List.of(b1, b2), executorService);
  }

  // append's step once the accumulated list is known.
  static <A, B> CompletableFuture<Either<A, List<B>>> appendList(CompletableFuture<Either<A, B>> e,
      ExecutorService executorService, List<B> bs) {
    return mapRight(e, b -> appendToList(bs, b), executorService);
  }

  // concat's step once future1's list is known.
  static <A, B> CompletableFuture<Either<A, List<B>>> concatList(CompletableFuture<Either<A, List<B>>> future2,
      ExecutorService executorService, List<B> bs1) {
    return mapRight(future2, bs2 -> concatLists(bs1, bs2), executorService);
  }

  // supplyInto's step for one attempt's result.
  static <T> CompletableFuture<Either<AsyncRetryScheduler.Action, Either<BillingResult, T>>> captureEither(
      AtomicReference<BillingResult> lastError, Either<BillingResult, T> either) {
    // A Left becomes a scheduler action through storeBillingResult. A Right is kept whole through
    // wrapRight.
    return either.fold(
        billingResult -> storeBillingResult(lastError, billingResult),
        value -> wrapRight(either, value)
    );
  }

  // supplyInto's step for a Left.
  static <T> CompletableFuture<Either<AsyncRetryScheduler.Action, Either<BillingResult, T>>> storeBillingResult(
      AtomicReference<BillingResult> lastError, BillingResult billingResult) {
    // Each failed attempt is logged and overwrites lastError, so after several failures the
    // reference holds the most recent one. A recoverable result asks for another try; any other
    // result ends the retries.
    Logger.errorD(billingResult.toString());
    lastError.set(billingResult);
    return completedAsLeft(billingResult.isRecoverable()
        ? AsyncRetryScheduler.Action.forTryAgain()
        : AsyncRetryScheduler.Action.forTerminate());
  }

  // runWithRetry's step for the scheduler's outcome.
  static <T> Either<BillingResult, T> resolveEither(AtomicReference<BillingResult> lastError,
      Either<AsyncRetryScheduler.Failure, Either<BillingResult, T>> either) {
    // A scheduler Right already holds the final Either<BillingResult, T> and is returned as it is.
    // A Left holding a Failure goes to storeFailure.
    return either.getRightOr(failure -> storeFailure(lastError, failure));
  }

  // runWithRetry's step when the scheduler failed.
  static <T> Either<BillingResult, T> storeFailure(AtomicReference<BillingResult> lastError,
      AsyncRetryScheduler.Failure failure) {
    final BillingResult ref = lastError.get();
    // Example: if attempts failed with R1 and then R2 before the scheduler stopped, the caller
    // gets Left(R2). If no attempt stored a result, failure.toBillingResult() is used instead.
    return Either.left(ref == null ? failure.toBillingResult() : ref);
  }

  static <B> List<B> appendToList(List<B> bs, B b) {
    // bs can be the immutable List.of() identity from join or sequence, so this step goes through
    // ListUtils rather than calling add on bs.
    return ListUtils.append(bs, b);
  }

  static <B> List<B> concatLists(List<B> bs1, List<B> bs2) {
    return ListUtils.concat(bs1, bs2);
  }
}
