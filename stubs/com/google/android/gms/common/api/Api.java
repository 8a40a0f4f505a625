// Stand-in for Google Play services (the Wear data layer is a device bridge, not rebuilt here).
package com.google.android.gms.common.api;

public class Api {
    final String name;

    public Api(String name) {
        this.name = name;
    }
}
