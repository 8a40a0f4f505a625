/*
 * Waits out the given time and then stops recording on the activity, but only if its recording
 * flag is still set. Ticks do nothing.
 */
package screen.recorder.videoeditor;

import android.os.CountDownTimer;

class StopRecordingTimer extends CountDownTimer {
    final MainActivity activity;

    StopRecordingTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.recording) {
            activity.stopRecording();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
