// Stand-in for Google Play services (the Wear data layer is a device bridge, not rebuilt here):
// connecting only logs.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoogleApiClient {
    final List<Api> apis;

    GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    /**
     * The timeout is ignored; the real call blocks and returns a ConnectionResult.
     */
    public void blockingConnect(long timeout, TimeUnit unit) {
        Log.d("GoogleApiClient", "connect to " + apis.size() + " api(s)");
    }

    public void disconnect() {
        Log.d("GoogleApiClient", "disconnect");
    }

    public static class Builder {
        final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}
