package com.privonor.android.mobile;

/**
 * The connection state of a billing client, as its toString names it in messages.
 */
public interface IBillingConnectionState {
}
