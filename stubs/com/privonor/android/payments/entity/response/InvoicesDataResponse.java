// Stand-in for the Privonor Payments SDK's InvoicesDataResponse: the invoice statuses the payment
// status endpoint numbers from 1 in this order.
package com.privonor.android.payments.entity.response;

public final class InvoicesDataResponse {
    private InvoicesDataResponse() {}

    public enum Status {
        CREATED,
        PROCESSING,
        DONE,
        CANCELED,
        ERROR;

        /** Whether the payment ended (paid or failed); CANCELED is told apart by its callers. */
        public boolean isFinishedStatus() {
            return this == DONE || this == ERROR;
        }
    }
}
