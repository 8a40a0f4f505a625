/*
 * Holder for one media card that looks up the card, name, preview image, size text and the share
 * and delete buttons once, so binding can set them without repeated view lookups.
 */
package screen.recorder.videoeditor.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import screen.recorder.videoeditor.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    TextView name;
    ImageView preview;
    TextView size;
    Button shareButton;
    Button deleteButton;

    /**
     * The casts assume these ids name a CardView, TextViews, an ImageView and Buttons in the
     * inflated layout; a mismatched view type throws ClassCastException here.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.cv);
        name = (TextView) itemView.findViewById(R.id.name);
        preview = (ImageView) itemView.findViewById(R.id.preview);
        size = (TextView) itemView.findViewById(R.id.size);
        shareButton = (Button) itemView.findViewById(R.id.share) ;
        deleteButton = (Button) itemView.findViewById(R.id.delete) ;
    }
}
