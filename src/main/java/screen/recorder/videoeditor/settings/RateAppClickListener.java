/*
 * Opens the app's store page through a market URI built from the package name, then reports the
 * click as handled.
 */
package screen.recorder.videoeditor.settings;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class RateAppClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    RateAppClickListener(SettingsFragment settingsfragment) {
        fragment = settingsfragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent starts only if some activity resolves it, so devices without a store app get
        // no ActivityNotFoundException.
        if (fragment.getActivity().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            fragment.startActivity(intent);
        }
        return true;
    }
}
