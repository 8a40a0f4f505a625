package screen.recorder.videoeditor.settings;

import android.support.v7.app.AlertDialog;

import screen.recorder.videoeditor.R;
import screen.recorder.videoeditor.adapter.OnDeleteListener;

class DeletePromptListener implements OnDeleteListener {

    final HomeFragment host;

    DeletePromptListener(HomeFragment homefragment) {
        host = homefragment;
    }

    @Override
    public void onDeleteRequested(int position) {
        (new AlertDialog.Builder(host.getActivity())).setTitle(host.getActivity().getString(R.string.delete) + "?")
                .setNegativeButton(host.getActivity().getString(R.string.cancel_button), null)
                .setPositiveButton(host.getActivity().getString(R.string.delete), new ConfirmDeleteListener(this, position))
                .show();
    }
}
