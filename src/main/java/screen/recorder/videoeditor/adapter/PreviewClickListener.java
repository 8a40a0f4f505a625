/*
 * Preview click handler that opens the item at the captured position through the host actions, as
 * a video for MediaType.VIDEO and as a screenshot otherwise.
 */
package screen.recorder.videoeditor.adapter;

import android.view.View;

import screen.recorder.videoeditor.model.MediaType;

class PreviewClickListener implements View.OnClickListener{
    final VideoListAdapter adapter;
    final int position;
    PreviewClickListener(VideoListAdapter _adapter, int _position){
        adapter = _adapter;
        position = _position;
    }
    @Override
    public void onClick(View v) {
        // Any kind other than VIDEO goes to the screenshot preview.
        if (adapter.items.get(position).getKind() == MediaType.VIDEO)
            adapter.actions.previewVideo(adapter.items.get(position).getPath());
        else
            adapter.actions.previewScreenshot(adapter.items.get(position).getPath());
    }
}
