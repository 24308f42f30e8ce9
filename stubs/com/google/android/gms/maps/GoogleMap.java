// Part of the Google Maps SDK stand-in (see MapView in this folder): a map is its camera position. Moving the camera
// from code ends, as on a device, with the camera coming to rest (the idle listener is called).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraIdleListener idleListener;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());

    GoogleMap() {}

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
        main.post(() -> {
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
