/*
 * Negative-button handler of the premium dialog in SettingsFragment; cancelling closes the dialog
 * and fires any cancel listener set on it.
 */
package screen.recorder.videoeditor.settings;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final SettingsFragment fragment;

    CancelDialogListener(SettingsFragment settingsfragment) {
        fragment = settingsfragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
