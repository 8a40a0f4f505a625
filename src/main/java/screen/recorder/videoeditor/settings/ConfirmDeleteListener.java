/*
 * Positive-button handler of the delete prompt. It deletes the file behind the captured list
 * position, removes that item, rescans the output folder and rebuilds the list, then asks the host
 * for an interstitial ad. Nothing happens if the file is already gone.
 */
package screen.recorder.videoeditor.settings;

import android.content.DialogInterface;

import java.io.File;


class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeletePromptListener parent;

    final int position;

    ConfirmDeleteListener(DeletePromptListener deletepromptlistener, int i) {
        parent = deletepromptlistener;
        position = i;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        File file = new File(parent.fragment.items.get(position).getPath());

        if (file != null && file.exists()) {
            file.delete();
            parent.fragment.items.remove(position);
            parent.fragment.loadFiles();
            parent.fragment.refreshView();
            parent.fragment.host.showInterstitialAd();
        }
    }
}
