package screen.recorder.videoeditor;

import com.rec.screen.billing.BillingCallback;

public interface PurchaseListener extends BillingCallback {
    public void onPurchaseFinished(BillingResult result, Purchase purchase);
}
