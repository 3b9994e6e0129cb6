/*
 * Immutable set of seven optional RetryProfile overrides: one general slot, plus one slot each for
 * operations such as create order, authenticate or consume purchases. Instances are never changed
 * in place. Each with method copies the current values into a mutable ProxyState, lets one private
 * apply method overwrite a single field, and builds a fresh RetryPolicies from that state. The
 * public static set methods run the same apply methods on a ProxyState the caller owns, so several
 * slots can be changed before a single toRetryPolicies call. getDefault hands out one shared
 * instance whose slots are all null.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.function.Consumer;

public final class RetryPolicies {
    /**
     * Every slot is final and may be null. A null slot is printed as n/a by toString and is passed
     * through unchanged by the copy path, so a slot is cleared by passing null to its with or set
     * method.
     */
    @Nullable private final RetryProfile defaultRetryProfileOverride;
    @Nullable private final RetryProfile pendingOrderStatusQueryRetryProfileOverride;
    @Nullable private final RetryProfile createOrderRetryProfileOverride;
    @Nullable private final RetryProfile authenticateRetryProfileOverride;
    @Nullable private final RetryProfile queryProductsRetryProfileOverride;
    @Nullable private final RetryProfile queryPurchasesRetryProfileOverride;
    @Nullable private final RetryProfile consumePurchasesRetryProfileOverride;

    /**
     * Static setter for batching. It writes straight into the given ProxyState and returns
     * nothing, so the change only reaches a RetryPolicies once the caller calls toRetryPolicies on
     * that state. The six other static set methods below work the same way for their own slot.
     */
    public static void setAuthenticateRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        RetryPolicies.applyAuthenticateRetryProfileOverride(retryProfile, state);
    }

    public static void setConsumePurchasesRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        RetryPolicies.applyConsumePurchasesRetryProfileOverride(retryProfile, state);
    }

    public static void setCreateOrderRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        RetryPolicies.applyCreateOrderRetryProfileOverride(retryProfile, state);
    }

    public static void setDefaultRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        RetryPolicies.applyDefaultRetryProfileOverride(retryProfile, state);
    }

    public static void setPendingOrderStatusQueryRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        RetryPolicies.applyPendingOrderStatusQueryRetryProfileOverride(retryProfile, state);
    }

    public static void setQueryProductsRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        RetryPolicies.applyQueryProductsRetryProfileOverride(retryProfile, state);
    }

    public static void setQueryPurchasesRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        RetryPolicies.applyQueryPurchasesRetryProfileOverride(retryProfile, state);
    }

    /**
     * Returns the holder's single instance, so repeated calls give the same object. With methods
     * called on it leave it unchanged and return new objects.
     */
    @NonNull
    public static RetryPolicies getDefault() {
        return RetryPolicies.DefaultInstanceHolder.INSTANCE;
    }

    /**
     * Private, so new instances come only from ProxyState.toRetryPolicies and the default holder.
     * All seven parameters share one type, so the argument order in toRetryPolicies must match
     * this list exactly; a swap would still compile and would quietly move a profile into another
     * slot.
     */
    private RetryPolicies(
        @Nullable final RetryProfile defaultRetryProfileOverride,
        @Nullable final RetryProfile pendingOrderStatusQueryRetryProfileOverride,
        @Nullable final RetryProfile createOrderRetryProfileOverride,
        @Nullable final RetryProfile authenticateRetryProfileOverride,
        @Nullable final RetryProfile queryProductsRetryProfileOverride,
        @Nullable final RetryProfile queryPurchasesRetryProfileOverride,
        @Nullable final RetryProfile consumePurchasesRetryProfileOverride
    ) {
        this.defaultRetryProfileOverride = defaultRetryProfileOverride;
        this.pendingOrderStatusQueryRetryProfileOverride = pendingOrderStatusQueryRetryProfileOverride;
        this.createOrderRetryProfileOverride = createOrderRetryProfileOverride;
        this.authenticateRetryProfileOverride = authenticateRetryProfileOverride;
        this.queryProductsRetryProfileOverride = queryProductsRetryProfileOverride;
        this.queryPurchasesRetryProfileOverride = queryPurchasesRetryProfileOverride;
        this.consumePurchasesRetryProfileOverride = consumePurchasesRetryProfileOverride;
    }

    /**
     * Each getter returns the stored reference or null, and ProxyState's constructor reads every
     * slot through these getters.
     */
    @Nullable
    public RetryProfile getAuthenticateRetryProfileOverride() {
        return this.authenticateRetryProfileOverride;
    }

    @Nullable
    public RetryProfile getConsumePurchasesRetryProfileOverride() {
        return this.consumePurchasesRetryProfileOverride;
    }

    @Nullable
    public RetryProfile getCreateOrderRetryProfileOverride() {
        return this.createOrderRetryProfileOverride;
    }

    @Nullable
    public RetryProfile getDefaultRetryProfileOverride() {
        return this.defaultRetryProfileOverride;
    }

    @Nullable
    public RetryProfile getPendingOrderStatusQueryRetryProfileOverride() {
        return this.pendingOrderStatusQueryRetryProfileOverride;
    }

    @Nullable
    public RetryProfile getQueryProductsRetryProfileOverride() {
        return this.queryProductsRetryProfileOverride;
    }

    @Nullable
    public RetryProfile getQueryPurchasesRetryProfileOverride() {
        return this.queryPurchasesRetryProfileOverride;
    }

    /**
     * Each with method returns a new instance that differs from this one in a single slot.
     * Example: getDefault().withAuthenticateRetryProfileOverride(p) yields authenticate = p with
     * the other six slots null, while getDefault() still returns all nulls. Passing null clears
     * the slot in the copy.
     */
    @NonNull
    public RetryPolicies withAuthenticateRetryProfileOverride(@Nullable final RetryProfile retryProfile) {
        // The lambda captures retryProfile and runs inside copyWith after the state has been
        // filled from this instance, so only the authenticate slot differs in the result.
        return this.copyWith((final RetryPolicies.ProxyState state) -> {
            RetryPolicies.applyAuthenticateRetryProfileOverride(
                retryProfile,
                state
            );
        });
    }

    @NonNull
    public RetryPolicies withConsumePurchasesRetryProfileOverride(@Nullable final RetryProfile retryProfile) {
        return this.copyWith((final RetryPolicies.ProxyState state) -> {
            RetryPolicies.applyConsumePurchasesRetryProfileOverride(
                retryProfile,
                state
            );
        });
    }

    @NonNull
    public RetryPolicies withCreateOrderRetryProfileOverride(@Nullable final RetryProfile retryProfile) {
        return this.copyWith((final RetryPolicies.ProxyState state) -> {
            RetryPolicies.applyCreateOrderRetryProfileOverride(
                retryProfile,
                state
            );
        });
    }

    @NonNull
    public RetryPolicies withDefaultRetryProfileOverride(@Nullable final RetryProfile retryProfile) {
        return this.copyWith((final RetryPolicies.ProxyState state) -> {
            RetryPolicies.applyDefaultRetryProfileOverride(
                retryProfile,
                state
            );
        });
    }

    @NonNull
    public RetryPolicies withPendingOrderStatusQueryRetryProfileOverride(@Nullable final RetryProfile retryProfile) {
        return this.copyWith((final RetryPolicies.ProxyState state) -> {
            RetryPolicies.applyPendingOrderStatusQueryRetryProfileOverride(
                retryProfile,
                state
            );
        });
    }

    @NonNull
    public RetryPolicies withQueryProductsRetryProfileOverride(@Nullable final RetryProfile retryProfile) {
        return this.copyWith((final RetryPolicies.ProxyState state) -> {
            RetryPolicies.applyQueryProductsRetryProfileOverride(
                retryProfile,
                state
            );
        });
    }

    @NonNull
    public RetryPolicies withQueryPurchasesRetryProfileOverride(@Nullable final RetryProfile retryProfile) {
        return this.copyWith((final RetryPolicies.ProxyState state) -> {
            RetryPolicies.applyQueryPurchasesRetryProfileOverride(
                retryProfile,
                state
            );
        });
    }

    /**
     * Lists the slots in constructor order, each with a label. A null slot is shown as n/a and any
     * other slot through the profile's own toString; ListUtils.reduceToString combines the seven
     * strings.
     */
    @Override
    @NonNull
    public String toString() {
        return ListUtils.reduceToString(
            List.of(
                "DefaultRetryProfileOverride: " +
                    (this.defaultRetryProfileOverride == null ?
                        "n/a" :
                        this.defaultRetryProfileOverride),
                "PendingOrderStatusQueryRetryProfileOverride: " +
                    (this.pendingOrderStatusQueryRetryProfileOverride == null ?
                        "n/a" :
                        this.pendingOrderStatusQueryRetryProfileOverride),
                "CreateOrderRetryProfileOverride: " +
                    (this.createOrderRetryProfileOverride == null ?
                        "n/a" :
                        this.createOrderRetryProfileOverride),
                "AuthenticateRetryProfileOverride: " +
                    (this.authenticateRetryProfileOverride == null ?
                        "n/a" :
                        this.authenticateRetryProfileOverride),
                "QueryProductsRetryProfileOverride: " +
                    (this.queryProductsRetryProfileOverride == null ?
                        "n/a" :
                        this.queryProductsRetryProfileOverride),
                "QueryPurchasesRetryProfileOverride: " +
                    (this.queryPurchasesRetryProfileOverride == null ?
                        "n/a" :
                        this.queryPurchasesRetryProfileOverride),
                "ConsumePurchasesRetryProfileOverride: " +
                    (this.consumePurchasesRetryProfileOverride == null ?
                        "n/a" :
                        this.consumePurchasesRetryProfileOverride)
            )
        );
    }

    /**
     * Copy-modify-build helper behind every with method. The snapshot is taken first so the
     * applier starts from this instance's values. The applier may change any public field, and
     * toRetryPolicies then freezes the result into a new object; this object is never touched.
     */
    @NonNull
    private RetryPolicies copyWith(@NonNull final Consumer<ProxyState> applier) {
        final ProxyState state = new RetryPolicies.ProxyState(this);
        applier.accept(state);
        return state.toRetryPolicies();
    }

    /**
     * Mutable mirror of RetryPolicies with public fields, used as a scratch copy. It holds no link
     * back to the instance it came from, so edits affect only policies built from it afterwards.
     */
    public static final class ProxyState {
        @Nullable public RetryProfile defaultRetryProfileOverride;
        @Nullable public RetryProfile pendingOrderStatusQueryRetryProfileOverride;
        @Nullable public RetryProfile createOrderRetryProfileOverride;
        @Nullable public RetryProfile authenticateRetryProfileOverride;
        @Nullable public RetryProfile queryProductsRetryProfileOverride;
        @Nullable public RetryProfile queryPurchasesRetryProfileOverride;
        @Nullable public RetryProfile consumePurchasesRetryProfileOverride;

        /**
         * Reads all seven slots through the public getters. A new field added to RetryPolicies
         * needs a line here and in toRetryPolicies, or copies would drop it.
         */
        public ProxyState(@NonNull final RetryPolicies policies) {
            this.defaultRetryProfileOverride = policies.getDefaultRetryProfileOverride();
            this.pendingOrderStatusQueryRetryProfileOverride = policies.getPendingOrderStatusQueryRetryProfileOverride();
            this.createOrderRetryProfileOverride = policies.getCreateOrderRetryProfileOverride();
            this.authenticateRetryProfileOverride = policies.getAuthenticateRetryProfileOverride();
            this.queryProductsRetryProfileOverride = policies.getQueryProductsRetryProfileOverride();
            this.queryPurchasesRetryProfileOverride = policies.getQueryPurchasesRetryProfileOverride();
            this.consumePurchasesRetryProfileOverride = policies.getConsumePurchasesRetryProfileOverride();
        }

        /**
         * Builds a new RetryPolicies on each call, so calling twice gives two distinct objects
         * with equal slots. Later edits to this state do not reach objects already built.
         */
        @NonNull
        public RetryPolicies toRetryPolicies() {
            return new RetryPolicies(
                this.defaultRetryProfileOverride,
                this.pendingOrderStatusQueryRetryProfileOverride,
                this.createOrderRetryProfileOverride,
                this.authenticateRetryProfileOverride,
                this.queryProductsRetryProfileOverride,
                this.queryPurchasesRetryProfileOverride,
                this.consumePurchasesRetryProfileOverride
            );
        }
    }

    /**
     * Each private apply method writes one slot of the state and nothing else. Both the static set
     * methods and the with methods route through these, so both paths touch the same field for a
     * given operation.
     */
    private static void applyAuthenticateRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        state.authenticateRetryProfileOverride = retryProfile;
    }

    private static void applyConsumePurchasesRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        state.consumePurchasesRetryProfileOverride = retryProfile;
    }

    private static void applyCreateOrderRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        state.createOrderRetryProfileOverride = retryProfile;
    }

    private static void applyDefaultRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        state.defaultRetryProfileOverride = retryProfile;
    }

    private static void applyPendingOrderStatusQueryRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        state.pendingOrderStatusQueryRetryProfileOverride = retryProfile;
    }

    private static void applyQueryProductsRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        state.queryProductsRetryProfileOverride = retryProfile;
    }

    private static void applyQueryPurchasesRetryProfileOverride(
        @Nullable final RetryProfile retryProfile,
        @NonNull final ProxyState state
    ) {
        state.queryPurchasesRetryProfileOverride = retryProfile;
    }

    /**
     * Holder idiom: the JVM initialises this nested class, and so INSTANCE, once, the first time
     * it is accessed, such as by getDefault.
     */
    public static final class DefaultInstanceHolder {
        /**
         * All seven slots start as null, so no override is stored for any operation.
         */
        @NonNull public static final RetryPolicies INSTANCE = new RetryPolicies(
            null,
            null,
            null,
            null,
            null,
            null,
            null
        );

        private DefaultInstanceHolder() {}
    }
}
