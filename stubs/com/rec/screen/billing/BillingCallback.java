// Stand-in for Google Play in-app billing (a service, not rebuilt here): the callback the billing helper
// reports a finished purchase to.
package com.rec.screen.billing;

import screen.recorder.videoeditor.BillingResult;
import screen.recorder.videoeditor.Purchase;

public interface BillingCallback {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
