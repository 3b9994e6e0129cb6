/*
 * An error value made of a message and an optional cause, used as the left side of Either results.
 * The factories either format a message or wrap a throwable. toString joins the message with the
 * cause's message, and that text also becomes the debug message of a BillingResult. withPrefix
 * returns a new Error rather than changing this one.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Error {
    @NonNull
    public String message;
    @Nullable
    public Throwable throwable;

    public Error(@NonNull String message, @Nullable Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    @NonNull
    public static Error forMessage(@NonNull String message) {
        return new Error(message, null);
    }

    /**
     * The same shared instance is returned on every call; the holder class creates it on first
     * access.
     */
    public static Error forNotImplemented() {
        return NotImplementedInstanceHolder.instance;
    }

    @NonNull
    public static Error forThrowable(@NonNull String message, @Nullable Throwable throwable) {
        return new Error(message, throwable);
    }

    @NonNull
    public static Error of(@NonNull String format, Object... args) {
        return forMessage(StringUtils.format(format, args));
    }

    @NonNull
    public static Error of(@NonNull Throwable throwable) {
        // The throwable's toString becomes the message and the throwable itself is not kept, so
        // toString adds no parenthesised part.
        return forMessage(throwable.toString());
    }

    @NonNull
    public static Error of(@Nullable Throwable throwable, @NonNull String format, Object... args) {
        return forThrowable(StringUtils.format(format, args), throwable);
    }

    @NonNull
    public BillingResult toBillingResult() {
        return toBillingResult(BillingClient.BillingResponseCode.ERROR);
    }

    @NonNull
    public BillingResult toBillingResult(@BillingClient.BillingResponseCode int responseCode) {
        // The result text is toString(), so it includes the cause's message when one is present.
        return BillingResult.create(responseCode, toString());
    }

    @NonNull
    @Override
    public String toString() {
        @NonNull String throwableMessagePortion;

        // Example: message "Load failed" with a cause whose message is "timeout" gives "Load
        // failed (timeout)". With no cause the message stands alone, and a cause whose
        // getMessage() returns null contributes " (null)".
        if (throwable != null) {
            throwableMessagePortion = " (" + throwable.getMessage() + ")";
        } else {
            throwableMessagePortion = "";
        }

        return StringUtils.format(
                "%s%s",
                message,
                throwableMessagePortion
        );
    }

    @NonNull
    public Error withPrefix(@NonNull String prefix) {
        // The prefix is joined with no separator, so it must carry its own, as in "Billing: ". The
        // cause is kept.
        return new Error(new StringBuilder(prefix).append(message).toString(), throwable);
    }

    public static final class NotImplementedInstanceHolder {
        @NonNull
        public static final Error instance = forMessage("Not implemented");

        private NotImplementedInstanceHolder() {}
    }
}
