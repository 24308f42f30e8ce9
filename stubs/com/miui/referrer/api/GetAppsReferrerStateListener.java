/*
 * Stand-in for the Xiaomi GetApps install-referrer client (com.miui.referrer), an optional add-on of the AppsFlyer SDK that
 * no reachable registry serves. The GetApps store is a device's app store: this host has none.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
