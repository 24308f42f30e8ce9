// Stand-in for the Google Maps SDK's MapView (com.google.android.gms.maps): the map renderer lives in the Google Play
// services app and its tiles come from Google's servers, neither of which the host has (under Robolectric the real
// MapView only shows "Play services unavailable" and never calls getMapAsync back). This plain view holds one GoogleMap
// stand-in (a camera position, no tiles) and hands it out on getMapAsync. Only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Answers on the main thread after the caller's current work, as the real map does once it is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onLowMemory() {}
}
