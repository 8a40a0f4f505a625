package screen.recorder.videoeditor;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

// Hands each message of the watch on to MainActivity's CommandReceiver.
public class WearMessageService extends WearableListenerService {
    static final String ACTION_WEAR_MESSAGE = "screen.recorder.videoeditor.WEAR_MESSAGE";

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Intent intent = new Intent(ACTION_WEAR_MESSAGE);
        intent.putExtra("message", messageEvent.getPath());
        intent.putExtra("nodeId", messageEvent.getSourceNodeId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
