package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.caching.PayStationCache;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/**
 * Utilities for opening URLs.
 */
public final class WebUtils {
    /**
     * An interface of the state holder for the process of opening a URL.
     */
    public interface IOpenUrlCallback {
        /**
         * Through the callback overload, the right side can hold null when the proxy activity
         * closed without a result, because the success path forwards a null QueryResult unchanged.
         */
        void onOpenUrl(@NonNull Either<Error, QueryResult> result);
    }

    /** A name with a value to append as a query parameter to an URL. */
    public static final class QueryParam {
        /** The name of the parameter. Must not be empty. */
        @NonNull private final NonEmptyString nameNE;
        /** The value of the parameter. */
        @NonNull private final String value;

        /**
         * Creates a new parameter with a given name and value.
         *
         * @param name the name to use.
         * @param value the value to use.
         * @return either the parameter or an error if the given name is empty. The name must not be empty.
         */
        @NonNull
        public static Either<Error, QueryParam> create(@NonNull String name, @NonNull String value) {
            return Either.ofOptional(
                NonEmptyString.of(name).map(nameNE -> create(nameNE, value)),
                () -> Error.forMessage("Query parameter name is empty.")
            );
        }

        /**
         * Creates a new parameter with a given name and value.
         *
         * @param nameNE the name to use.
         * @param value the value to use.
         */
        @NonNull
        public static QueryParam create(@NonNull NonEmptyString nameNE, @NonNull String value) {
            return new QueryParam(nameNE, value);
        }

        /**
         * Creates a new parameter with a given name and value. If the value is {@code null}, empty string is used instead.
         *
         * @param name the name to use.
         * @param value the value to use.
         */
        @NonNull
        public static QueryParam of(@NonNull String name, @Nullable String value) {
            // An empty name throws here because of charAt(0), instead of producing an error the
            // way create(String, String) does. Use create for names that may be empty. A null
            // value becomes an empty string.
            return new QueryParam(NonEmptyString.of(name.charAt(0), name.substring(1)), value == null ? "" : value);
        }

        private QueryParam(@NonNull NonEmptyString nameNE, @NonNull String value) {
            this.nameNE = nameNE;
            this.value = value;
        }

        @NonNull
        public NonEmptyString getName() {
            return nameNE;
        }

        @NonNull
        public String getValue() {
            return value;
        }
    }

    /** A result of opening an URL. */
    public static final class QueryResult {
        @NonNull private final ProxyActivity.Result result;

        /**
         * This wraps a proxy result that must be present. The absent case is carried by an empty
         * Optional before this class is built.
         */
        public QueryResult(@NonNull ProxyActivity.Result result) {
            this.result = result;
        }

        public int getCode() {
            return result.getCode();
        }

        @Nullable
        public Intent getData() {
            return result.getData();
        }
    }

    /**
     * Opens the given URL in a device's browser, optionally appending the given query parameters to it.
     *
     * @param context the context to use.
     * @param url the URL to open.
     * @param queryParams the query parameters to append to the URL. Can be {@code null}.
     * @param successCallback the callback to be executed after the operation is completed successfully.
     * @param errorCallback the callback to be executed after the operation is completed with an error.
     */
    @AnyThread
    public static void openUrl(
        @NonNull final Context context,
        @NonNull final String url,
        @Nullable final List<QueryParam> queryParams,
        @NonNull final Consumer<QueryResult> successCallback,
        @Nullable final Consumer<Error> errorCallback
    ) {
        // Both callbacks are invoked through MainThreadScheduler, never directly from the thread
        // that completes the future.
        FutureUtils.ifCompleted(
            openUrlInternal(context, url, queryParams),
            errorOrResult -> foldResult(errorCallback, successCallback, errorOrResult)
        );
    }

    /**
     * Opens the given URL in a device's browser, optionally appending the given query parameters to it.
     *
     * @param context the context to use.
     * @param url the URL to open.
     * @param queryParams the query parameters to append to the URL. Can be {@code null}.
     * @param callback the callback implementation. Can't be {@code null}.
     */
    @AnyThread
    public static void openUrl(
        @NonNull final Context context,
        @NonNull final String url,
        @Nullable final List<QueryParam> queryParams,
        @NonNull final IOpenUrlCallback callback
    ) {
        // The success and error callbacks are both routed into the single onOpenUrl method, as
        // right and left respectively.
        openUrl(
            context,
            url,
            queryParams,
            ((QueryResult value) -> deliverResult(callback, value)),
            ((Error error) -> deliverError(callback, error))
        );
    }

    /**
     * Opens the given URL in a device's browser, optionally appending the given query parameters to it.
     *
     * @param context the context to use.
     * @param url the URL to open.
     * @param queryParams the query parameters to append to the URL. Can be {@code null}.
     */
    @AnyThread
    @NonNull
    public static Either<Error, Void> openUrl(
        @NonNull final Context context,
        @NonNull final String url,
        @Nullable final List<QueryParam> queryParams
    ) {
        // This overload returns as soon as the launch is scheduled. No result from the opened page
        // ever comes back through it.
        return
            buildUri(url, queryParams)
                .flatMapRight(uri -> startBrowser(context, uri));
    }

