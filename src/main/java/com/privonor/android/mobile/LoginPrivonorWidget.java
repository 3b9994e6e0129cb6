/*
 * Signs a user in through XLogin's widget and refreshes stored tokens, turning XLogin's callback
 * API into CompletableFuture results of Either<Error, LoginInfo>. Each operation creates a future
 * and posts a worker (startWidgetOnActivity or performTokenRefresh) through MainThreadScheduler.
 * That worker completes the future either directly or from the XLogin and ProxyActivity listener
 * callbacks it registers. The public entry points chain on the future with FutureUtils and hand
 * the outcome to the caller's Consumer through a second main-thread post. Every operation first
 * calls XLogin.init with the Args' LoginConfig, and results are read back from XLogin's current
 * token, so the static XLogin state is shared by all calls.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.login.LoginConfig;
import com.privonor.android.login.XLogin;
import com.privonor.android.login.callback.FinishPrivonorWidgetAuthCallback;
import com.privonor.android.login.callback.RefreshTokenCallback;
import com.privonor.android.login.callback.StartPrivonorWidgetAuthCallback;

import java.util.Date;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/**
 * Entry points for signing in through the Privonor Login widget and for refreshing a stored token.
 * All XLogin work is posted to the main thread. Public callbacks are always posted back to the
 * main thread, never invoked inline.
 */
public final class LoginPrivonorWidget
{
    /**
     * A data container for the widget startup configuration.
     */
    public static final class Args
    {
        /**
         * A client id of the OAuth2 provider.
         */
        @NonNull
        private final OAuth2ClientId oauth2ClientId;
        /**
         * A unique ID of your login project in Privonor Login.
         */
        @NonNull
        private final LoginUuid loginUuid;
        /**
         * A locale of a user. The specified value is used to localize the interface.
         */
        @Nullable
        private final LocaleInfo locale;
        /**
         * A mode constraint configured for the widget.
         */
        @NonNull
        private final OpenMode openMode;

        /**
         * Constructs new widget startup configuration.
         *
         * @param loginUuid An ID of your project in Privonor Login.
         * @param oauth2ClientId A client id of the OAuth2 provider.
         */
        public Args(@NonNull final LoginUuid loginUuid, @NonNull final OAuth2ClientId oauth2ClientId)
        {
            // Defaults to no locale and OpenMode.SilentWithInteractiveFallback, so start first
            // tries to reuse XLogin's current token and opens the widget only if that fails.
            this(loginUuid, oauth2ClientId, null, OpenMode.SilentWithInteractiveFallback);
        }

        /**
         * Constructs new widget startup configuration.
         *
         * @param loginUuid An ID of your project in Privonor Login.
         * @param oauth2ClientId A client id of the OAuth2 provider.
         * @param locale A locale of a user.
         */
        public Args(
            @NonNull final LoginUuid loginUuid,
            @NonNull final OAuth2ClientId oauth2ClientId,
            @Nullable final LocaleInfo locale,
            @NonNull final OpenMode openMode
        )
        {
            // Values are stored as given; the with* methods below build modified copies through
            // this constructor and leave the original instance unchanged.
            this.loginUuid = loginUuid;
            this.oauth2ClientId = oauth2ClientId;
            this.locale = locale;
            this.openMode = openMode;
        }

        /**
         * Returns a locale of a user.
         */
        @Nullable
        public LocaleInfo getLocale()
        {
            return this.locale;
        }

        /**
         * Returns an ID of your project in Privonor Login.
         */
        @NonNull
        public LoginUuid getLoginUuid()
        {
            return this.loginUuid;
        }

        /**
         * Returns an OAuth2 client id.
         */
        @NonNull
        public OAuth2ClientId getOAuth2ClientId()
        {
            return this.oauth2ClientId;
        }

        /**
         * Returns a mode constraint configured for the widget.
         */
        @NonNull
        public OpenMode getOpenMode()
        {
            return this.openMode;
        }

        /**
         * Creates a {@link LoginConfig} instance from the internal data.
         */
        @NonNull
        public LoginConfig toLoginConfig()
        {
            // Only the project id and client id go into the LoginConfig; the locale is handed to
            // XLogin when the widget opens, and openMode is read by startWidgetOnActivity.
            return AuthUtilsPrivonor.makeLoginConfig(this.getLoginUuid(), this.getOAuth2ClientId());
        }

