/*
 * Delete handler that the home list adapter calls with a row position. It shows a confirm dialog
 * titled with the delete string plus "?". Its cancel button has no listener, so it only closes the
 * dialog; the delete button passes the position to ConfirmDeleteListener.
 */
package screen.recorder.videoeditor.settings;

import android.support.v7.app.AlertDialog;

import screen.recorder.videoeditor.R;
import screen.recorder.videoeditor.adapter.OnDeleteListener;

class DeletePromptListener implements OnDeleteListener {

    final HomeFragment fragment;

    DeletePromptListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onDeleteRequested(int position) {
        (new AlertDialog.Builder(fragment.getActivity())).setTitle(fragment.getActivity().getString(R.string.delete) + "?")
                .setNegativeButton(fragment.getActivity().getString(R.string.cancel_button), null)
                .setPositiveButton(fragment.getActivity().getString(R.string.delete), new ConfirmDeleteListener(this, position))
                .show();
    }
}
