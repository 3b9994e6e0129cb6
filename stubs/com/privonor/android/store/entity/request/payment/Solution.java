// Stand-in for the Privonor Store SDK's Solution (order request entity): the payment solution asked for.
package com.privonor.android.store.entity.request.payment;

public abstract class Solution {
    private Solution() {}

    public static final class BuyButton extends Solution {
        public static final BuyButton INSTANCE = new BuyButton();

        private BuyButton() {}
    }
}