        /**
         * Creates a copy of the internal data with the new locale value.
         *
         * @param locale A new locale value.
         */
        @NonNull
        public Args withLocale(@Nullable final LocaleInfo locale)
        {
            return new Args(this.getLoginUuid(), this.getOAuth2ClientId(), locale, this.getOpenMode());
        }

        /**
         * Creates a copy of the internal data with the new login uuid value.
         *
         * @param loginUuid A new login uuid value.
         */
        @NonNull
        public Args withLoginUuid(@NonNull final LoginUuid loginUuid)
        {
            return new Args(loginUuid, this.getOAuth2ClientId(), this.getLocale(), this.getOpenMode());
        }

        /**
         * Creates a copy of the internal data with the new OAuth2 client id value.
         *
         * @param oauth2ClientId A new OAuth2 client id value.
         */
        @NonNull
        public Args withOAuth2ClientId(@NonNull final OAuth2ClientId oauth2ClientId)
        {
            return new Args(this.getLoginUuid(), oauth2ClientId, this.getLocale(), this.getOpenMode());
        }

        /**
         * Creates a copy of the internal data with the new open mode.
         *
         * @param openMode A new open mode.
         */
        @NonNull
        public Args withOpenMode(@NonNull final OpenMode openMode)
        {
            return new Args(this.getLoginUuid(), this.getOAuth2ClientId(), this.getLocale(), openMode);
        }
    }

    /**
     * Configures the widget opening mode constraints.
     */
    public enum OpenMode
    {
        /**
         * The widget should only use silent login.
         */
        Silent,
        /**
         * The widget should use either silent login if possible, or an interactive one.
         */
        SilentWithInteractiveFallback,
        /**
         * The widget should only be opened in the interactive mode.
         */
        Interactive
    }

    /**
     * Runs performTokenRefresh on the main thread, routes its error side through refreshFallback,
     * and posts the final outcome to callback. For example, with tryFallbackToInteractive true and
     * no refresh token in loginInfo, the refresh fails at once and startInternal opens the widget
     * according to args.getOpenMode(); with it false, that same error reaches callback.
     */
    @AnyThread
    public static void refreshToken(
        @NonNull final LoginInfo loginInfo,
        @NonNull final Context context,
        @NonNull final Args args,
        final boolean tryFallbackToInteractive,
        @NonNull final Consumer<Either<Error, LoginInfo>> callback
    )
    {
        final CompletableFuture<Either<Error, LoginInfo>> future = new CompletableFuture<>();

        MainThreadScheduler.schedule(() -> LoginPrivonorWidget.performTokenRefresh(loginInfo, context, args, future));

        FutureUtils.ifCompleted(
            FutureUtils.flatMapLeft(future, error -> LoginPrivonorWidget.refreshFallback(tryFallbackToInteractive, context, args, error)),
            eitherResult -> LoginPrivonorWidget.deliverRefreshResultOnMain(callback, eitherResult)
        );
    }

    /**
     * Unlike startInternal, the result is not returned; it is handed to callback through a
     * main-thread post.
     */
    @AnyThread
    public static void start(
        @NonNull final Context context,
        @NonNull final Args args,
        @NonNull final Consumer<Either<Error, LoginInfo>> callback
    )
    {
        FutureUtils.ifCompleted(
            LoginPrivonorWidget.startInternal(context, args),
            eitherResult -> LoginPrivonorWidget.deliverStartResultOnMain(callback, eitherResult)
        );
    }

    /**
     * Returns the future without attaching a callback, which lets refreshFallback splice a widget
     * login into the refresh chain. The future is completed later on the main thread by
     * startWidgetOnActivity or by the XLogin and proxy callbacks it registers.
     */
    @NonNull
    @AnyThread
    public static CompletableFuture<Either<Error, LoginInfo>> startInternal(
        @NonNull final Context context,
        @NonNull final Args args
    )
    {
        final CompletableFuture<Either<Error, LoginInfo>> future = new CompletableFuture<>();

        MainThreadScheduler.schedule(() -> LoginPrivonorWidget.startWidgetOnActivity(context, args, future));

        return future;
    }

    /**
     * Keeps both branches future-valued so the chain has a single shape: either a fresh widget
     * login or an already-completed future carrying the unchanged refresh error.
     */
    @NonNull
    private static CompletableFuture<Either<Error, LoginInfo>> refreshFallback(final boolean tryFallbackToInteractive, final Context context, final Args args, final Error error)
    {
        if (tryFallbackToInteractive)
        {
            return startInternal(context, args);
        }
        else
        {
            return FutureUtils.completedAsLeft(error);
        }
    }

