/*
 * Counts down with a toast and a log line for each whole second left, then logs and calls the
 * activity's startRecording when done.
 */
package screen.recorder.videoeditor;

import android.os.CountDownTimer;
import android.util.Log;

class RootRecordCountdown extends CountDownTimer {
    final MainActivity activity;

    RootRecordCountdown(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Log.v("Record", "start root recording!");

        activity.startRecording();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncating division, so 1999 ms left shows 1.
        millisUntilFinished = millisUntilFinished / 1000;
        activity.showToast("" + millisUntilFinished);
        Log.v("Record", "Wait a second... " + millisUntilFinished);
    }
}
