/*
 * Models the billing connection as a small immutable state hierarchy: the Closed, Connecting,
 * Connected and Disconnected singletons, plus the Authenticated and AuthenticatedWithProducts
 * states that carry the managers and futures of a signed-in session. Singletons are created lazily
 * through nested holder classes and returned by getInstance. The authenticated states never change
 * after construction; the with... methods return a new state that shares every other reference, so
 * a holder replaces its state to record a new auth or purchases-query future. IAuthenticated lets
 * callers read managers and swap futures without knowing which of its two subclasses they hold,
 * and asConnecting gives a typed view only of the Connecting state.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.StringFormat;

/**
 * The outer class only groups the state types and holds no state of its own.
 */
@AnyThread
final class BillingConnectionStatePrivonor {
    public BillingConnectionStatePrivonor() {
    }

    public static final class Closed extends IBillingConnectionStatePrivonor {

        /**
         * The holder class is initialised, and the instance created, only when getInstance first
         * touches it; JVM class initialisation makes that creation happen once.
         */
        public static final class InstanceHolder {
            public static final Closed instance = new Closed(0);

            private InstanceHolder() {
            }
        }

        /**
         * The int argument is ignored; this constructor only forwards to the private no-argument
         * one so the holder can build the instance.
         */
        public Closed(int unused) {
            this();
        }

        private Closed() {
        }

        /**
         * Every state returns empty here except Connecting, which returns itself.
         */
        @Override
        @NonNull
        public Optional<Connecting> asConnecting() {
            return Optional.empty();
        }

        @Override
        @NonNull
        public String toString() {
            return Closed.class.getSimpleName();
        }

        @NonNull
        public static Closed getInstance() {
            return InstanceHolder.instance;
        }
    }

    /**
     * Shared view of the two authenticated states. Its with...I methods return IAuthenticated, so
     * a caller can replace a future and keep the subclass it had.
     */
    public static abstract class IAuthenticated extends IConnected {

        public static final class Internal {
            /**
             * Lists the static names of both concrete subclasses in a fixed order. The joined form
             * puts them between brackets with ", " between names, and it is built once when
             * Internal is first used.
             */
            public static final List<String> ALL_NAMES = Stream.of(Authenticated.getStaticName(), AuthenticatedWithProducts.getStaticName()).collect(Collectors.toList());
            public static final String ALL_JOINED_NAMES = StringFormat.surround("[", ListUtils.reduceToString(ALL_NAMES, ", "), "]");

            private Internal() {
            }
        }

        /**
         * Unlike the concrete states, this returns the joined names of both subclasses rather than
         * a single class name.
         */
        @NonNull
        public static String getStaticName() {
            return Internal.ALL_JOINED_NAMES;
        }

        @NonNull
        public abstract CompletableFuture<Either<BillingResult, AuthPayload>> getAuthFuture();

        @NonNull
        public abstract Optional<PrivonorEventManager> getEventManager();

        @NonNull
        public abstract PrivonorPurchaseManager getPurchaseManager();

        @NonNull
        public abstract Optional<CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>>> getPurchasesQueryFuture();

        @NonNull
        public abstract PrivonorStoreManager getStoreManager();

        @NonNull
        public abstract IAuthenticated withAuthFutureI(@NonNull CompletableFuture<Either<BillingResult, AuthPayload>> newFuture);

        @NonNull
        public abstract IAuthenticated withPurchasesQueryFutureI(@Nullable CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> newFuture);
    }

    /**
     * Base authenticated state: it wraps the Connected singleton and holds the auth future and
     * managers. The event manager and purchases query future may be null and are exposed only as
     * Optional.
     */
    public static final class Authenticated extends IAuthenticated {
        @NonNull
        final CompletableFuture<Either<BillingResult, AuthPayload>> authFuture;
        @NonNull
        final public Connected connected;
        @Nullable
        final private PrivonorEventManager eventManager;
        @NonNull
        final private PrivonorPurchaseManager purchaseManager;
        @Nullable
        final public CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> purchasesQueryFuture;
        @NonNull
        final private PrivonorStoreManager storeManager;

        private Authenticated(@NonNull Connected connected, @NonNull CompletableFuture<Either<BillingResult, AuthPayload>> authFuture, @Nullable PrivonorEventManager eventManager, @NonNull PrivonorPurchaseManager purchaseManager, @NonNull PrivonorStoreManager storeManager, @Nullable CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> purchasesQueryFuture) {
            this.connected = connected;
            this.authFuture = authFuture;
            this.eventManager = eventManager;
            this.purchaseManager = purchaseManager;
            this.storeManager = storeManager;
            this.purchasesQueryFuture = purchasesQueryFuture;
        }

