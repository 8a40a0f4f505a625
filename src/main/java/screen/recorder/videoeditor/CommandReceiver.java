/*
 * Broadcast receiver that turns "startRecord" and "stopRecord" intent messages into MainActivity
 * calls, checking the activity's recording flag first so that a start while recording or a stop
 * while idle does nothing.
 */
package screen.recorder.videoeditor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class CommandReceiver extends BroadcastReceiver {

    final MainActivity activity;

    CommandReceiver(MainActivity _activity){
        activity = _activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        String nodeId = intent.getStringExtra("nodeId");
        // The sender's node id becomes the session id on every message, before the command is
        // checked, so even an unknown message overwrites it.
        activity.sessionId = nodeId;
        if (message.equals("startRecord")) {
            if (!activity.recording) {
                activity.startRecordingFlow();
            }
        }
        else if (message.equals("stopRecord")) {
            if (activity.recording) {
                activity.finishRecording();
                activity.logEvent(nodeId, "stopped");
            }
        }
        Log.v("WearMessage", "Got message: " + message);
    }

}
