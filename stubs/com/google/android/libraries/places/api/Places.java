// Stand-in for the Google Places SDK entry point (com.google.android.libraries.places.api.Places): the client answers
// from LocalPlaces instead of Google's servers. Only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile boolean initialized;

    private Places() {}

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient.Local();
    }
}