        /**
         * A new session starts with no purchases query future; one is attached later through
         * withPurchasesQueryFuture.
         */
        public Authenticated(@NonNull Connected connected, @NonNull CompletableFuture<Either<BillingResult, AuthPayload>> authFuture, @Nullable PrivonorEventManager eventManager, @NonNull PrivonorPurchaseManager purchaseManager, @NonNull PrivonorStoreManager storeManager) {
            this(connected, authFuture, eventManager, purchaseManager, storeManager, null);
        }

        @NonNull
        public static String getStaticName() {
            return Authenticated.class.getSimpleName();
        }

        @Override
        @NonNull
        public Optional<Connecting> asConnecting() {
            return Optional.empty();
        }

        @Override
        @NonNull
        public CompletableFuture<Either<BillingResult, AuthPayload>> getAuthFuture() {
            return this.authFuture;
        }

        @Override
        @NonNull
        public Optional<PrivonorEventManager> getEventManager() {
            return Optional.ofNullable(this.eventManager);
        }

        @Override
        @NonNull
        public PrivonorPurchaseManager getPurchaseManager() {
            return this.purchaseManager;
        }

        @Override
        @NonNull
        public Optional<CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>>> getPurchasesQueryFuture() {
            return Optional.ofNullable(this.purchasesQueryFuture);
        }

        @Override
        @NonNull
        public PrivonorStoreManager getStoreManager() {
            return this.storeManager;
        }

        @Override
        @NonNull
        public String toString() {
            return getStaticName();
        }

        /**
         * Returns a copy with only the auth future replaced; this instance is left untouched, so
         * anyone holding it still sees the old future.
         */
        @NonNull
        public Authenticated withAuthFuture(@NonNull CompletableFuture<Either<BillingResult, AuthPayload>> newFuture) {
            return new Authenticated(this.connected, newFuture, this.eventManager, this.purchaseManager, this.storeManager, this.purchasesQueryFuture);
        }

        @Override
        @NonNull
        public IAuthenticated withAuthFutureI(@NonNull CompletableFuture<Either<BillingResult, AuthPayload>> newFuture) {
            return withAuthFuture(newFuture);
        }

        /**
         * Passing null yields a state with no purchases query, and getPurchasesQueryFuture then
         * returns empty.
         */
        @NonNull
        public Authenticated withPurchasesQueryFuture(@Nullable CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> newFuture) {
            return new Authenticated(this.connected, this.authFuture, this.eventManager, this.purchaseManager, this.storeManager, newFuture);
        }

        @Override
        @NonNull
        public IAuthenticated withPurchasesQueryFutureI(@Nullable CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> newFuture) {
            return withPurchasesQueryFuture(newFuture);
        }
    }

    /**
     * Adds a product-fetch future and a map of product requests on top of an Authenticated state;
     * every manager and future getter delegates to the wrapped state.
     */
    public static final class AuthenticatedWithProducts extends IAuthenticated {
        @NonNull
        final public Authenticated authenticated;
        @NonNull
        final CompletableFuture<Either<BillingResult, List<FetchedVirtualItem>>> fetchedVirtualItemsFuture;
        /**
         * Mutable map keyed by request signature. withAuthenticated passes the same map object to
         * the new state, so all copies derived from one instance share and see the same entries.
         */
        @NonNull
        final HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> productsRequests;

        private AuthenticatedWithProducts(@NonNull Authenticated authenticated, @NonNull CompletableFuture<Either<BillingResult, List<FetchedVirtualItem>>> verifiedProductsFuture, @NonNull HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest> requestedProducts) {
            this.authenticated = authenticated;
            this.fetchedVirtualItemsFuture = verifiedProductsFuture;
            this.productsRequests = requestedProducts;
        }

        public AuthenticatedWithProducts(@NonNull Authenticated authenticated, @NonNull CompletableFuture<Either<BillingResult, List<FetchedVirtualItem>>> verifiedProductsFuture) {
            // A fresh state starts with an empty map with initial capacity 4.
            this(authenticated, verifiedProductsFuture, new HashMap<QueryProductDetailsParams.Signature, QueryProductsDetailsRequest>(4));
        }

        @NonNull
        public static String getStaticName() {
            return AuthenticatedWithProducts.class.getSimpleName();
        }

        @Override
        @NonNull
        public Optional<Connecting> asConnecting() {
            return Optional.empty();
        }

