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

import screen.recorder.videoeditor.AppFlags;
import screen.recorder.videoeditor.R;
import screen.recorder.videoeditor.PurchaseListener;
import screen.recorder.videoeditor.callbacks.HostActivity;

public class SettingsFragment extends com.c.a.a.a_2 {

    SharedPreferences prefs;

    HostActivity host;

    PurchaseListener premiumListener = new PurchaseResultListener(this);

    final void showPremiumDialog() {
        Log.v("Premium", "Show Premium Alert");
        (new AlertDialog.Builder(h())).setTitle(a(R.string.buy_premium))
                .setPositiveButton(a(R.string.buy_button), new BuyProDialogListener(this))
                .setNegativeButton(a(R.string.cancel_button), new CancelDialogListener(this))
                .show();
    }

    public static SettingsFragment newInstance(Object... params) {
        SettingsFragment m = new SettingsFragment();
        return m;
    }

    public SettingsFragment() {
        super();
    }

    void showToast(String s) {
        Toast toast = Toast.makeText(h().getApplicationContext(), s, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        a("rating").setOnPreferenceClickListener(new RateAppClickListener(this));
        if (!AppFlags.premium) {
            a("proversion").setOnPreferenceClickListener(new ProVersionClickListener(this));
            if (!AppFlags.premium) {
                a("duration").setOnPreferenceClickListener(new ShowPremiumClickListener(
                        this));
            }
        }
        return super.a(layoutinflater, viewgroup, bundle);
    }

    public void setHost(HostActivity hostactivity) {
        host = hostactivity;
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        prefs = h().getSharedPreferences("RecRecorder", Context.MODE_PRIVATE);
        if (AppFlags.premium) {
            b(R.xml.settings_pro);
        } else {
            b(R.xml.settings);
        }
    }

}
