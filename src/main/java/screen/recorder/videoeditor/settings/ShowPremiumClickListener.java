package screen.recorder.videoeditor.settings;

import android.preference.Preference;

class ShowPremiumClickListener implements android.preference.Preference.OnPreferenceClickListener {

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
