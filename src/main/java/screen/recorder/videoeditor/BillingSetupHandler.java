/*
 * Reacts to the end of in-app billing setup. On failure it only logs the result; on success it
 * asks the activity's billing helper to query purchases, passing the activity's navigationListener
 * to receive them, and then logs that setup went well.
 */
package screen.recorder.videoeditor;

import android.util.Log;

import screen.recorder.videoeditor.BillingResult;
import screen.recorder.videoeditor.SetupListener;

class BillingSetupHandler implements SetupListener {
    final MainActivity activity;

    BillingSetupHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            Log.d("MainActivity", "In-app Billing setup failed: " + result);
        } else {
            // Billing is set up, continue with the query
            activity.billingHelper.queryPurchases(activity.navigationListener);
            Log.d("MainActivity", "In-app Billing is set up OK");
        }
    }
}
