/*
 * Forwards a validation outcome to the captured listener through BillingClientImplPrivonor: index
 * 0 expects a BillingResult for notifyValidateBillingResult and any other index expects a String
 * for notifyValidateMessage, and any other type throws ClassCastException.
 */
package com.privonor.android.mobile;

import java.util.function.Consumer;

/** Reports a validation outcome to the captured listener. */
public final class ValidateResultConsumer implements Consumer {
    public final int caseIndex;
    public final ValidateResponseListener listener;

    public ValidateResultConsumer(ValidateResponseListener listener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.listener = listener;
    }

    @Override
    public void accept(Object result) {
        switch (caseIndex) {
            case 0: BillingClientImplPrivonor.notifyValidateBillingResult(listener, (BillingResult) result); return;
            default: BillingClientImplPrivonor.notifyValidateMessage(listener, (String) result); return;
        }
    }
}
