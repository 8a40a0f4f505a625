/*
 * RecyclerView adapter for the navigation drawer: each Caption becomes a row inflated from
 * nav_drawer_row, with the caption text in red and an icon chosen by row position. The framework's
 * create and bind callbacks only forward to the public createHolder and bindHolder methods.
 */
package screen.recorder.videoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import screen.recorder.videoeditor.R;
import screen.recorder.videoeditor.model.Caption;

public class NavDrawerAdapter extends RecyclerView.Adapter<NavViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts as an empty list, but the constructor replaces it with the list passed in, kept by
     * reference, so later changes to that list show after a notify call.
     */
    List<Caption> items = Collections.emptyList();
    private Context context;

    public NavDrawerAdapter(Context context, List<Caption> items) {
        this.context = context;
        // The inflater is created once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    public void bindHolder(NavViewHolder holder, int position) {
        Caption item = items.get(position);
        holder.title.setText(item.getText());
        // getColor(int) on Resources resolves the colour without applying a theme.
        holder.title.setTextColor(context.getResources().getColor(R.color.holo_red));

        // Icons depend on positions 0 to 3, not on caption content; rows past index 3 keep
        // whatever icon the layout or a recycled holder already had.
        switch (position) {
            case 0:
                holder.icon.setImageResource(android.R.drawable.ic_menu_slideshow);
                break;
            case 1:
                holder.icon.setImageResource(android.R.drawable.ic_menu_preferences);
                break;
            case 2:
                holder.icon.setImageResource(android.R.drawable.ic_menu_share);
                break;
            case 3:
                holder.icon.setImageResource(android.R.drawable.ic_menu_send);
                break;
            default:
                break;

        }
    }

    public NavViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        // viewType is ignored, so all rows share one layout.
        return new NavViewHolder(this, view);
    }
}
