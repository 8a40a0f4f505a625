package screen.recorder.videoeditor;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

// Starts MainActivity as the launcher does, for the tests of each job.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    void clickPreference(int position) {
        ListView list = (ListView) shown().getView().findViewById(android.R.id.list);
        list.performItemClick(null, position, 0);
        idle();
    }

    void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }
}
