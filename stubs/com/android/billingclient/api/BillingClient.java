// Stand-in for the Google Play Billing Library's BillingClient, which no registry here serves.
// No store stands behind it: every billing flow answers unpaid, with no purchase, unless a test
// has called answerBoughtForTest(true).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static boolean answerBought;
    private final PurchasesUpdatedListener listener;
    private boolean connected;

    /** For tests only: whether the next billing flows answer the product asked for as bought. */
    public static void answerBoughtForTest(boolean bought) {
        answerBought = bought;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        // Setup ends within this call here, while the library reports it later.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        BillingResult result = new BillingResult(answerBought ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        // Purchases are reported before this returns, with no purchase screen.
        listener.onPurchasesUpdated(result, answerBought ? Collections.singletonList(new Purchase(params.getSku())) : null);
        return result;
    }

    public void endConnection() {
        connected = false;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
