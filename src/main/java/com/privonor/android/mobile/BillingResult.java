/*
 * Pairs a billing response code with a debug message and answers whether the code counts as
 * success. Instances come from the Builder, either directly or through the create overloads, which
 * all end in the two-argument create. Success means the code is in SUCCESSFUL_RESPONSE_CODES,
 * tested through isAnyOf.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.Strings;
import unnamed.ResponseCodeMatcher;

/**
 * The result of a billing request: its response code and debug message.
 */
@AnyThread
public final class BillingResult {

    @NonNull
    private static final List<Integer> RECOVERABLE_RESPONSE_CODES;
    /**
     * Holds only code 0, so isSuccessful is true exactly when the response code is 0.
     */
    @NonNull
    private static final List<Integer> SUCCESSFUL_RESPONSE_CODES;
    @BillingClient.BillingResponseCode
    private final int responseCode;
    @NonNull
    private final String debugMessage;

    private BillingResult(@BillingClient.BillingResponseCode int responseCode, @NonNull String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public BillingResult(int responseCode, String debugMessage, int unused) {
        this(responseCode, debugMessage);
    }

    /**
     * Static bridge to isEqualTo; responseCode must be non-null, since it is unboxed.
     */
    public static boolean matchesResponseCode(BillingResult billingResult, Integer responseCode) {
        return billingResult.isEqualTo(responseCode);
    }

    @NonNull
    public static BillingResult create(@BillingClient.BillingResponseCode int responseCode, @NonNull String debugMessage) {
        return newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private boolean isEqualTo(Integer code) {
        return code.intValue() == getResponseCode();
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder(0);
    }

    @NonNull
    public String getDebugMessage() {
        return this.debugMessage;
    }

    @BillingClient.BillingResponseCode
    public int getResponseCode() {
        return this.responseCode;
    }

    @NonNull
    public static BillingResult create(@BillingClient.BillingResponseCode int responseCode, @NonNull String debugMessage, @Nullable Throwable cause) {
        // A non-null throwable is appended after a colon and newline using its toString; for
        // example, create(6, "Failed", ex) gives "Failed:\n" followed by ex. A single Throwable
        // argument selects this overload over the varargs one.
        return create(responseCode, debugMessage + (cause != null ? ":\n" + cause : ""));
    }

    @AnyThread
    public boolean isAnyOf(@NonNull List<Integer> list) {
        return list.stream().anyMatch(new ResponseCodeMatcher(this, 0));
    }

    @NonNull
    public static BillingResult create(@BillingClient.BillingResponseCode int responseCode, @NonNull String format, Object... args) {
        // Formats with the device's default locale; a pattern that doesn't match args throws from
        // String.format.
        return create(responseCode, String.format(Locale.getDefault(), format, args));
    }

    @NonNull
    public static BillingResult forWrongState(@NonNull String purchaseOperation, @NonNull String operationAttemptDescription, @NonNull IBillingConnectionState currentConnectionState) {
        // Always uses response code 6, with a message built by MiscUtils from the operation name
        // plus a fixed failure prefix, the attempt description and the current connection state.
        return create(BillingClient.BillingResponseCode.ERROR, MiscUtils.buildWrongConnectionStateErrorMessage(Strings.append(purchaseOperation, ": Failed due to the"), operationAttemptDescription, currentConnectionState));
    }

    @AnyThread
    public boolean isRecoverable() {
        // Defined as the negation of isSuccessful, so every code other than 0 counts as
        // recoverable.
        return !isSuccessful();
    }

    @AnyThread
    public boolean isSuccessful() {
        return isAnyOf(SUCCESSFUL_RESPONSE_CODES);
    }

    static {
        RECOVERABLE_RESPONSE_CODES = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(-1, 12)));
        SUCCESSFUL_RESPONSE_CODES = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(0)));
    }

    @Override
    @NonNull
    public String toString() {
        return "Response Code: " + ResponseCode.fromResponseCode(this.responseCode).toString() + ", Debug Message: " + this.debugMessage;
    }

    public static final class Builder {

        private String debugMessage;
        @BillingClient.BillingResponseCode
        private int responseCode;

        private Builder() {
            // The debug message starts as "" and the code as the int default 0, so a builder with
            // nothing set builds a successful result.
            this.debugMessage = "";
        }

        public Builder(int unused) {
            this();
        }

        @NonNull
        public BillingResult build() {
            return new BillingResult(this.responseCode, this.debugMessage, 0);
        }

        @NonNull
        public Builder setDebugMessage(@NonNull String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        @NonNull
        public Builder setResponseCode(@BillingClient.BillingResponseCode int responseCode) {
            this.responseCode = responseCode;
            return this;
        }
    }
}
