/*
 * Stand-in for the Braze (Appboy) SDK entry point, which no reachable registry serves: a plain stand-in for an
 * engagement service. It only writes what the app hands it to the log; no event or push token leaves the device.
 */
package com.appboy;

import android.content.Context;
import android.util.Log;
import com.appboy.models.outgoing.AppboyProperties;

public final class Appboy {
    private static Appboy instance;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public void logCustomEvent(String name, AppboyProperties properties) {
        Log.d("Appboy", "event " + name + " " + properties);
    }

    public void registerAppboyPushMessages(String token) {
        Log.d("Appboy", "push token registered");
    }
}
