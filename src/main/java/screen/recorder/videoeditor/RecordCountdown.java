/*
 * Counts down before recording, toasting and logging the whole seconds left on each tick, then
 * starts recording on the activity when it finishes.
 */
package screen.recorder.videoeditor;

import android.os.CountDownTimer;
import android.util.Log;

class RecordCountdown extends CountDownTimer {
    final MainActivity activity;

    RecordCountdown(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Log.v("Record", "Start recording");
        activity.startRecording();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Division truncates, so 2500 ms left shows 2.
        millisUntilFinished = millisUntilFinished / 1000;
        activity.showToast("" + millisUntilFinished);
        Log.v("Record", "Wait a second... " + millisUntilFinished);
    }
}
