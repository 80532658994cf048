// Stand-in for the Google Play Billing Library's Purchase: the stand-in client makes one only for
// a product that a test has it answer as bought.
package com.android.billingclient.api;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        // This is always PURCHASED here, while the library can report PENDING.
        return PurchaseState.PURCHASED;
    }
}