    /**
     * Opens the given URL in a proxy activity which then opens it in a browser,
     * optionally appending the given query parameters to the URL.
     *
     * @param context the context to use. Must be a valid activity.
     * @param url the URL to open.
     * @param queryParams the query parameters to append to the URL. Can be {@code null}.
     * @return a future that will be completed after the operation completes with either an error
     *         or an optional result of the operation.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<Error, Optional<QueryResult>>> openUrlInternal(
        @NonNull final Context context,
        @NonNull final String url,
        @Nullable final List<QueryParam> queryParams
    ) {
        final CompletableFuture<Either<Error, Optional<QueryResult>>> future = new CompletableFuture<>();

        // The work is moved to the main thread because it starts activities. The returned future
        // does not complete here. It completes only when the proxy activity closes, or when
        // opening it fails.
        MainThreadScheduler.schedule(
            () -> completeOpenUrl(context, url, queryParams, future)
        );

        return future;
    }

    private static void completeOpenUrl(
        final Context context,
        final String url,
        final List<QueryParam> queryParams,
        final CompletableFuture<Either<Error, Optional<QueryResult>>> future
    ) {
        // The activity check runs first, so a context that is not an activity fails without the
        // URL being parsed. Every error path completes the future as left.
        Either.<Error, Context>right(context)
            .flatMapRight(WebUtils::requireActivity)
            .flatMapRight(activity -> buildUriForActivity(url, queryParams, activity))
            .voidFold(
                error -> FutureUtils.completeAsLeft(future, error),
                uri -> openProxyActivity(url, queryParams, future, uri)
            );
    }

    @NonNull
    private static Either<Error, Pair<Activity, Uri>> buildUriForActivity(
        final String url,
        final List<QueryParam> queryParams,
        final Activity activity
    ) {
        return
            buildUri(url, queryParams)
                .mapRight(
                    uri -> pairActivityUri(activity, uri)
                );
    }

    private static Pair<Activity, Uri> pairActivityUri(final Activity activity, final Uri uri) {
        return Pair.create(activity, uri);
    }

    private static void openProxyActivity(
        final String url,
        final List<QueryParam> queryParams,
        final CompletableFuture<Either<Error, Optional<QueryResult>>> future,
        final Pair<Activity, Uri> activityUri
    ) {
        // The pair carries the activity together with the finished URI, so the proxy launch does
        // not need to rebuild the URI.
        final Activity activity = activityUri.first;
        final Uri uri = activityUri.second;

        try {
            ProxyActivity.open(activity, new ProxyActivity.IListener() {
                @Override
                public void onProxyActivityOpened(@NonNull Activity proxyActivity) {
                    Logger.debug("[WebUtils] Opening URL='" + url + "' (query_params=[" + queryParamsToString(queryParams).orElse("") + "])");

                    // When PayStationCache holds no session, null is passed as the session.
                    CustomTrustedWebActivity.getInstance()
                        .launch(
                            new CustomTrustedWebActivity.Request(
                                proxyActivity,
                                uri.toString(),
                                7,
                                new CustomTrustedWebActivity.SplashScreen(
                                    CustomTrustedWebActivityImageRef.getEmpty(),
                                    ImageView.ScaleType.CENTER,
                                    R.color.privonor_open_url_background,
                                    100
                                )
                            ),
                            Optional.ofNullable(
                                PayStationCache.Companion
                                    .getInstance(proxyActivity)
                                    .getCachedSession()
                            )
                                .map(cachedSession -> cachedSession.getSession())
                                .orElse(null)
                        );
                }

                @Override
                public void onProxyActivityClosed(@Nullable ProxyActivity.Result result) {
                    // A closed proxy is always a success. A missing result becomes an empty
                    // Optional, never an error.
                    future.complete(
                        Either.right(
                            Optional.ofNullable(result)
                                .map(QueryResult::new)
                        )
                    );
                }
            });
        } catch (final Exception exception) {
            Logger.error("[WebUtils] Failed to open an URL", exception);
            FutureUtils.completeAsError(
                future,
                new StringBuilder("Failed to open an URL")
                    .append(" (url='").append(url)
                    .append("', query_params=[")
                    .append(queryParamsToString(queryParams).orElse(""))
                    .append("])")
                    .toString(),
                exception
            );
        }
    }

    /** Returns the error for a context that is not an activity. */
    @NonNull
    private static Error notActivityError() {
        return Error.of("The supplied context is not an activity");
    }

    @NonNull
    private static Either<Error, Activity> requireActivity(@NonNull final Context context) {
        // Any context that is not an Activity, including an application context, yields the
        // not-an-activity error.
        return Either.ofNullable(
            context instanceof Activity ? (Activity) context : null,
            WebUtils::notActivityError
        );
    }

