// Stand-in for Google Play in-app billing (a service, not rebuilt here). It answers unpaid: setup succeeds,
// the inventory holds no purchase and a purchase fails, unless a test has called setNextPurchaseResponse.
package com.rec.screen.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import screen.recorder.videoeditor.BillingResult;
import screen.recorder.videoeditor.Inventory;
import screen.recorder.videoeditor.NavigationListener;
import screen.recorder.videoeditor.Purchase;
import screen.recorder.videoeditor.SetupListener;

public class BillingHelper {
    public static final int RESPONSE_USER_CANCELED = 1;

    private int nextPurchaseResponse = RESPONSE_USER_CANCELED;

    public BillingHelper(Context context) {
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(0, "Setup successful."));
    }

    public void queryPurchases(NavigationListener listener) {
        listener.onInventoryReady(new BillingResult(0, "Inventory refresh successful."), new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, BillingCallback callback, String payload) {
        BillingResult result = new BillingResult(nextPurchaseResponse, "Purchase of " + sku + ": response " + nextPurchaseResponse);
        nextPurchaseResponse = RESPONSE_USER_CANCELED;
        Log.d("BillingHelper", result.getMessage());
        callback.onPurchaseFinished(result, result.isSuccess() ? new Purchase(sku, payload) : null);
    }

    /** For tests only: the response of the next purchase (0 bought, 7 already owned). */
    public void setNextPurchaseResponse(int response) {
        nextPurchaseResponse = response;
    }
}
