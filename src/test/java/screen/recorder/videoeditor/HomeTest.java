/*
 * Checks the home screen's list of files from MainActivity.outputFolder: the empty view, which
 * files are listed and in what order, delete with confirmation, and the preview and share intents.
 * file() writes a zero-filled file of a given size with a chosen modification time. showList then
 * swaps in a new HomeFragment so it scans the folder, and returns its RecyclerView. text() binds a
 * fresh view holder for any row and reads one TextView, so rows can be read whether or not they
 * are laid out.
 */
package screen.recorder.videoeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import screen.recorder.videoeditor.settings.HomeFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * bytes sets the length shown as the size, and modified, in epoch milliseconds, sets the sort
     * order; the boolean returned by setLastModified is not checked.
     */
    void file(String name, int bytes, long modified) throws IOException {
        File file = new File(MainActivity.outputFolder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(modified);
    }

    RecyclerView showList() {
        // A new instance is shown each time, so files written just before this call are picked up;
        // idling lets the fragment transaction and its list load run.
        activity.showFragment(HomeFragment.newInstance(), false);
        idle();
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    String text(RecyclerView list, int row, int id) {
        // View type 0 is the only one asked for, and the holder never joins the list, so the
        // chosen row need not be on screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheHomeScreenWithItsEmptyView() {
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void listsVideosAndScreenshotsNewestFirstWithTheirSizes() throws IOException {
        // Modification times order the files newest.png (3e9), middle.mp4 (2e9), old.mp4 (1e9);
        // notes.txt is newest of all but must not be counted, so a count of 3 shows that only
        // videos and images are listed.
        file("old.mp4", 1024, 1_000_000_000L);
        file("newest.png", 2048, 3_000_000_000L);
        file("middle.mp4", 512, 2_000_000_000L);
        file("notes.txt", 10, 4_000_000_000L);
        RecyclerView list = showList();
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("newest.png", text(list, 0, R.id.name));
        assertEquals("middle.mp4", text(list, 1, R.id.name));
        assertEquals("old.mp4", text(list, 2, R.id.name));
        // Sizes are shown in units of 1024 with two decimals: 2048 bytes gives (2.00K) and 512
        // gives (0.50K).
        assertEquals("(2.00K)", text(list, 0, R.id.size));
        assertEquals("(0.50K)", text(list, 1, R.id.size));
    }

    @Test
    public void deleteAsksThenDeletesAndRefreshesTheList() throws IOException {
        file("a.mp4", 100, 2_000_000_000L);
        file("b.mp4", 100, 1_000_000_000L);
        RecyclerView list = showList();
        // a.mp4 has the later time, so it is row 0; its delete button opens an AlertDialog, and
        // the positive button confirms it.
        click(list.getChildAt(0), R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(MainActivity.outputFolder, "a.mp4").exists());
        // The view is looked up again so the check reads whatever view holds the refreshed list.
        list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("b.mp4", text(list, 0, R.id.name));
        // InterstitialAd.show logs under the tag InterstitialAd, so a non-empty log shows an ad
        // was shown after the delete.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void previewAndShareStartTheirIntents() throws IOException {
        file("clip.mp4", 100, 2_000_000_000L);
        file("shot.png", 100, 1_000_000_000L);
        RecyclerView list = showList();
        // clip.mp4 is newer, so it is row 0; preview sets the MIME type from the extension,
        // video/mp4 here and image/png for shot.png.
        click(list.getChildAt(0), R.id.preview);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertTrue(view.getData().getPath().endsWith("clip.mp4"));
        click(list.getChildAt(1), R.id.preview);
        assertEquals("image/png", shadowOf(activity).getNextStartedActivity().getType());
        // Share wraps an ACTION_SEND in an ACTION_CHOOSER, with the file's URI in EXTRA_STREAM.
        click(list.getChildAt(0), R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("clip.mp4"));
    }
}
