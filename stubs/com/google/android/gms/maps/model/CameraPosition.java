// Part of the Google Maps SDK stand-in (see MapView in com.google.android.gms.maps): what the camera looks at.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
