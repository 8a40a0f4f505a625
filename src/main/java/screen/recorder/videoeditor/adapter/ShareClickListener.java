/*
 * Share button handler that hands the path of the item at the captured row position to the host's
 * shareVideo action, whatever its media kind.
 */
package screen.recorder.videoeditor.adapter;

import android.view.View;


class ShareClickListener implements View.OnClickListener{

    final VideoListAdapter adapter;
    final int position;

    ShareClickListener(VideoListAdapter _adapter, int _position){
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        adapter.actions.shareVideo(adapter.items.get(position).getPath());
    }
}
