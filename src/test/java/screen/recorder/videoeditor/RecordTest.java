/*
 * Tests MainActivity's capture paths: tap to record after consent and countdown, tap again to
 * stop, a recorder that fails to start, the maximum length ending a recording, a
 * missing-permission prompt, a single screenshot, root screenrecord below Android 5, and
 * ShellUtils output. recorder() and notifications() read the shadows of the activity's current
 * recorder and notification manager. recordAfterConsent gives screen-capture consent, checks that
 * a tap during the countdown starts nothing, then runs the countdown out so recording can begin.
 */
package screen.recorder.videoeditor;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give the screenshot test real pixels on the surface canvas and in the decoded
 * PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest extends AppTest {
    ShadowMediaRecorder recorder() {
        // The field is read on each call because tests swap activity.mediaRecorder for other
        // instances.
        return shadowOf(activity.mediaRecorder);
    }

    int notifications() {
        // Counts the notifications still posted: one while recording or after a screenshot, none
        // after stopping.
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    void tapRecord() {
        click(activity.getWindow().getDecorView(), R.id.record_button);
    }

    void recordAfterConsent() {
        tapRecord();
        consent();
        tapRecord(); // ignored during the countdown
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Five seconds of looper time covers the countdown, so callers can check the recording
        // state right after.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void tapRecordsAfterConsentAndCountdownAndTapAgainStops() {
        recordAfterConsent();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder().getState());
        String path = recorder().getOutputPath();
        // The path doubles as the failure message so a bad path is printed.
        assertTrue(path, path.startsWith(MainActivity.outputFolder) && path.endsWith(".mp4"));
        assertEquals(MediaRecorder.VideoSource.SURFACE, recorder().getVideoSource());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder().getAudioSource());
        // Free users get 3 minutes: 3 * 60 * 1000 = 180000 ms.
        assertEquals(3 * 60 * 1000, recorder().getMaxDuration());
        // The virtual display draws into the recorder's input surface.
        assertSame(activity.mediaRecorder.getSurface(), activity.virtualDisplay.getSurface());
        assertTrue(activity.recording);
        assertEquals(1, notifications());

        // A second tap stops: the recorder is reset to its initial state, the virtual display is
        // dropped to null and the notification is cancelled.
        tapRecord();
        assertFalse(activity.recording);
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder().getState());
        assertNull(activity.virtualDisplay);
        assertEquals(0, notifications());
    }

    @Test
    public void aRecorderThatFailsToStartShowsNoRecordingAndCanRetry() {
        // An anonymous recorder whose start() throws models a failure at start.
        activity.mediaRecorder = new MediaRecorder() {
            @Override
            public void start() {
                throw new IllegalStateException("encoder busy");
            }
        };
        recordAfterConsent();
        assertFalse(activity.recording);
        assertNull(activity.virtualDisplay);
        assertEquals(0, notifications());
        tapRecord(); // again with the kept projection
        // The same throwing recorder is still in place, so this attempt fails too.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.recording);
        activity.mediaRecorder = new MediaRecorder(); // the encoder is free again
        tapRecord();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // No consent() call is made here, so the recording reuses the projection kept from the
        // first consent.
        assertTrue(activity.recording);
    }

    @Test
    public void maxDurationFinishesTheRecording() {
        AppFlags.premium = true; // premium users choose the length in settings
        // The value is in minutes: 30 gives 30 * 60 * 1000 = 1800000 ms; commit() writes at once,
        // before recording reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("duration", "30").commit();
        recordAfterConsent();
        assertEquals(30 * 60 * 1000, recorder().getMaxDuration());
        // This calls the recorder's registered info listener directly, as the recorder would when
        // the maximum length is reached.
        recorder().getInfoListener().onInfo(activity.mediaRecorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        assertFalse(activity.recording);
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder().getState());
    }

    @Test
    public void aMissingPermissionIsNamedAndRequested() {
        // Only CAMERA is denied, so the dialog names Camera alone and the request lists only that
        // permission.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tapRecord();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You need to grant access to Camera",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button requests the missing permission with request code 124.
        assertEquals(124, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void screenshotWritesTheDrawnFrame() {
        shadowOf(activity).clickMenuItem(R.id.action_screenshot);
        consent();
        // The screenshot reads frames from imageReader's surface, which the virtual display draws
        // into.
        Surface surface = activity.imageReader.getSurface();
        Canvas canvas = surface.lockHardwareCanvas(); // a frame of the virtual display
        canvas.drawColor(Color.BLUE);
        surface.unlockCanvasAndPost(canvas);
        // Idling lets the image-available callback write the PNG.
        idle();
        File[] shots = new File(MainActivity.outputFolder).listFiles((dir, name) -> name.matches("screenshot_.*\\.png"));
        assertEquals(1, shots.length);
        Bitmap shot = BitmapFactory.decodeFile(shots[0].getPath());
        assertEquals(Color.BLUE, shot.getPixel(10, 10));
        // The projection is released after a single shot, while its notification stays posted.
        assertNull(activity.mediaProjection);
        assertEquals(1, notifications());
    }

    @Test
    public void beforeAndroid5TheRecordingRunsScreenrecordAsRoot() throws InterruptedException {
        // SDK_INT is set to KITKAT (19) for this test, below Android 5 (21), which selects the
        // screenrecord branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        tapRecord();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.recording);
        String expected = "screenrecord " + activity.outputFilePath;
        // The command runs off the main thread, so this polls up to 100 times 50 ms (5 s) for the
        // DEBUG log line naming it.
        for (int i = 0; i < 100 && !ShadowLog.getLogsForTag("DEBUG").toString().contains(expected); i++) {
            Thread.sleep(50);
        }
        // The first DEBUG line must end with the command between bars followed by 0.
        assertTrue(ShadowLog.getLogsForTag("DEBUG").get(0).msg, ShadowLog.getLogsForTag("DEBUG").get(0).msg.endsWith("|" + expected + "|0"));
    }

    /**
     * The 20-second timeout turns a hang while reading command output into a failure.
     */
    @Test(timeout = 20000)
    public void shellUtilsReturnsOutputErrorsAndExitCode() {
        CommandResult ok = ShellUtils.runCommand("echo hello", false);
        assertEquals(0, ok.result);
        assertEquals("hello", ok.successMsg);
        // seq 100000 writes 588895 bytes; the output ending in 99999100000 shows the lines are
        // joined with no separator.
        assertTrue(ShellUtils.runCommand("seq 100000", false).successMsg.endsWith("99999100000")); // more than a pipe holds
        CommandResult failed = ShellUtils.runCommand("ls /no/such/file", false);
        assertNotEquals(0, failed.result);
        // A failing command gives a nonzero exit code, and its stderr text is kept in errorMsg.
        assertTrue(failed.errorMsg, failed.errorMsg.contains("No such file"));
    }
}
