/*
 * Stand-in for AppsFlyer's optional Play licence-verification add-on (com.appsflyer:lvl), which no reachable registry
 * serves. The AppsFlyer SDK calls checkLicense(...) at start; a licence check stand-in always refuses, so the listener
 * gets a failure.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence verification is not available"));
    }
}
