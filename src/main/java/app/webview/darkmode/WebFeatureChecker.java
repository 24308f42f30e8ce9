/*
 * Passes a feature key straight to WebFeature.isSupported and returns its result unchanged.
 */
package app.webview.darkmode;

import webfeature.WebFeature;

public class WebFeatureChecker {

    public static boolean isFeatureEnabled(String key) {
        return WebFeature.isSupported(key);
    }
}
