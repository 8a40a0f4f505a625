/*
 * Click handler of the duration preference for free users. It shows the premium dialog and returns
 * false, leaving the click otherwise unhandled.
 */
package screen.recorder.videoeditor.settings;

import android.preference.Preference;

class ShowPremiumClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    ShowPremiumClickListener(SettingsFragment settingsfragment) {
        fragment = settingsfragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.showPremiumDialog();
        return false;
    }
}
