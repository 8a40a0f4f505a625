package screen.recorder.videoeditor.settings;

import android.support.v7.a.af;

import screen.recorder.videoeditor.R;
import screen.recorder.videoeditor.adapter.OnDeleteListener;

class DeletePromptListener implements OnDeleteListener {

    final HomeFragment host;

    DeletePromptListener(HomeFragment homefragment) {
        host = homefragment;
    }

    @Override
    public void onDeleteRequested(int position) {
        (new af(host.h())).a(host.h().getString(R.string.delete) + "?")
                .b(host.h().getString(R.string.cancel_button), null)
                .a(host.h().getString(R.string.delete), new ConfirmDeleteListener(this, position))
                .c();
    }
}
