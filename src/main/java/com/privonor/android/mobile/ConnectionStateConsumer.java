/*
 * Passes connection updates to BillingClientImplPrivonor together with the captured client and
 * state listener; index 0 expects a connection state object and any other index expects an
 * Optional.
 */
package com.privonor.android.mobile;

import java.util.Optional;
import java.util.function.Consumer;

/** Handles connection updates for the captured client and state listener. */
public final class ConnectionStateConsumer implements Consumer {
    public final int caseIndex;
    public final BillingClientImplPrivonor privonor;
    public final BillingClientStateListener listener;

    public ConnectionStateConsumer(BillingClientImplPrivonor privonor, BillingClientStateListener listener, int caseIndex) {
        this.caseIndex = caseIndex;
        this.privonor = privonor;
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        // A value whose type does not match the chosen case fails the cast with ClassCastException
        // before the handler runs.
        switch (caseIndex) {
            case 0: BillingClientImplPrivonor.onConnectionState(privonor, listener, (IBillingConnectionStatePrivonor) value); return;
            default: BillingClientImplPrivonor.onConnectionOptional(privonor, listener, (Optional) value); return;
        }
    }
}
