/*
 * Handles the result of a purchase flow for SettingsFragment. A successful pro_version purchase,
 * or a failure with the already-owned response, sets AppFlags.premium and stores premium=true in
 * the fragment's preferences. A success also shows PremiumDialogFragment. All failures are logged.
 */
package screen.recorder.videoeditor.settings;

import android.content.SharedPreferences;
import android.util.Log;

import screen.recorder.videoeditor.AppFlags;
import screen.recorder.videoeditor.PremiumDialogFragment;
import screen.recorder.videoeditor.BillingResult;
import screen.recorder.videoeditor.Purchase;
import screen.recorder.videoeditor.PurchaseListener;

class PurchaseResultListener implements PurchaseListener {

    final SettingsFragment prefs;

    PurchaseResultListener(SettingsFragment settingsfragment) {
        prefs = settingsfragment;
    }

    @Override
    public void onPurchaseFinished(BillingResult info, Purchase purchase) {
        // purchase is read only when the result is not a failure.
        if (info.isFailure()) {
            // 7: the item is already owned
            if (info.getResponse() == 7) {
                prefs.showToast("You already own this item!");
                AppFlags.premium = true;
                SharedPreferences.Editor editor = prefs.prefs.edit();
                editor.putBoolean("premium", true);
                // commit writes synchronously, so the flag is on disk before this method goes on.
                editor.commit();
            }
            Log.v("Premium", (new StringBuilder()).append("Error: ").append(info.getMessage())
                    .append("    resp:").append(info.getResponse()).toString());
        } else if (purchase.getSku().equals("pro_version")) {
            AppFlags.premium = true;
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putBoolean("premium", true);
            editor.commit();
            PremiumDialogFragment dialogFragment = new PremiumDialogFragment();
            dialogFragment.show(prefs.host.getSupportFragments(), null);
        }
    }
}
