/*
 * Free-user click handler of the proversion preference. It logs the premium flag, then starts the
 * billing purchase flow for pro_version with the fragment's premiumListener. If anything throws,
 * it shows an account-error toast instead.
 */
package screen.recorder.videoeditor.settings;

import android.preference.Preference;
import android.util.Log;

import com.rec.screen.billing.BillingCallback;

import screen.recorder.videoeditor.AppFlags;
import screen.recorder.videoeditor.R;

class ProVersionClickListener implements android.preference.Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    ProVersionClickListener(SettingsFragment settingsfragment) {
        fragment = settingsfragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Log.d("Recorder",
                (new StringBuilder()).append("showBuyDialog is premium? ")
                        .append(AppFlags.premium).toString());
        try {
            fragment.host.getBillingHelper().launchPurchaseFlow(fragment.getActivity(), "pro_version", 10001,
                    (BillingCallback) fragment.premiumListener, "premium");
        } catch (Exception exception) {
            exception.printStackTrace();
            fragment.showToast(fragment.getString(R.string.account_error));
        }
        // Returning false leaves the click unhandled, so the preference's default click behaviour
        // still runs.
        return false;
    }
}
