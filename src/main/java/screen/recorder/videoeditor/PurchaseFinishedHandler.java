/*
 * Handles the end of a purchase flow. It marks the app as premium in memory and under the
 * "premium" key in shared preferences, either when a pro_version purchase succeeds or when the
 * store answers that the item is already owned.
 */
package screen.recorder.videoeditor;

import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import screen.recorder.videoeditor.BillingResult;
import screen.recorder.videoeditor.Purchase;
import screen.recorder.videoeditor.PurchaseListener;

class PurchaseFinishedHandler implements PurchaseListener {
    final MainActivity activity;

    PurchaseFinishedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if (result.isFailure()) {
            // Response 7 is treated as already owned, as the toast says, and unlocks premium just
            // like a purchase. Every failure, this one included, is then logged.
            if (result.getResponse() == 7) {
                activity.showToast("You already own this item!");
                AppFlags.premium = true;
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putBoolean("premium", true);
                editor.commit();
            }
            Log.v("Premium", "Error: " + result.getMessage() + "    resp:" + result.getResponse());
        } else if (purchase.getSku().equals("pro_version")) {
            AppFlags.premium = true;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("premium", true);
            editor.commit();
            // Only a successful pro_version purchase shows the premium dialog; other SKUs change
            // nothing.
            DialogFragment dialog = new PremiumDialogFragment();
            dialog.show(activity.getSupportFragments(), null);
        }
    }
}
