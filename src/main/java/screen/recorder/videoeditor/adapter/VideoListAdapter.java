/*
 * RecyclerView adapter that lists recorded media: each MediaItem becomes a recycle_video_item card
 * showing its name, thumbnail and size. Each bind attaches fresh preview, share and delete
 * listeners that carry the row position. Those listeners read items, actions and listener straight
 * from this adapter, so setActions must run before preview or share is clicked, while the delete
 * listener is optional.
 */
package screen.recorder.videoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import screen.recorder.videoeditor.R;
import screen.recorder.videoeditor.callbacks.HostActivity;
import screen.recorder.videoeditor.model.MediaItem;

public class VideoListAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    /**
     * Kept by reference; the list passed in is the one displayed.
     */
    ArrayList<MediaItem> items;
    /**
     * Must be set before preview or share clicks, which call it without a null check.
     */
    HostActivity actions;
    /**
     * May stay null; DeleteClickListener checks for that before calling it.
     */
    OnDeleteListener listener;

    public VideoListAdapter(Context context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    public void setListener(OnDeleteListener _listener){
        listener = _listener;
    }

    /**
     * Listeners are rebuilt on every bind, so a recycled holder's buttons act on its new position.
     */
    public void bindHolder(VideoViewHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
        holder.preview.setImageBitmap(items.get(position).getThumbnail());
        holder.preview.setOnClickListener(new PreviewClickListener(this,position));
        holder.size.setText(items.get(position).getSize());
        holder.shareButton.setOnClickListener(new ShareClickListener(this,position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));
    }

    public void setActions(HostActivity _actions){
        actions = _actions;
    }

    private Context context;

    public VideoViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one; attachToRoot is false
        // because RecyclerView attaches rows itself.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_video_item, parent, false));
    }

}
