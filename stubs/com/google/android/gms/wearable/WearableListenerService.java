// Stand-in for the Wear data layer of Google Play services (a device bridge, not rebuilt here):
// the service that the watch's messages are handed to.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // No binder here, unlike the real service.
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
