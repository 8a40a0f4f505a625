/*
 * Positive-button handler of the premium dialog in SettingsFragment. It starts the billing
 * purchase flow for the pro_version item and passes the fragment's premiumListener as the
 * callback. Any exception, including a failed cast or a null host, becomes an account-error toast.
 */
package screen.recorder.videoeditor.settings;

import android.content.DialogInterface;

import com.rec.screen.billing.BillingCallback;

import screen.recorder.videoeditor.R;

class BuyProDialogListener implements android.content.DialogInterface.OnClickListener {

    final SettingsFragment fragment;

    BuyProDialogListener(SettingsFragment settingsfragment) {
        fragment = settingsfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        try {
            fragment.host.getBillingHelper().launchPurchaseFlow(fragment.getActivity(), "pro_version", 10001,
                    (BillingCallback) fragment.premiumListener, "premium");
        } catch (Exception exception) {
            exception.printStackTrace();
            fragment.showToast(fragment.getString(R.string.account_error));
        }
    }
}
