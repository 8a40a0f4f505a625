// Stand-in for the Wear data layer of Google Play services (a device bridge, not rebuilt here):
// sendMessage only logs what it would send.
package com.google.android.gms.wearable;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class Wearable {
    public static final Api API = new Api("Wearable.API");

    public static final MessageApi MessageApi = new MessageApi();

    public static class MessageApi {
        public void sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
            Log.i("Wearable", "sendMessage to " + nodeId + ": " + path);
        }
    }
}
