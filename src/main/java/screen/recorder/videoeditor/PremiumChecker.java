/*
 * Inventory callback that decides premium status from the "pro_version" purchase and
 * MainActivity's payload check, then writes it to both the global AppFlags.premium and the
 * "premium" preference.
 */
package screen.recorder.videoeditor;

import android.content.SharedPreferences;
import android.util.Log;

import screen.recorder.videoeditor.BillingResult;
import screen.recorder.videoeditor.Inventory;
import screen.recorder.videoeditor.NavigationListener;
import screen.recorder.videoeditor.Purchase;

class PremiumChecker implements NavigationListener{
    final MainActivity activity;

    PremiumChecker(MainActivity _activity){
        activity = _activity;
    }

    @Override
    public void onInventoryReady(BillingResult result, Inventory inventory) {

        // Nothing is recorded while the activity's billing helper is null.
        if (activity.billingHelper == null) return;

        // On a failed query the existing flag and preference are left as they were, not reset to
        // false.
        if (!result.isFailure()) {
            Purchase premiumPurchase = inventory.getPurchase("pro_version");
            boolean isPremium = (premiumPurchase != null && activity.isPremiumPayload(premiumPurchase));
            Log.v("Record", "IsPremium: "+isPremium+"   purchase:"+premiumPurchase);
            AppFlags.premium = isPremium;
            SharedPreferences.Editor edit = activity.preferences.edit();
            edit.putBoolean("premium", isPremium);
            // commit writes synchronously, so the preference is stored by the time this returns.
            edit.commit();
        }
    }
}
