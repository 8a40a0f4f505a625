/*
 * Click handler for the home screen's buy button; it asks the fragment's host to show the purchase
 * dialog.
 */
package screen.recorder.videoeditor.settings;

import android.view.View;

class BuyClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    BuyClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onClick(View view) {
        fragment.host.showPurchaseDialog();
    }
}
