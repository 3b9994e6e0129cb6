/*
 * Turns one of many argument-free static calls into a Supplier chosen by number, holding no state
 * but that number. Types 0 to 27 each name one method across the authentication, billing, token
 * decoding and utility classes. Any other number leaves the switch and returns
 * WebUtils.notActivityError(). Each get() invokes its method afresh rather than returning a stored
 * result.
 */
package com.privonor.android.mobile;

import java.util.function.Supplier;

public final class StaticGetSupplier implements Supplier {
    // Selects which static supplier get() forwards to.
    public final int type;

    public StaticGetSupplier(int type) {
        this.type = type;
    }

    @Override
    public Object get() {

        // The switch has no default and every case returns, so only numbers outside 0..27 reach
        // the line after it. Example: new StaticGetSupplier(21).get() returns
        // FutureUtils.emptyOptionalFuture(), while type 28 or -1 returns
        // WebUtils.notActivityError().
        switch (type) {
            case 27:
                return Server.invalidSocialCodeError();
            case 26:
                return PaymentFlowRegistry.hasNonTaggedActivePayments();
            case 25:
                return OptionalUtils.alwaysFalse();
            case 24:
                return MiscUtils.inAppType();
            case 23:
                return HashUtils.emptyListOptional();
            case 22:
                return GooglePlayBillingClientReflector.notLinkedError();
            case 21:
                return FutureUtils.emptyOptionalFuture();
            case 20:
                return ExternalTransactionToken.createDefault();
            case 19:
                return ExternalTransactionId.createDefault();
            case 18:
                return DecodedPurchaseTokenPrivonor.emptySkuError();
            case 17:
                return DecodedPurchaseTokenGooglePlay.missingPayloadError();
            case 16:
                return DecodedPurchaseTokenGooglePlay.emptyTokenError();
            case 15:
                return DecodedPurchaseToken.emptyResult();
            case 14:
                return DecodedPurchaseToken.missingSkuError();
            case 13:
                return BillingClientImplPrivonor.Step2.rightEmptyOptional();
            case 12:
                return BillingClientImplPrivonor.defaultOrderDescription();
            case 11:
                return BillingClientImplPrivonor.supplyFallbackResult();
            case 10:
                return BillingClientImplPrivonor.getBrowserType();
            case 9:
                return BillingClientImplPrivonor.supplyDefaultResult();
            case 8:
                return BillingClientImplPrivonor.supplyEmptyResult();
            case 7:
                return BillingClientImplPrivonor.validateEmptyEither();
            case 6:
                return BillingClientImplPrivonor.consumeFuture();
            case 5:
                return BillingClientImplPrivonor.authenticateListenerResult();
            case 4:
                return BillingClientGooglePlayFactory.terminateRetryAsync();
            case 3:
                return BillingClientFactory.fallbackClientResult();
            case 2:
                return BillingClientFactory.defaultClientResult();
            case 1:
                return AuthenticatorPrivonorWithJWT.missingJwtError();
            case 0:
                return AuthUtilsPrivonor.defaultResult();
        }

        return WebUtils.notActivityError();
    }

}
