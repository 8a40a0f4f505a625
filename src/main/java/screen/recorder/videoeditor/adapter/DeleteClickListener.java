/*
 * Click handler for a row's delete button that passes the row position captured at bind time to
 * the adapter's delete listener, when one is set.
 */
package screen.recorder.videoeditor.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener{
    final VideoListAdapter adapter;
    final int position;
    DeleteClickListener(VideoListAdapter _adapter, int _position){
        adapter = _adapter;
        position = _position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener!=null)
            adapter.listener.onDeleteRequested(position);
    }
}
