/*
 * Settings screen built from preferences. onCreate opens the shared preferences and loads the pro
 * or free preference XML based on AppFlags.premium. onCreateView attaches click handlers, and for
 * free users these start the purchase flow either directly or through showPremiumDialog.
 * premiumListener receives purchase results and writes the premium flag through prefs. The
 * purchase paths use host, which must be supplied by setHost first.
 */
package screen.recorder.videoeditor.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.machinarius.preferencefragment.PreferenceFragment;

import screen.recorder.videoeditor.AppFlags;
import screen.recorder.videoeditor.R;
import screen.recorder.videoeditor.PurchaseListener;
import screen.recorder.videoeditor.callbacks.HostActivity;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Opened in onCreate as the private file RecRecorder; PurchaseResultListener writes the
     * premium key here.
     */
    SharedPreferences prefs;

    HostActivity host;

    /**
     * Created together with the fragment, so it exists before any purchase flow can start.
     */
    PurchaseListener premiumListener = new PurchaseResultListener(this);

    final void showPremiumDialog() {
        Log.v("Premium", "Show Premium Alert");
        (new AlertDialog.Builder(getActivity())).setTitle(getString(R.string.buy_premium))
                .setPositiveButton(getString(R.string.buy_button), new BuyProDialogListener(this))
                .setNegativeButton(getString(R.string.cancel_button), new CancelDialogListener(this))
                .show();
    }

    public static SettingsFragment newInstance(Object... params) {
        return new SettingsFragment();
    }

    public SettingsFragment() {
        super();
    }

    void showToast(String s) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), s, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // findPreference depends on the XML loaded in onCreate. If the rating key is missing from
        // the loaded file, this throws NullPointerException.
        findPreference("rating").setOnPreferenceClickListener(new RateAppClickListener(this));
        if (!AppFlags.premium) {
            // The proversion and duration handlers are attached only for free users, whose XML
            // must contain both keys.
            findPreference("proversion").setOnPreferenceClickListener(new ProVersionClickListener(this));
            if (!AppFlags.premium) {
                findPreference("duration").setOnPreferenceClickListener(new ShowPremiumClickListener(
                        this));
            }
        }
        return super.onCreateView(layoutinflater, viewgroup, bundle);
    }

    /**
     * host is not taken from the activity. Without this call, the purchase paths hit a null host
     * and end in the account-error toast.
     */
    public void setHost(HostActivity hostactivity) {
        host = hostactivity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prefs = getActivity().getSharedPreferences("RecRecorder", Context.MODE_PRIVATE);
        if (AppFlags.premium) {
            addPreferencesFromResource(R.xml.settings_pro);
        } else {
            addPreferencesFromResource(R.xml.settings);
        }
    }

}
