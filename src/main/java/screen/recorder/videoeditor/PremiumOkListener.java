/*
 * Click handler for the premium dialog's OK button; it only dismisses the dialog fragment.
 */
package screen.recorder.videoeditor;

import android.view.View;

class PremiumOkListener implements View.OnClickListener {
    final PremiumDialogFragment fragment;

    PremiumOkListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
