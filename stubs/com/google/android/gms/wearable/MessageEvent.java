// Stand-in for the Wear data layer of Google Play services (a device bridge, not rebuilt here).
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    String getSourceNodeId();
}
