// Stand-in for Google Maps' LatLng (not served for the support-library era): the bare type that
// WearMessageTask names as its AsyncTask parameter.
package com.google.android.gms.maps.model;

public class LatLng {
}
