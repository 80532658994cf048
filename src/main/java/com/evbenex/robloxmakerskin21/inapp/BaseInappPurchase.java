/*
 * The constructor builds a billing client with this object as both purchase listener and
 * connection listener, and starts connecting at once. paymentInapp launches a flow for one
 * product, and onPurchasesUpdated writes each PURCHASED result to preferences. After onDestroy
 * ends the connection, the BillingClient here returns SERVICE_DISCONNECTED from launchBillingFlow
 * without calling back, so nothing more is stored.
 */
package com.evbenex.robloxmakerskin21.inapp;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Buys the app's products through Play Billing. Slots 0, 1 and 2 are iap.rblox.1, .2 and .3; a
 * product that comes back bought is stored through MySharedPre under its id.
 */
public class BaseInappPurchase implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String[] PRODUCT_IDS = {"iap.rblox.1", "iap.rblox.2", "iap.rblox.3"};
    private final Activity activity;
    private final BillingClient billingClient;

    public BaseInappPurchase(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    /**
     * The slot must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException before a
     * flow is launched, and the BillingResult that launchBillingFlow returns is not read.
     */
    public void paymentInapp(int slot) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(PRODUCT_IDS[slot])
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.launchBillingFlow(activity, params);
    }

    public void onDestroy() {
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled flow (USER_CANCELED with a null list) or any other non-OK code stores
        // nothing, and the loop skips purchases in any state but PURCHASED.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The key is the id the purchase reports, such as iap.rblox.3, not the slot, so it
                // matches the ids that readers of MySharedPre look up.
                MySharedPre.setPurchaseItemValueToPref(activity, purchase.getSku(), true);
            }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

    }

    @Override
    public void onBillingServiceDisconnected() {

    }
}
