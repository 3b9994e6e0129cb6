/*
 * Runs one of eight static checks on the tested value, chosen by the selector, and returns the
 * check's result unchanged, so an instance can stand wherever a Predicate filters values. Five
 * branches expect a String, one expects an order status, one an invoice, and the default a
 * NonEmptyString.
 */
package com.privonor.android.mobile;

import com.privonor.android.store.entity.response.order.OrderResponse;

import java.util.function.Predicate;

public final class ValidationPredicate implements Predicate {
    public final int selector;

    public ValidationPredicate(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean test(Object obj) {
        // A value of the wrong type throws ClassCastException instead of testing false.
        switch (this.selector) {
            case 0: {
                return AuthUtilsPrivonor.isValidValue((String) obj);
            }
            case 1: {
                return BillingClientImplPrivonor.isValidOrderStatus((OrderResponse.Status) obj);
            }
            case 2: {
                return BillingClientImplPrivonor.isInvoicePaid((Server.OrderStatusInfo.Invoice) obj);
            }
            case 3: {
                return ExternalTransactionAddress.isNotEmpty((String) obj);
            }
            case 4: {
                return ExternalTransactionId.isValidId((String) obj);
            }
            case 5: {
                return ExternalTransactionPrice.isValidPrice((String) obj);
            }
            case 6: {
                return ExternalTransactionToken.isValidToken((String) obj);
            }
            // Selectors above 6 or below 0 end up here.
            default: {
                return MiscUtils.endsWithSymbol((NonEmptyString) obj);
            }
        }
    }
}
