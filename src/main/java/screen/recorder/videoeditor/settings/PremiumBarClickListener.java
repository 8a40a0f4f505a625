/*
 * Click handler for the home screen's premium bar; it asks the host to show the purchase dialog.
 */
package screen.recorder.videoeditor.settings;

import android.view.View;

class PremiumBarClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    PremiumBarClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onClick(View view) {
        fragment.host.showPurchaseDialog();
    }
}
