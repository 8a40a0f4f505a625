/*
 * Feeds watch messages to WearMessageService and checks that MainActivity starts and stops
 * recording, keeps the watch's node id as sessionId, and answers through Wearable.MessageApi,
 * whose sends are logged under the tag Wearable.
 */
package screen.recorder.videoeditor;

import com.google.android.gms.wearable.MessageEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WearTest extends AppTest {

    void watchSends(String path) {
        Robolectric.setupService(WearMessageService.class).onMessageReceived(new MessageEvent() {
            public String getPath() {
                return path;
            }

            public String getSourceNodeId() {
                return "watch-1";
            }
        });
        idle();
    }

    @Test
    public void watchStartsAndStopsTheRecordingAndHearsBack() {
        // Running AsyncTasks inline makes each reply's send finish before the logs are read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        watchSends("startRecord");
        // A start message from the watch still needs screen-capture consent and the countdown,
        // just as a tap does.
        consent();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.recording);
        watchSends("stopRecord");
        assertFalse(activity.recording);
        assertEquals("watch-1", activity.sessionId);
        assertEquals("[sendMessage to watch-1: recording, sendMessage to watch-1: stopped]",
                ShadowLog.getLogsForTag("Wearable").stream().map(log -> log.msg).toList().toString());
    }
}
