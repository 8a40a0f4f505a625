package screen.recorder.videoeditor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import screen.recorder.videoeditor.adapter.NavDrawerAdapter;
import screen.recorder.videoeditor.model.Caption;

public class FragmentDrawer extends Fragment {

    OnItemTapListener drawerListener;
    DrawerLayout drawerLayout;
    View containerView;
    DrawerToggle drawerToggle;

    public void setDrawerListener(OnItemTapListener listener) {
        drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        List<Caption> items = new ArrayList<>();
        for (String label : getResources().getStringArray(R.array.nav_drawer_labels)) {
            Caption caption = new Caption();
            caption.setText(label);
            items.add(caption);
        }
        recyclerView.setAdapter(new NavDrawerAdapter(getActivity(), items));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new DrawerItemListener(this)));
        return recyclerView;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.post(new DrawerPostTask(this));
    }
}