        @Override
        @NonNull
        public CompletableFuture<Either<BillingResult, AuthPayload>> getAuthFuture() {
            // Reads the wrapped field directly, which gives the same value as
            // authenticated.getAuthFuture().
            return this.authenticated.authFuture;
        }

        @Override
        @NonNull
        public Optional<PrivonorEventManager> getEventManager() {
            return this.authenticated.getEventManager();
        }

        @Override
        @NonNull
        public PrivonorPurchaseManager getPurchaseManager() {
            return this.authenticated.getPurchaseManager();
        }

        @Override
        @NonNull
        public Optional<CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>>> getPurchasesQueryFuture() {
            return this.authenticated.getPurchasesQueryFuture();
        }

        @Override
        @NonNull
        public PrivonorStoreManager getStoreManager() {
            return this.authenticated.getStoreManager();
        }

        @Override
        @NonNull
        public String toString() {
            return getStaticName();
        }

        @Override
        @NonNull
        public IAuthenticated withAuthFutureI(@NonNull CompletableFuture<Either<BillingResult, AuthPayload>> newFuture) {
            // Rebuilds the inner Authenticated with the new future and rewraps it, keeping the
            // product future and the shared request map.
            return withAuthenticated(this.authenticated.withAuthFuture(newFuture));
        }

        @NonNull
        public AuthenticatedWithProducts withAuthenticated(@NonNull Authenticated newAuthenticated) {
            return new AuthenticatedWithProducts(newAuthenticated, this.fetchedVirtualItemsFuture, this.productsRequests);
        }

        @Override
        @NonNull
        public IAuthenticated withPurchasesQueryFutureI(@Nullable CompletableFuture<Either<BillingResult, PrivonorPurchaseManager.QueryResult>> newFuture) {
            // Same approach as withAuthFutureI: only the inner state changes, and passing null
            // clears its purchases query.
            return withAuthenticated(this.authenticated.withPurchasesQueryFuture(newFuture));
        }
    }

    /**
     * Common base for the plain Connected state and both authenticated states.
     */
    public static abstract class IConnected extends IBillingConnectionStatePrivonor {
    }

    /**
     * Singleton state after connecting and before authentication; Authenticated keeps a reference
     * to it.
     */
    public static final class Connected extends IConnected {

        public static final class InstanceHolder {
            public static final Connected instance = new Connected(0);

            private InstanceHolder() {
            }
        }

        public Connected(int unused) {
            this();
        }

        private Connected() {
        }

        @NonNull
        public static String getStaticName() {
            return Connected.class.getSimpleName();
        }

        @Override
        @NonNull
        public Optional<Connecting> asConnecting() {
            return Optional.empty();
        }

        @Override
        @NonNull
        public String toString() {
            return getStaticName();
        }

        @NonNull
        public static Connected getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static final class Connecting extends IBillingConnectionStatePrivonor {

        public static final class InstanceHolder {
            /**
             * Holds the same text that getSimpleName would give, but as a constant.
             */
            public static final String STATIC_NAME = "Connecting";
            public static final Connecting instance = new Connecting(0);

            private InstanceHolder() {
            }
        }

        public Connecting(int unused) {
            this();
        }

        private Connecting() {
        }

        @NonNull
        public static String getStaticName() {
            return InstanceHolder.STATIC_NAME;
        }

        @Override
        @NonNull
        public Optional<Connecting> asConnecting() {
            // The only state that returns itself, so a caller can tell Connecting apart without an
            // instanceof check.
            return Optional.of(this);
        }

        @Override
        @NonNull
        public String toString() {
            return getStaticName();
        }

        @NonNull
        public static Connecting getInstance() {
            return InstanceHolder.instance;
        }
    }

    /**
     * Singleton state built like Closed and Connected, with a lazy holder and an ignored int
     * constructor argument.
     */
    public static final class Disconnected extends IBillingConnectionStatePrivonor {
        public static final class InstanceHolder {
            public static final Disconnected instance = new Disconnected(0);

            private InstanceHolder() {
            }
        }

        public Disconnected(int unused) {
            this();
        }

        private Disconnected() {
        }

        @Override
        @NonNull
        public Optional<Connecting> asConnecting() {
            return Optional.empty();
        }

        @Override
        @NonNull
        public String toString() {
            // Disconnected and Closed have no getStaticName and build their name from the class at
            // each toString call.
            return Disconnected.class.getSimpleName();
        }

        @NonNull
        public static Disconnected getInstance() {
            return InstanceHolder.instance;
        }
    }
}
