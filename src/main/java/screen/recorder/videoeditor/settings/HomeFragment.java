/*
 * Home screen that lists the .mp4 and .png files in MainActivity.outputFolder. onCreateView
 * inflates the layout and wires the premium bar for free users. It then calls loadFiles to fill
 * items and refreshView to show either the list or the empty view. DeletePromptListener and
 * ConfirmDeleteListener share items: after a delete they remove one entry and rerun loadFiles and
 * refreshView. loadFiles needs host from onAttach, and refreshView needs rootView and recyclerView
 * from onCreateView.
 */
package screen.recorder.videoeditor.settings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import screen.recorder.videoeditor.AppFlags;
import screen.recorder.videoeditor.MainActivity;
import screen.recorder.videoeditor.R;
import screen.recorder.videoeditor.adapter.VideoListAdapter;
import screen.recorder.videoeditor.base.BaseFragment;
import screen.recorder.videoeditor.model.MediaItem;
import screen.recorder.videoeditor.model.MediaType;

public class HomeFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    public HomeFragment() {
        super();
    }

    public static HomeFragment newInstance(Object... params) {
        return new HomeFragment();
    }

    /**
     * Entries built by loadFiles. A later scan appends only paths not yet present, at the end, so
     * each canonical path appears at most once.
     */
    ArrayList<MediaItem> items = new ArrayList<>();

    // Adds the videos and images of the output folder that are not listed yet.
    void loadFiles() {
        File outputDir = new File(MainActivity.outputFolder);
        File[] files = null;
        if (outputDir.exists() && outputDir.isDirectory()) {
            files = outputDir.listFiles();
        }
        // Sorting newest first makes the files of one scan append in descending lastModified
        // order; a single file needs no sort.
        if (files != null && files.length > 1) {
            Arrays.sort(files, new FileDateComparator(this));
        }
        if (files != null) {
            for (File f : files) {
                if (f != null) {
                    try {
                        // The canonical path is the dedup key, matching the paths stored in items;
                        // files that are neither .mp4 nor .png are skipped.
                        if (f.exists() && !f.isDirectory() && !containsPath(f.getCanonicalPath())) {
                            if (f.getCanonicalPath().endsWith(".mp4")) {
                                // The size is in kibibytes with two decimals, so a 2048-byte file
                                // gives "(2.00K)". String.format uses the default locale, so the
                                // separator may be a comma.
                                items.add(new MediaItem(MediaType.VIDEO, f.getCanonicalPath(),
                                        f.getName(),
                                        host.createVideoThumbnail(f.getCanonicalPath()),
                                        "(" + String.format("%.2f", (f.length() / 1024f)) + "K)"));
                            } else if (f.getCanonicalPath().endsWith(".png")) {
                                items.add(new MediaItem(MediaType.IMAGE, f.getCanonicalPath(),
                                        f.getName(),
                                        host.createImageThumbnail(f.getCanonicalPath()),
                                        "(" + String.format("%.2f", (f.length() / 1024f)) + "K)"));
                            }
                        }
                    } catch (IOException e) {
                        // An IOException from getCanonicalPath skips only that file; the loop goes
                        // on with the rest.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * With no items, the empty view is shown. Otherwise a new adapter is built over the same items
     * list on each call, wired with the delete prompt and host actions.
     */
    final void refreshView() {
        if (items.size() <= 0) {
            rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.empty).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            VideoListAdapter mAdapter = new VideoListAdapter(getActivity(), items);
            mAdapter.setListener(new DeletePromptListener(this));
            mAdapter.setActions(host);
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Linear scan of items comparing exact path strings.
     */
    private boolean containsPath(String path) {
        for (MediaItem item : items) {
            if (item.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.home_fragment, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        View premiumBar = rootView.findViewById(R.id.premium_bar);
        // Premium users get no bar. For free users, both the buy button and the bar itself open
        // the purchase dialog through host.
        if (AppFlags.premium) {
            premiumBar.setVisibility(View.GONE);
        } else {
            View buyButton = rootView.findViewById(R.id.buy_button);
            buyButton.setOnClickListener(new BuyClickListener(this));

            premiumBar.setOnClickListener(new PremiumBarClickListener(this));
        }

        // The order matters here: loadFiles must fill items before refreshView chooses between the
        // list and the empty view.
        loadFiles();
        refreshView();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

    }

}
