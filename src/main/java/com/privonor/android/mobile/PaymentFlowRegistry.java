package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

/**
 * Payment flows open in this process, by nonce. The order flow registers its pay token TAGGED (the
 * redirect carries it back as __xrn), the token flow a fresh random nonce NON_TAGGED; each is
 * unregistered when its proxy activity closes or fails to open. PaymentRedirectActivity asks whether
 * any flow is active, and whether this process has run one at all (isProcessAlive: after a process
 * restart the registry starts empty and never registered).
 */
final class PaymentFlowRegistry {
    enum NonceType {
        TAGGED,
        NON_TAGGED
    }

    private static final Map<String, NonceType> ACTIVE = new HashMap<>();
    private static boolean everRegistered;

    private PaymentFlowRegistry() {
    }

    public static synchronized void registerPayment(@NonNull String nonce, @NonNull NonceType type) {
        ACTIVE.put(nonce, type);
        everRegistered = true;
    }

    public static synchronized void unregisterPayment(@NonNull String nonce) {
        ACTIVE.remove(nonce);
    }

    public static synchronized boolean isPaymentFlowActive() {
        return !ACTIVE.isEmpty();
    }

    public static synchronized boolean containsTaggedActivePayment(@NonNull String nonce) {
        return ACTIVE.get(nonce) == NonceType.TAGGED;
    }

    public static synchronized boolean hasNonTaggedActivePayments() {
        return ACTIVE.containsValue(NonceType.NON_TAGGED);
    }

    public static synchronized boolean isProcessAlive() {
        return everRegistered;
    }
}