    /**
     * Runs inside the posted runnable, so callback executes on the main thread after the current
     * main-thread task finishes, even when the future completed on the main thread.
     */
    private static void acceptRefreshResult(
        final Consumer<Either<Error, LoginInfo>> callback,
        final Either<Error, LoginInfo> eitherResult
    )
    {
        callback.accept(eitherResult);
    }

    private static void scheduleRefreshResult(
        final Consumer<Either<Error, LoginInfo>> callback,
        final Either<Error, LoginInfo> eitherResult
    )
    {
        MainThreadScheduler.schedule(() -> acceptRefreshResult(callback, eitherResult));
    }

    /**
     * Start-path counterpart of acceptRefreshResult, with the same deferred main-thread delivery
     * through scheduleStartResult.
     */
    private static void acceptStartResult(
        final Consumer<Either<Error, LoginInfo>> callback,
        final Either<Error, LoginInfo> eitherResult
    )
    {
        callback.accept(eitherResult);
    }

    private static void scheduleStartResult(
        final Consumer<Either<Error, LoginInfo>> callback,
        final Either<Error, LoginInfo> eitherResult
    )
    {
        MainThreadScheduler.schedule(() -> acceptStartResult(callback, eitherResult));
    }

    /**
     * Log sink passed to StartStopWatch.stop for the XLogin initialization step of start.
     */
    private static void logStartDebug(final String message)
    {
        Logger.debug(message);
    }

    /**
     * Expects to run on the main thread, as scheduled by refreshToken. Without a refresh token the
     * future fails immediately, and XLogin is neither initialized nor given token data.
     */
    private static void performTokenRefresh(final LoginInfo loginInfo, final Context context, final Args args, final CompletableFuture<Either<Error, LoginInfo>> future)
    {
        final Optional<String> refreshToken = loginInfo.getRefreshToken();

        if (refreshToken.isPresent())
        {
            final StartStopWatch watch = new StartStopWatch();

            try
            {
                // XLogin must be initialized with this project's config before setTokenData and
                // canRefreshToken are called on it.
                XLogin.init(context, args.toLoginConfig());

                watch.stop(false, "[RefreshToken] Initialized XLogin", LoginPrivonorWidget::logDebug);

                // A missing expiry time falls back to the current time, so the token is handed to
                // XLogin as expiring now.
                final Date expiryTime = loginInfo.getTokenExpiryTime().orElseGet(Date::new);

                Logger.debug(String.format(Locale.getDefault(), "[RefreshToken] Updating token data (expiryTime=%s)", expiryTime));

                // XLogin takes the expiry in whole seconds: a Date of 90,500 ms becomes 90, and
                // makeLoginInfo later reads it back through toDate as 90,000 ms.
                XLogin.setTokenData(loginInfo.getToken().getToken(), refreshToken.get(), expiryTime.getTime() / 1000);

                // Checked after setTokenData, so the answer reflects the token data just supplied.
                if (XLogin.canRefreshToken())
                {
                    XLogin.refreshToken(new RefreshTokenCallback() {
                        @Override
                        public void onError(@Nullable final Throwable exception, @Nullable final String message)
                        {
                            // A null message is formatted as the text null; the throwable,
                            // possibly null, is passed to Error.forThrowable together with that
                            // text.
                            final Error baseError = Error.forThrowable(String.format(Locale.getDefault(), "Received a failure callback from Privonor:\n%s", message), exception);
                            final Error error = baseError.withPrefix("[RefreshToken]");
                            Logger.error(error);
                            FutureUtils.completeAsLeft(future, error);
                        }

                        @Override
                        public void onSuccess()
                        {
                            Logger.debug("[RefreshToken] Received a success callback from Privonor");
                            // The result is rebuilt from XLogin's current token, refresh token and
                            // expiry rather than from loginInfo, so the refreshed values reach the
                            // caller.
                            future.complete(LoginPrivonorWidget.makeResultForCurrentToken());
                        }
                    });
                }
                else
                {
                    // Reached when XLogin reports it cannot refresh with the supplied data, even
                    // though a refresh token string was present.
                    FutureUtils.completeAsError(future, "The login token cannot be refreshed due to the invalid refresh data");
                }
            }
            catch (final Exception exception)
            {
                // Exceptions thrown synchronously by init, setTokenData or the refresh request
                // become a failed future instead of escaping the posted runnable.
                Logger.errorD("Failed to refresh the login token", exception);
                FutureUtils.completeAsError(future, "Failed to refresh the login token", exception);
            }
        }
        else
        {
            FutureUtils.completeAsError(future, "A valid refresh token is required to be able to refresh the login token");
        }
    }

