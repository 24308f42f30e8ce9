// Part of the Google Maps SDK stand-in (see MapView in this folder).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
