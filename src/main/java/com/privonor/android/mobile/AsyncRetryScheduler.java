/*
 * Runs an asynchronous operation again and again under a retry policy, and reports the outcome
 * through a CompletableFuture that holds Either a Failure or the value. The run methods and
 * runImpl create the result future, check the Canceller, and start a RetryTask on the common pool.
 * Each attempt goes through attemptRunImpl, which calls the supplier and folds its Either. A value
 * completes the future on the right; Action.TryAgain asks the current IRetryAttempt for its
 * successor and schedules it on one shared delay thread. Terminate, an unknown action,
 * cancellation, exhaustion or a thrown exception complete the future on the left with a Failure.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.FunctionLambda;
import unnamed.SupplierLambda;
import unnamed.RetryProfileLookup;
import unnamed.RetryProfileFallback;

@AnyThread
public final class AsyncRetryScheduler {
    /**
     * One thread serves the whole process, and every delayed retry of every run is queued on it,
     * so a task that holds this thread delays all other pending retries.
     */
    private static final ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    /**
     * Each public static method in this group forwards to its private Impl counterpart, with the
     * arguments reordered as that method expects; the behaviour lives in the Impl methods.
     */
    public static void scheduleRetry(Canceller canceller, CompletableFuture<Either<Failure, Object>> 
            completableFuture, Supplier<CompletableFuture<Either<Action, Object>>> supplier, IRetryAttempt 
            iRetryAttempt) {
        scheduleRetryImpl(canceller, supplier, completableFuture, iRetryAttempt);
    }

    public static void handleAction(Canceller canceller, CompletableFuture<Either<Failure, Object>> 
            completableFuture, IRetryAttempt iRetryAttempt, Supplier<CompletableFuture<Either<Action, Object>>>
            supplier, Action action) {
        handleActionImpl(canceller, completableFuture, iRetryAttempt, supplier, action);
    }

    public static void completeExhausted(CompletableFuture<Either<Failure, Object>> completableFuture, 
            IRetryAttempt iRetryAttempt) {
        completeExhaustedImpl(completableFuture, iRetryAttempt);
    }

    public static void attemptRun(Canceller canceller, CompletableFuture<Either<Failure, Object>>
            completableFuture, Supplier<CompletableFuture<Either<Action, Object>>> supplier,
            IRetryAttempt iRetryAttempt) {
        attemptRunImpl(canceller, completableFuture, supplier, iRetryAttempt);
    }

    public static void chainRetryPolicy(Canceller canceller, CompletableFuture<Either<Failure, Object>>
            completableFuture, Supplier<CompletableFuture<Either<Action, Object>>> supplier, IRetryAttempt iRetryAttempt) {
        chainRetryPolicyImpl(iRetryAttempt, canceller, supplier, completableFuture);
    }

    public static void completeWithValue(CompletableFuture<Either<Failure, Object>> completableFuture, Object value) {
        completeWithValueImpl(completableFuture, value);
    }

    private static void chainRetryPolicyImpl(IRetryAttempt iRetryAttempt, Canceller canceller, 
            Supplier<CompletableFuture<Either<Action, Object>>> supplier, CompletableFuture<Either<Failure, Object>> completableFuture) {
        // Starts a separate run of the supplier that begins at iRetryAttempt, then hands
        // completableFuture::complete to FutureUtils.ifCompleted for that run, so the nested run's
        // Either is what reaches the caller's future.
        CompletableFuture<Either<Failure, Object>> runImpl = runImpl(iRetryAttempt, canceller, supplier);
        Objects.requireNonNull(completableFuture);
        FutureUtils.ifCompleted(runImpl, completableFuture::complete);
    }

    private static void scheduleRetryImpl(Canceller canceller, Supplier<CompletableFuture<Either<Action, Object>>>
            supplier, CompletableFuture<Either<Failure, Object>> completableFuture, IRetryAttempt iRetryAttempt) {
        Logger.debug("[AsyncRetryScheduler] Re-scheduling [%s]", iRetryAttempt.toString());
        // The delay is the attempt's own timeout in seconds, truncated to whole milliseconds; for
        // example, 1.359 s becomes 1359 ms. The task carries the new attempt object, so a further
        // TryAgain continues counting from it rather than from the first attempt.
        scheduledExecutorService.schedule(new RetryTask(iRetryAttempt, canceller, supplier, completableFuture), (long) (iRetryAttempt.getTimeoutInSecs() * 1000.0f), TimeUnit.MILLISECONDS);
    }

    private static void completeExhaustedImpl(CompletableFuture<Either<Failure, Object>> completableFuture, IRetryAttempt iRetryAttempt) {
        // The onExhausted supplier is called only at this point. Its result, which may be null,
        // goes onto a fresh Exhausted copy, so the shared Exhausted instance keeps no override,
        // and a null result later maps to the generic ERROR result.
        FutureUtils.completeAsLeft(completableFuture, Failure.Exhausted.getInstance().withBillingResultOverride(iRetryAttempt.getOnExhausted() != null ?
                iRetryAttempt.getOnExhausted().get() : null));
    }

    private static void handleActionImpl(Canceller canceller,
                                         CompletableFuture<Either<Failure, Object>> completableFuture,
                                         IRetryAttempt iRetryAttempt,
                                         Supplier<CompletableFuture<Either<Action, Object>>> supplier,
                                         Action action) {
        // Terminate and unknown actions finish the run at once without consulting the canceller;
        // only TryAgain goes on to check cancellation and the retry budget.
        if (!(action instanceof Action.TryAgain)) {
            if (action instanceof Action.Terminate) {
                FutureUtils.completeAsLeft(completableFuture, Failure.Terminated.of((Action.Terminate) action));
                return;
            } else {
                // Any Action subclass other than TryAgain and Terminate lands here, and the
                // failure message names its simple class name.
                FutureUtils.completeAsLeft(completableFuture, new Failure.Aborted(Error.of("Unsupported async retry scheduler action: '%s'", action.getClass().getSimpleName())));
                return;
            }
        }
        // A cancel that arrives while an attempt is running takes effect here, before another
        // retry is scheduled, and is reported as Cancelled.
        if (Canceller.isCancelledBy(canceller)) {
            FutureUtils.completeAsLeft(completableFuture, Failure.Cancelled.InstanceHolder.INSTANCE);
        } else {
            // tryAgain() returns the successor attempt while budget remains. An empty Optional
            // means the policy is spent, and the exhausted failure is then built from the current
            // attempt's onExhausted supplier, which every successor carries forward.
            OptionalUtils.voidFold(iRetryAttempt.tryAgain(), next -> scheduleRetryImpl(canceller, supplier, completableFuture, next), () -> completeExhaustedImpl(completableFuture, iRetryAttempt));
        }
    }

    private static void completeWithValueImpl(CompletableFuture<Either<Failure, Object>> completableFuture, Object value) {
        FutureUtils.completeAsRight(completableFuture, value);
    }

    private static void attemptRunImpl(Canceller canceller, CompletableFuture<Either<Failure, Object>> completableFuture, Supplier<CompletableFuture<Either<Action, Object>>> supplier, IRetryAttempt iRetryAttempt) {
        // Cancellation seen at the start of an attempt completes with the default Terminated
        // failure. A cancel seen before the first attempt in runImpl, or after a TryAgain, gives
        // Cancelled instead. terminatedToBillingResult turns the former into ERROR with the text
        // Terminated, while cancelledToBillingResult gives the user-cancelled constant.
        if (Canceller.isCancelledBy(canceller)) {
            FutureUtils.completeAsLeft(completableFuture, Failure.Terminated.getDefault());
            return;
        }
        try {
            // The supplier's Either is split in two: a left Action goes to handleActionImpl, and a
            // right value completes the future successfully.
            FutureUtils.voidFold(supplier.get(), action -> handleActionImpl(canceller, completableFuture, iRetryAttempt, supplier, action), value -> completeWithValueImpl(completableFuture, value));
        } catch (Throwable th) {
            FutureUtils.completeAsLeft(completableFuture, new Failure.Aborted(Error.of(th, "Async retry scheduler has caught an exception")));
        }
    }

    /**
     * Outcomes an attempt can report instead of a value: TryAgain asks for another attempt, and
     * Terminate stops the run with an optional message. The no-argument factories return shared
     * singletons, so code should test them with instanceof.
     */
    public abstract static class Action {

        @NonNull
        public static Terminate forTerminate() {
            return Terminate.getInstance();
        }

        @NonNull
        public static TryAgain forTryAgain() {
            return TryAgain.getInstance();
        }

        @NonNull
        public static Terminate forTerminate(@NonNull String message) {
            return new Terminate(message);
        }

        @NonNull
        public static Terminate forTerminate(@NonNull Error error) {
            // Only error.message is carried into the Terminate.
            return forTerminate(error.message);
        }

        public static final class Terminate extends Action {
            @NonNull
            private static final Action.Terminate INSTANCE = new Action.Terminate();
            @Nullable
            private final String message;

            public static Action.Terminate getInstance() {
                return INSTANCE;
            }

            @NonNull
            public Optional<String> getMessage() {
                return Optional.ofNullable(message);
            }

            private Terminate() {
                this((String) null);
            }

            private Terminate(@Nullable String message) {
                this.message = message;
            }
        }

        public static final class TryAgain extends Action {
            @NonNull
            private static final Action.TryAgain INSTANCE = new Action.TryAgain();

            public static Action.TryAgain getInstance() {
                return INSTANCE;
            }
        }
    }

    /**
     * Four left-hand results a run can end with. fold dispatches on the concrete subclass, and the
     * static ToBillingResult helpers turn each kind into a BillingResult.
     */
    public static abstract class Failure {

        public static BillingResult cancelledToBillingResult(Cancelled cancelled) {
            return cancelledToBillingResultImpl(cancelled);
        }

        public static BillingResult abortedToBillingResult(Aborted aborted) {
            return abortedToBillingResultImpl(aborted);
        }

        public static BillingResult exhaustedToBillingResult(Exhausted exhausted) {
            return exhaustedToBillingResultImpl(exhausted);
        }

        public static BillingResult terminatedToBillingResult(Terminated terminated) {
            return terminatedToBillingResultImpl(terminated);
        }

        public static final class Aborted extends Failure {
            @NonNull
            public final Error error;

            public Aborted(@NonNull Error error) {
                this.error = error;
            }

            @Override
            @NonNull
            public String toString() {
                return "Aborted: " + this.error;
            }
        }

        private static BillingResult abortedToBillingResultImpl(Aborted aborted) {
            return aborted.error.toBillingResult();
        }

        public static final class Exhausted extends Failure {
            /**
             * Null unless set through withBillingResultOverride; when present, it replaces the
             * generic exhausted result.
             */
            @Nullable
            private final BillingResult billingResultOverride;

            public static final class InstanceHolder {
                @NonNull
                public static final Exhausted instance = new Exhausted((BillingResult) null);

                private InstanceHolder() {}
            }

            public Exhausted() {
                this((BillingResult) null);
            }

            @Override
            @NonNull
            public String toString() {
                return "Exhausted";
            }

            @NonNull
            public static Exhausted getInstance() {
                return InstanceHolder.instance;
            }

            @NonNull
            public Optional<BillingResult> getBillingResultOverride() {
                return Optional.ofNullable(billingResultOverride);
            }

            @NonNull
            public Exhausted withBillingResultOverride(@Nullable BillingResult billingResult) {
                return new Exhausted(billingResult);
            }

            private Exhausted(@Nullable BillingResult billingResult) {
                this.billingResultOverride = billingResult;
            }
        }

        private static BillingResult exhaustedToBillingResultImpl(Exhausted exhausted) {
            // Uses the override if one was supplied; otherwise it builds an ERROR response with a
            // fixed message.
            return exhausted.getBillingResultOverride().orElse(BillingResult.create(BillingClient.BillingResponseCode.ERROR, "Exhausted all retries"));
        }

        public static final class Terminated extends Failure {
            @Nullable
            private final String message;

            public static final class DefaultInstanceHolder {
                @NonNull
                public static final Terminated INSTANCE = new Terminated();

                private DefaultInstanceHolder() {}
            }

            public static Terminated fromMessage(String message) {
                return new Terminated(message);
            }

            public static Terminated ofDefault() {
                return ofDefaultImpl();
            }

            @NonNull
            public static Terminated getDefault() {
                return DefaultInstanceHolder.INSTANCE;
            }

            private static Terminated ofDefaultImpl() {
                return getDefault();
            }

            @NonNull
            public static Terminated of(@NonNull Action.Terminate terminate) {
                return (Terminated) OptionalUtils.fold(terminate.getMessage(), new FunctionLambda(8), new SupplierLambda(5));
            }

            private Terminated() {
                this((String) null);
            }

            @NonNull
            public Optional<String> getMessage() {
                return NonEmptyString.of(this.message).map(new FunctionLambda(9));
            }

            @Override
            @NonNull
            public String toString() {
                // Falls back to the word Terminated when getMessage() is empty, and
                // terminatedToBillingResultImpl uses this text as the result's message.
                return getMessage().orElse("Terminated");
            }

            private Terminated(@Nullable String message) {
                this.message = message;
            }
        }

        private static BillingResult terminatedToBillingResultImpl(Terminated terminated) {
            return BillingResult.create(BillingClient.BillingResponseCode.ERROR, terminated.toString());
        }

        public static final class Cancelled extends Failure {
            public static final class InstanceHolder {
                @NonNull
                public static final Cancelled INSTANCE = new Cancelled();

                private InstanceHolder() {}
            }
        }

        private static BillingResult cancelledToBillingResultImpl(Cancelled cancelled) {
            // Every Cancelled maps to the same BillingResultHelper constant, whatever instance is
            // passed.
            return BillingResultHelper.USER_CANCELED;
        }

        public <T> T fold(@NonNull Function<Aborted, T> aborted,
                          @NonNull Function<Exhausted, T> exhausted,
                          @NonNull Function<Terminated, T> terminated,
                          @NonNull Function<Cancelled, T> canceled) {
            // Subclasses are tested in the order Aborted, Exhausted, Terminated. Anything else
            // reaches the last branch and is cast to Cancelled, so another Failure subclass would
            // fail that cast.
            if (this instanceof Aborted) {
                return aborted.apply((Aborted) this);
            } else if (this instanceof Exhausted) {
                return exhausted.apply((Exhausted) this);
            } else if (this instanceof Terminated) {
                return terminated.apply((Terminated) this);
            } else {
                return canceled.apply((Cancelled) this);
            }
        }

        @NonNull
        public BillingResult toBillingResult() {
            return (BillingResult) fold(new FunctionLambda(4), new FunctionLambda(5), new FunctionLambda(6), new FunctionLambda(7));
        }
    }

    /**
     * Base for retry attempts that never change once built: each instance is one position in the
     * schedule, and tryAgain returns the next position instead of updating this one. Both
     * subclasses pass getOnExhausted() into each successor, so the exhaustion supplier survives
     * the whole chain.
     */
    public static abstract class RetryPolicy extends IRetryAttempt {
        @Nullable
        private final Supplier<BillingResult> onExhausted;

        public static RetryPolicy fromUniform(RetryProfile.Uniform uniform) {
            return uniformToPolicy(uniform);
        }

        public static RetryPolicy fromExponentialBackout(RetryProfile.ExponentialBackout exponentialBackout) {
            return exponentialBackoutToPolicy(exponentialBackout);
        }

        public static Optional optionalFromSupplier(Supplier supplier) {
            return optionalFromSupplierImpl(supplier);
        }

        public static Optional profileFromPolicies(Function function, RetryPolicies retryPolicies) {
            return profileFromPoliciesImpl(function, retryPolicies);
        }

        public static Optional optionalProfileFromSupplier(Supplier supplier) {
            return optionalProfileFromSupplierImpl(supplier);
        }

        public static final class Constant extends RetryPolicy {
            /**
             * Zero-based index of the attempt this object stands for; the first run is index 0.
             */
            private final int attemptIndex;
            private final float delayBetweenAttemptsInSecs;
            private final int maxNumAttempts;

            private Constant(int attemptIndex, int maxNumAttempts, float delayBetweenAttemptsInSecs, @Nullable Supplier<BillingResult> supplier) {
                super(supplier);
                this.attemptIndex = attemptIndex;
                this.maxNumAttempts = maxNumAttempts;
                this.delayBetweenAttemptsInSecs = delayBetweenAttemptsInSecs;
            }

            public Constant(int maxNumAttempts, float delayBetweenAttemptsInSecs) {
                this(0, maxNumAttempts, delayBetweenAttemptsInSecs, (Supplier<BillingResult>) null);
            }

            private IRetryAttempt createNextAttempt(int attemptIndex) {
                return new Constant(attemptIndex, this.maxNumAttempts, this.delayBetweenAttemptsInSecs, getOnExhausted());
            }

            @Override
            public float getTimeoutInSecs() {
                // The same delay applies before every retry.
                return this.delayBetweenAttemptsInSecs;
            }

            @Override
            @NonNull
            public String toString() {
                return String.format(Locale.getDefault(), "%s (attemptIndex=%d maxNumAttempts=%d delayBetweenAttemptsInSecs=%f)", Constant.class.getSimpleName(), Integer.valueOf(attemptIndex), Integer.valueOf(maxNumAttempts), Float.valueOf(delayBetweenAttemptsInSecs));
            }

            @Override
            @NonNull
            public Optional<IRetryAttempt> tryAgain() {
                // maxNumAttempts counts total runs, including the first. With 3, indexes 0, 1 and
                // 2 run, and tryAgain from index 2 gives next 3, which is not below 3, so the
                // result is empty. A value of 1 or less allows no retry at all.
                int next = attemptIndex + 1;
                return OptionalUtils.of(next < maxNumAttempts, () -> createNextAttempt(next));
            }

            @Override
            @NonNull
            public RetryPolicy withOnExhausted(@Nullable Supplier<BillingResult> supplier) {
                // Keeps the current position and replaces only the exhaustion supplier.
                return new Constant(attemptIndex, maxNumAttempts, delayBetweenAttemptsInSecs, supplier);
            }
        }

        public static final class Exponential extends RetryPolicy {
            private final int attemptIndex;
            private final float baseDelayInSecs;
            private final float maxDelayInSecs;
            @Nullable
            private final Integer maxNumAttempts;
            private final float maxRandomExtraDelayInSecs;
            /**
             * Delay to wait before this attempt runs. It is 0 for the initial attempt, which
             * runImpl starts without scheduling.
             */
            private final float nextDelayInSecs;

            private Exponential(float baseDelayInSecs, float maxDelayInSecs, float maxRandomExtraDelayInSecs, @Nullable Integer maxNumAttempts, int attemptIndex, float nextDelayInSecs, @Nullable Supplier<BillingResult> supplier) {
                super(supplier);
                this.baseDelayInSecs = baseDelayInSecs;
                this.maxDelayInSecs = maxDelayInSecs;
                this.maxRandomExtraDelayInSecs = maxRandomExtraDelayInSecs;
                this.maxNumAttempts = maxNumAttempts;
                this.attemptIndex = attemptIndex;
                this.nextDelayInSecs = nextDelayInSecs;
            }

            public Exponential(float baseDelayInSecs, float maxDelayInSecs, float maxRandomExtraDelayInSecs, Integer maxNumAttempts) {
                // Starts at index 0, with no delay and no exhaustion supplier.
                this(baseDelayInSecs, maxDelayInSecs, maxRandomExtraDelayInSecs, maxNumAttempts, 0, 0.0f, (Supplier<BillingResult>) null);
            }

            @Override
            public float getTimeoutInSecs() {
                return this.nextDelayInSecs;
            }

            @Override
            @NonNull
            public String toString() {
                Integer maxAttempts = this.maxNumAttempts;
                return String.format(Locale.getDefault(), "%s (attemptIndex=%d nextDelayInSecs=%f maxNumAttempts=%s maxDelayInSecs=%f maxRandomExtraDelayInSecs=%f)", Exponential.class.getSimpleName(), Integer.valueOf(this.attemptIndex), Float.valueOf(this.nextDelayInSecs), maxAttempts != null ? String.valueOf(maxAttempts) : "<unlimited>", Float.valueOf(this.maxDelayInSecs), Float.valueOf(this.maxRandomExtraDelayInSecs));
            }

            @Override
            @NonNull
            public Optional<IRetryAttempt> tryAgain() {
                int next = this.attemptIndex + 1;
                Integer maxAttempts = this.maxNumAttempts;
                // Unlike Constant, this limit counts retries. With the default limit of 3, next
                // values 1, 2 and 3 pass and 4 is refused, so the operation runs at most four
                // times.
                if (maxAttempts != null && next > maxAttempts) {
                    return Optional.empty();
                }
                // The random extra is added after the cap is applied, so it is not bounded by
                // maxDelayInSecs; a non-positive maxRandomExtraDelayInSecs adds nothing.
                float randomExtraDelayInSecs = this.maxRandomExtraDelayInSecs > 0.0f ? MiscUtils.randomInclusive(this.maxRandomExtraDelayInSecs) : 0.0f;
                // Stays at the maximum once it has been reached, otherwise grows exponentially from the base delay.
                double grownDelayInSecs = this.maxDelayInSecs > 0.0f && this.nextDelayInSecs >= this.maxDelayInSecs ?
                        this.maxDelayInSecs : this.baseDelayInSecs * Math.exp(this.attemptIndex);
                // Grows by a factor of e per step. With the default 0.5/3.0 the retry delays, before
                // the random extra is added, are 0.5 (0.5·e⁰), about 1.36 (0.5·e¹), then 3.0
                // (0.5·e² ≈ 3.69 capped). An unset maximum leaves the delay uncapped.
                return Optional.of(new Exponential(this.baseDelayInSecs, this.maxDelayInSecs, this.maxRandomExtraDelayInSecs, this.maxNumAttempts, next, (float) (this.maxDelayInSecs > 0.0f ? Math.min(grownDelayInSecs, this.maxDelayInSecs) : grownDelayInSecs) + randomExtraDelayInSecs, getOnExhausted()));
            }

            @Override
            @NonNull
            public RetryPolicy withOnExhausted(@Nullable Supplier<BillingResult> supplier) {
                return new Exponential(baseDelayInSecs, maxDelayInSecs, maxRandomExtraDelayInSecs, maxNumAttempts, attemptIndex, nextDelayInSecs, supplier);
            }
        }

        public RetryPolicy(@Nullable Supplier<BillingResult> supplier) {
            this.onExhausted = supplier;
        }

        @NonNull
        public static Constant forConstant(int maxNumAttempts, float delayBetweenAttemptsInSecs) {
            return new Constant(maxNumAttempts, delayBetweenAttemptsInSecs);
        }

        @NonNull
        public static Exponential forExponential(float baseDelayInSecs, float maxDelayInSecs, float maxRandomExtraDelayInSecs, @Nullable Integer maxNumAttempts) {
            return new Exponential(baseDelayInSecs, maxDelayInSecs, maxRandomExtraDelayInSecs, maxNumAttempts);
        }

        @NonNull
        public static RetryPolicy fromProfile(@NonNull RetryProfile retryProfile) {
            // A null result from the profile's fold throws NullPointerException here, so this
            // method never returns null.
            RetryPolicy policy = (RetryPolicy) retryProfile.fold(new FunctionLambda(11), new FunctionLambda(12));
            Objects.requireNonNull(policy);
            return policy;
        }

        @NonNull
        public static RetryPolicy fromRetryPolicies(@Nullable RetryPolicies retryPolicies, @NonNull Function<RetryPolicies, RetryProfile> function, @Nullable Supplier<RetryProfile> supplier) {
            // A profile is looked up through retryPolicies first and then through the fallback
            // supplier. The first one present is mapped, and when neither yields one, the shared
            // default exponential policy is returned. A null retryPolicies skips straight to the
            // fallback.
            return (RetryPolicy) OptionalUtils.or(Optional.ofNullable(retryPolicies).flatMap(new RetryProfileLookup(function, 0)), new RetryProfileFallback(supplier, 0)).map(new FunctionLambda(13)).orElse(DefaultRetryPolicyHolder.INSTANCE);
        }

        private static RetryPolicy uniformToPolicy(RetryProfile.Uniform uniform) {
            // The interval is converted from milliseconds to seconds, so 1500 ms becomes 1.5 s;
            // the attempt count passes through unchanged.
            return forConstant(uniform.getMaxNumAttempts(), ((float) uniform.getIntervalMillis()) / 1000.0f);
        }

        private static RetryPolicy exponentialBackoutToPolicy(RetryProfile.ExponentialBackout exponentialBackout) {
            // A missing maximum or random extra becomes -1, which the positive checks in
            // Exponential.tryAgain treat as no cap and no extra. For example, a base of 500 ms
            // with no maximum gives delays of 0.5, about 1.36, about 3.69, about 10.04 s and
            // onward.
            return forExponential(((float) exponentialBackout.getBaseIntervalMillis()) / 1000.0f, exponentialBackout.getMaxIntervalMillis() != null ?
                    exponentialBackout.getMaxIntervalMillis().intValue() / 1000.0f : -1.0f, exponentialBackout.getMaxRandomExtraDelayMillis() != null ? exponentialBackout.getMaxRandomExtraDelayMillis().intValue() / 1000.0f : -1.0f, exponentialBackout.getMaxNumAttempts());
        }

        private static Optional profileFromPoliciesImpl(Function function, RetryPolicies retryPolicies) {
            Object profile = function.apply(retryPolicies);
            // The profile returned by function wins. If it is null, the policies' default override
            // is used, and if that is also null, the Optional is empty.
            return Optional.ofNullable(profile == null ? retryPolicies.getDefaultRetryProfileOverride() : profile);
        }

        private static Optional optionalProfileFromSupplierImpl(Supplier supplier) {
            return Optional.ofNullable((RetryProfile) supplier.get());
        }

        private static Optional optionalFromSupplierImpl(Supplier supplier) {
            return Optional.ofNullable(supplier).flatMap(new FunctionLambda(10));
        }

        @Override
        @Nullable
        public Supplier<BillingResult> getOnExhausted() {
            return this.onExhausted;
        }
    }

    /**
     * Contract the scheduler relies on. getTimeoutInSecs is the wait before this attempt, tryAgain
     * gives the successor or empty once the budget is spent, and getOnExhausted supplies the
     * result reported on exhaustion.
     */
    public abstract static class IRetryAttempt {
        @Nullable
        public abstract Supplier<BillingResult> getOnExhausted();

        public abstract float getTimeoutInSecs();

        @NonNull
        public abstract Optional<IRetryAttempt> tryAgain();

        @NonNull
        public abstract RetryPolicy withOnExhausted(@Nullable Supplier<BillingResult> supplier);
    }

    /**
     * A flag that only moves from false to true. There is no reset, so a cancelled Canceller stays
     * cancelled for every later run that is given it.
     */
    public static final class Canceller {
        @NonNull
        private final AtomicBoolean cancelled = new AtomicBoolean(false);

        public static final class DefaultInstanceHolder {
            /**
             * runImpl uses this whenever no canceller is passed. Because it is shared, calling
             * cancel() on it marks every such run, current and future, as cancelled.
             */
            @NonNull
            public static final Canceller INSTANCE = new Canceller();

            private DefaultInstanceHolder() {}
        }

        public static boolean isCancelledBy(@NonNull Canceller canceller) {
            return canceller.isCancelled();
        }

        @AnyThread
        private boolean isCancelled() {
            return this.cancelled.get();
        }

        @AnyThread
        public void cancel() {
            this.cancelled.set(true);
        }
    }

    public static final class DefaultRetryPolicyHolder {
        /**
         * Default when run gets no policy: a base of 0.5 s, a cap of 3 s, up to 0.1 s of random
         * extra, and at most 3 retries after the first run.
         */
        @NonNull
        public static final RetryPolicy INSTANCE = RetryPolicy.forExponential(0.5f, 3.0f, 0.1f, 3);

        private DefaultRetryPolicyHolder() {}
    }

    @NonNull
    public static <T> CompletableFuture<Either<Failure, T>> runImpl(@NonNull IRetryAttempt iRetryAttempt,
                                                                    @Nullable Canceller canceller,
                                                                    @NonNull Supplier<CompletableFuture<Either<Action, T>>> supplier) {
        // Returned at once; the attempts complete it later, or it is completed right away if the
        // canceller is already set.
        CompletableFuture<Either<Failure, T>> completableFuture = new CompletableFuture<>();
        if (canceller == null) {
            canceller = Canceller.DefaultInstanceHolder.INSTANCE;
        }
        if (Canceller.isCancelledBy(canceller)) {
            FutureUtils.completeAsLeft(completableFuture, Failure.Cancelled.InstanceHolder.INSTANCE);
        } else {
            // CompletableFuture.runAsync without an executor uses the common ForkJoinPool, so the
            // first attempt starts there with no delay; only retries go through the scheduler
            // thread.
            CompletableFuture.runAsync(new RetryTask(canceller, completableFuture, supplier, iRetryAttempt));
        }
        return completableFuture;
    }

    @NonNull
    public static <T> CompletableFuture<Either<Failure, T>> run(@NonNull Supplier<CompletableFuture<Either<Action, T>>> supplier) {
        return run((RetryPolicy) null, (Canceller) null, supplier);
    }

    @NonNull
    public static <T> CompletableFuture<Either<Failure, T>> run(@Nullable Canceller canceller,
                                                                @NonNull Supplier<CompletableFuture<Either<Action, T>>> supplier) {
        return run((RetryPolicy) null, canceller, supplier);
    }

    @NonNull
    public static <T> CompletableFuture<Either<Failure, T>> run(@Nullable RetryPolicy retryPolicy,
                                                                @NonNull Supplier<CompletableFuture<Either<Action, T>>> supplier) {
        return run(retryPolicy, (Canceller) null, supplier);
    }

    @NonNull
    public static <T> CompletableFuture<Either<Failure, T>> run(@Nullable RetryPolicy retryPolicy,
                                                                @Nullable Canceller canceller,
                                                                @NonNull Supplier<CompletableFuture<Either<Action, T>>> supplier) {
        // Every overload ends here. A null policy becomes the shared default, and runImpl replaces
        // a null canceller.
        return runImpl(retryPolicy == null ? DefaultRetryPolicyHolder.INSTANCE : retryPolicy, canceller, supplier);
    }

    // The names RetryRunnable calls an attempt by.
    public static void runScheduledAttempt(Canceller canceller, CompletableFuture<Either<Failure, Object>> future,
            Supplier<CompletableFuture<Either<Action, Object>>> supplier, IRetryAttempt attempt) {
        attemptRunImpl(canceller, future, supplier, attempt);
    }

    public static void runRetryAttempt(Canceller canceller, CompletableFuture<Either<Failure, Object>> future,
            Supplier<CompletableFuture<Either<Action, Object>>> supplier, IRetryAttempt attempt) {
        attemptRunImpl(canceller, future, supplier, attempt);
    }
}
