/*
 * Background task that sends one text message to a single wearable node through a short-lived
 * GoogleApiClient; the LatLng parameters are ignored.
 */
package screen.recorder.videoeditor;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

class WearMessageTask extends AsyncTask<LatLng, Integer, Void> {

    final MainActivity activity;
    final String nodeId;
    final String message;

    WearMessageTask(MainActivity _activity, String _nodeId, String _message){
        activity = _activity;
        nodeId = _nodeId;
        message = _message;
    }

    protected Void doInBackground(LatLng... locations) {
        Log.v("Record", "sendWatchMessage node:" + nodeId + "  message:" + message);
        GoogleApiClient apiClient = new GoogleApiClient.Builder(activity.getApplicationContext())
                .addApi(Wearable.API).build();
        // Blocks this worker thread for up to 5000 ms while connecting, which is why the work runs
        // in doInBackground.
        apiClient.blockingConnect(5000L, TimeUnit.MILLISECONDS);
        // The message string goes as the message path, with no payload bytes.
        Wearable.MessageApi.sendMessage(apiClient, nodeId, message, null);
        apiClient.disconnect();
        return null;
    }
}