    /** Returns a string representation of the given query parameters. Empty if the parameter is {@code null}. */
    @NonNull
    private static Optional<String> queryParamsToString(@Nullable final List<QueryParam> queryParams) {
        // The result is empty only for a null list. The callers substitute "" or "[]" for display.
        return Optional.ofNullable(queryParams)
            .map(xs -> ListUtils.reduceToString(xs, qp -> qp.getName().toString() + "=" + qp.getValue()));
    }

    /** Assembles the given URL and the query parameters to a single URL. */
    @NonNull
    private static Either<Error, Uri> buildUri(
        @NonNull final String url,
        @Nullable final List<QueryParam> queryParams
    ) {
        try {
            // buildUpon keeps any query already present in the URL. The parameters below are
            // appended after it in list order, and duplicate names are appended again rather than
            // replaced.
            final Uri.Builder builder = Uri.parse(url).buildUpon();

            if (queryParams != null) {
                for (final QueryParam queryParam : queryParams) {
                    String name = queryParam.getName().toString();
                    String value = queryParam.getValue();
                    // Uri.Builder encodes both name and value, so callers pass them unencoded.
                    builder.appendQueryParameter(name, value);
                }
            }

            final Uri uri = builder.build();

            return Either.right(uri);
        } catch (final Exception exception) {
            // Parsing and appending exceptions are turned into an error value, so buildUri never
            // throws to its callers.
            return
                Either.left(
                    Error.of(
                        exception,
                        "Failed to build an URL (url=%s params=%s)",
                        url,
                        queryParamsToString(queryParams).orElse("[]")
                    )
                );
        }
    }

    /**
     * Starts a browser with an ACTION_VIEW intent.
     *
     * @param context the context to start the activity from.
     * @param uri the URI for the intent.
     * @return either nothing/unit if the browser is opened successfully or an error.
     */
    @NonNull
    private static Either<Error, Void> startBrowser(@NonNull final Context context, @NonNull final Uri uri) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            Logger.debug(String.format(Locale.getDefault(), "[WebUtils][OpenURL] Opening URL: uri=%s", uri.toString()));

            // A null here means no installed activity handles ACTION_VIEW for this URI. That case
            // is reported as an error right away, without scheduling anything.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // The launch is scheduled for later, so a right result only means a handler was
                // resolved, not that the activity started. A failure in startActivity is only
                // logged and never reaches the caller.
                MainThreadScheduler.schedule(() -> startViewActivity(context, intent, uri));

                return Either.rightUnit();
            } else {
                return
                    Either.left(
                        Error.of(
                            "Tried to open the URL, but there's no browser available on the device (uri=%s)",
                            uri.toString()
                        )
                    );
            }
        } catch (Exception exception) {
            return
                Either.left(
                    Error.of(exception,"Failed to open the URL (uri=%s)", uri.toString())
                );
        }
    }

    /**
     * Starts an activity with an ACTION_VIEW intent for the given URI.
     *
     * @param context the context to start the activity from.
     * @param intent the intent with ACTION_VIEW to use to start the activity.
     * @param uri the URI with which the activity is created.
     */
    private static void startViewActivity(final Context context, final Intent intent, final Uri uri) {
        // This runs on the main thread after startBrowser has already returned success. The
        // failure can therefore only be logged here.
        try {
            context.startActivity(intent);
        } catch (final Exception exception) {
            Logger.error(
                Error.of(
                    exception,
                    "Failed to start an activity for the `ACTION_VIEW` intent: %s",
                    uri.toString()
                )
            );
        }
    }

    private static void deliverResult(final IOpenUrlCallback callback, final QueryResult result) {
        callback.onOpenUrl(Either.right(result));
    }

    private static void deliverError(final IOpenUrlCallback callback, final Error error) {
        callback.onOpenUrl(Either.left(error));
    }

    private static void acceptError(final Consumer<Error> errorCallback, final Error error) {
        errorCallback.accept(error);
    }

    private static void scheduleError(final Consumer<Error> errorCallback, final Error error) {
        // With no error callback, the error is dropped without notice. Only the log written by the
        // failing step records it.
        if (errorCallback != null) {
            MainThreadScheduler.schedule(() -> acceptError(errorCallback, error));
        }
    }

    private static void acceptOptionalResult(final Consumer<QueryResult> callback, final Optional<QueryResult> result) {
        // When the proxy activity closed without a result, the success callback receives null
        // rather than being skipped. Callers must therefore null-check the QueryResult.
        callback.accept(result.orElse(null));
    }

    private static void scheduleOptionalResult(final Consumer<QueryResult> callback, final Optional<QueryResult> result) {
        // Even a present result is delivered asynchronously on the main thread, after the future's
        // completion handler returns.
        MainThreadScheduler.schedule(() -> acceptOptionalResult(callback, result));
    }

    private static void foldResult(
        final Consumer<Error> errorCallback,
        final Consumer<QueryResult> successCallback,
        final Either<Error, Optional<QueryResult>> errorOrResult
    ) {
        errorOrResult.voidFold(
            error -> scheduleError(errorCallback, error),
            result -> scheduleOptionalResult(successCallback, result)
        );
    }
}