    private static void logDebug(final String message)
    {
        Logger.debug(message);
    }

    /**
     * Reads the companion values from XLogin's global state. The refresh token is included only
     * when XLogin reports it can refresh, and the expiry is null when XLogin has none.
     */
    @NonNull
    private static LoginInfo makeLoginInfo(@NonNull final AuthToken authToken)
    {
        return new LoginInfo(
            authToken,
            XLogin.canRefreshToken() ? XLogin.getRefreshToken() : null,
            Optional.ofNullable(XLogin.getTokenExpireTime()).map(LoginPrivonorWidget::toDate).orElse(null)
        );
    }

    /**
     * Converts XLogin's seconds to milliseconds, for example 90 becomes 90,000; it is only reached
     * through Optional.map, so timestamp is never null here.
     */
    private static Date toDate(final Long timestamp)
    {
        return new Date(timestamp * 1000);
    }

    /**
     * Expects to run on the main thread, as scheduled by startInternal. The context must be an
     * Activity because it launches ProxyActivity and later receives finishAuthWithPrivonorWidget;
     * any other context fails the future at once.
     */
    private static void startWidgetOnActivity(final Context context, final Args args, final CompletableFuture<Either<Error, LoginInfo>> future)
    {
        final StartStopWatch watch = new StartStopWatch();

        if (context instanceof Activity)
        {
            try
            {
                final Activity activity = (Activity) context;

                XLogin.init(context, args.toLoginConfig());

                watch.stop(false, "Initialized XLogin", LoginPrivonorWidget::logStartDebug);

                // Stays true for OpenMode.Interactive, which skips the silent check and goes
                // straight to the widget.
                boolean checkIfActivityCanBeOpenedDespiteOpenMode = true;

                if (args.getOpenMode() == OpenMode.Silent || args.getOpenMode() == OpenMode.SilentWithInteractiveFallback)
                {
                    // Traced per mode: Silent or SilentWithInteractiveFallback with a current
                    // token completes the future with it and sets false. Silent without a token
                    // fails the future and sets false. SilentWithInteractiveFallback without a
                    // token sets true, so the widget opens.
                    checkIfActivityCanBeOpenedDespiteOpenMode = makeResultForCurrentToken().asRight().map(loginInfo -> {
                        FutureUtils.completeAsRight(future, loginInfo);
                        return false;
                    }).orElseGet(
                        () -> {
                            if (args.getOpenMode() == OpenMode.SilentWithInteractiveFallback)
                            {
                                return true;
                            }
                            else
                            {
                                FutureUtils.completeAsError(future, "Were unable to login silently as no valid login information was present");
                                return false;
                            }
                        }
                    );
                }

                if (checkIfActivityCanBeOpenedDespiteOpenMode)
                {
                    // ProxyActivity supplies the Activity that hosts the XLogin widget; its
                    // listener drives the rest of the flow, and the future is completed only from
                    // there.
                    ProxyActivity.open(
                        activity,
                        new ProxyActivity.IListener()
                        {
                            @Override
                            public void onProxyActivityOpened(@NonNull final Activity proxyActivity)
                            {
                                // The same watch is stopped at each stage, so every log entry
                                // marks one step of the flow.
                                watch.stop(false, "Opened a proxy activity for authentication widget", LoginPrivonorWidget::logProxyOpenedDebug);

                                // LocaleInfo is converted with its toString; a missing locale
                                // reaches XLogin as null.
                                final String locale = Optional.ofNullable(args.getLocale()).map(LocaleInfo::toString).orElse(null);

                                XLogin.startAuthWithPrivonorWidget(proxyActivity, new StartPrivonorWidgetAuthCallback() {
                                    @Override
                                    public void onAuthStarted()
                                    {
                                        // Opening the widget does not complete the future; the
                                        // outcome arrives later through onProxyActivityClosed or
                                        // onError.
                                        Logger.verbose("Authentication widget has been successfully opened.");
                                        watch.stop(false, "Opened an authentication widget", LoginPrivonorWidget::logAuthStartedDebug);
                                    }

                                    @Override
                                    public void onError(@Nullable final Throwable exception, @Nullable final String code)
                                    {
                                        // A null code appears as (null) in the message, and the
                                        // throwable is attached to the error.
                                        FutureUtils.completeAsError(future, String.format(Locale.getDefault(), "Failed to open authentication widget (%s)", code), exception);
                                    }
                                }, locale);
                            }

                            @Override
                            public void onProxyActivityClosed(@Nullable final ProxyActivity.Result result)
                            {
                                watch.stop(false, "Closed the authentication widget's proxy activity", LoginPrivonorWidget::logProxyClosedDebug);

                                // A null result means the proxy closed without an activity result,
                                // which is treated as a failure rather than a cancellation.
                                if (result != null)
                                {
                                    // Completion goes to the launching activity, since the proxy
                                    // activity has already closed; the request code, result code
                                    // and data come from the proxy's captured result.
                                    XLogin.finishAuthWithPrivonorWidget(activity, result.getRequestCode(), result.getCode(), result.getData(), new FinishPrivonorWidgetAuthCallback() {
                                        @Override
                                        public void onAuthSuccess()
                                        {
                                            Logger.verbose("Authentication using the widget has been successful.");
                                            watch.stop(false, "Authentication widget succeeded", LoginPrivonorWidget::logAuthSuccessDebug);
                                            // As in the silent path, the LoginInfo is read from
                                            // XLogin's current token rather than from anything the
                                            // widget callback carries.
                                            future.complete(LoginPrivonorWidget.makeResultForCurrentToken());
                                        }

                                        @Override
                                        public void onAuthCancelled()
                                        {
                                            Logger.verbose("Authentication via the widget has been canceled.");
                                            watch.stop(false, "Authentication widget cancelled", LoginPrivonorWidget::logAuthCancelledDebug);
                                            // Cancellation fails the future like any other error,
                                            // so callers and the refresh fallback both see it as a
                                            // Left.
                                            FutureUtils.completeAsError(future, "Authentication using the widget has been canceled.");
                                        }

                                        @Override
                                        public void onAuthError(@Nullable final Throwable exception, @Nullable final String code)
                                        {
                                            watch.stop(false, "Authentication widget failed", LoginPrivonorWidget::logAuthErrorDebug);
                                            FutureUtils.completeAsError(future, String.format(Locale.getDefault(), "Authentication using the widget has failed (%s).", code), exception);
                                        }
                                    });
                                }
                                else
                                {
                                    FutureUtils.completeAsError(future, "Privonor Login activity closed unexpectedly.");
                                }
                            }
                        }
                    );
                }
            }
            catch (final Exception exception)
            {
                // Covers any exception raised while this try block runs, including those from
                // init, the silent check and ProxyActivity.open.
                Logger.errorD("Failed to start a proxy activity for the authentication widget.", exception);
                FutureUtils.completeAsError(future, "Failed to start a proxy activity for the authentication widget.", exception);
            }
        }
        else
        {
            Logger.errorD("Failed to open the authentication widget due to the passed context not being a valid activity.");
            FutureUtils.completeAsError(future, "Failed to open the authentication widget due to the passed context not being a valid activity.");
        }
    }

