/*
 * Holder for one drawer row that looks up its title and icon views once and keeps a reference to
 * the owning adapter, so binding needs no repeated lookups.
 */
package screen.recorder.videoeditor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import screen.recorder.videoeditor.R;

class NavViewHolder extends RecyclerView.ViewHolder {
    final NavDrawerAdapter adapter;
    TextView title;
    ImageView icon;
    public NavViewHolder(NavDrawerAdapter _adapter, View itemView) {
        super(itemView);
        adapter = _adapter;
        title = (TextView) itemView.findViewById(R.id.title);
        icon = (ImageView) itemView.findViewById(R.id.icon);
    }
}
