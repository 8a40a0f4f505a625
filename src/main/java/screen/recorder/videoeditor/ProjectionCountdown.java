/*
 * Shows a countdown as toasts before screen capture starts. When it ends, it logs a recording
 * event, gets the media projection from the stored permission result and starts recording.
 */
package screen.recorder.videoeditor;

import android.content.Intent;
import android.os.CountDownTimer;

class ProjectionCountdown extends CountDownTimer {
    final MainActivity activity;
    final int requestCode;
    final Intent data;

    ProjectionCountdown(MainActivity activity, long millisInFuture, long countDownInterval, int requestCode, Intent data) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.requestCode = requestCode;
        this.data = data;
    }

    @Override
    public void onFinish() {
        activity.logEvent(activity.sessionId, "recording");
        // Without a projection manager nothing starts, though the event above is still logged.
        if (activity.projectionManager != null) {
            activity.mediaProjection = activity.projectionManager.getMediaProjection(requestCode, data);
            activity.startRecording();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, truncated, so 2900 ms shows "2". At 1 or less, activity.toast, if
        // set, is cancelled right after the showToast call.
        millisUntilFinished = millisUntilFinished / 1000;
        activity.showToast("" + millisUntilFinished);

        if (millisUntilFinished <= 1 && activity.toast != null) {
            activity.toast.cancel();
        }
    }
}