    /**
     * Each log helper from here on is a separate sink for one watch.stop stage and only forwards
     * to Logger.debug.
     */
    private static void logAuthSuccessDebug(final String message)
    {
        Logger.debug(message);
    }

    private static void logAuthErrorDebug(final String message)
    {
        Logger.debug(message);
    }

    private static void logAuthCancelledDebug(final String message)
    {
        Logger.debug(message);
    }

    private static void logAuthStartedDebug(final String message)
    {
        Logger.debug(message);
    }

    private static void logProxyOpenedDebug(final String message)
    {
        Logger.debug(message);
    }

    private static void logProxyClosedDebug(final String message)
    {
        Logger.debug(message);
    }

    /**
     * An error from AuthUtilsPrivonor passes through unchanged; a current AuthToken is expanded
     * into LoginInfo with XLogin's refresh token and expiry.
     */
    @NonNull
    private static Either<Error, LoginInfo> makeResultForCurrentToken()
    {
        return AuthUtilsPrivonor.getCurrentAuthToken().mapRight(LoginPrivonorWidget::makeLoginInfo);
    }

    /**
     * Thin wrapper used as the ifCompleted handler in start; the post itself happens in
     * scheduleStartResult.
     */
    private static void deliverStartResultOnMain(final Consumer<Either<Error, LoginInfo>> callback, final Either<Error, LoginInfo> value)
    {
        scheduleStartResult(callback, value);
    }

    private static void deliverRefreshResultOnMain(final Consumer<Either<Error, LoginInfo>> callback, final Either<Error, LoginInfo> value)
    {
        scheduleRefreshResult(callback, value);
    }
}
