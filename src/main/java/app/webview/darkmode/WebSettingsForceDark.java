/*
 * Applies WebView force-dark settings, using the platform WebSettings method when the framework
 * supports it and otherwise a DarkModeProvider fetched on each call through
 * WebViewFeatureFactory.getInstance(). When neither route is supported, the exception from
 * WebFeature.unsupportedException is thrown.
 */
package app.webview.darkmode;

import android.webkit.WebSettings;

import webfeature.DarkModeProvider;
import webfeature.WebFeature;
import webfeature.WebViewFeatureFactory;

public class WebSettingsForceDark {
    public static void setForceDarkMode(WebSettings webSettings, int forceDark) {
        // The framework is checked first, so the provider is used only when the platform method is
        // unavailable.
        if (WebFeature.FORCE_DARK.isSupportedByFramework()) {
            webSettings.setForceDark(forceDark);
        } else if (WebFeature.FORCE_DARK.isSupportedByProvider()) {
            getDarkModeProvider(webSettings).setForceDarkMode(forceDark);
        } else {
            throw WebFeature.unsupportedException();
        }
    }

    public static void setForceDarkStrategy(WebSettings webSettings, int forceDarkStrategy) {
        // Unlike the mode setter, the strategy setter has no framework branch and depends only on
        // provider support.
        if (WebFeature.FORCE_DARK_STRATEGY.isSupportedByProvider()) {
            getDarkModeProvider(webSettings).setForceDarkStrategy(forceDarkStrategy);
        } else {
            throw WebFeature.unsupportedException();
        }
    }

    private static DarkModeProvider getDarkModeProvider(WebSettings ws) {
        return WebViewFeatureFactory.getInstance().getDarkModeProvider(ws);
    }

}
