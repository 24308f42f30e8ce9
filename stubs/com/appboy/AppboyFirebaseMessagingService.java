/*
 * Stand-in for the Braze (Appboy) SDK's push handler, which no reachable registry serves. Braze sends no pushes here,
 * so no message is Braze's: it answers false, as the SDK does for a message that is not its own.
 */
package com.appboy;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;

public final class AppboyFirebaseMessagingService {
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage message) {
        return false;
    }
}
