/*
 * Base activity that attaches a localized context, layers a resolved style on its theme, clamps
 * extreme font scales and toggles screenshot blocking. Errors from the passed view models go to
 * onError, which ignores them unless overridden. onCreate clamps fonts before initContent so
 * inflated views see the adjusted metrics, then plays the enter animation.
 */
package ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import app.resources5.AnimIds
import app.resources5.StringIds
import app.source.ValueSource
import locale.LocaleHelper
import viewmodel.BaseViewModel

abstract class BaseActivity(vararg vm: BaseViewModel) : AppCompatActivity(), ContentHost, ValueSource {

    companion object

    private var resultCallbacks = mutableMapOf<Int, kotlinx.coroutines.CompletableDeferred<Pair<Intent?, Int>>>()

    private var errorMessage = ""

    init {

        // Listeners are attached during construction, so errors reported before onCreate still
        // reach onError.
        vm.forEach {
            it.setOnErrorListener { errorCode, message: String ->
                onError(errorCode, message)
            }
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) = Unit

    /**
     * Runs from attachBaseContext before onCreate, so overrides must not rely on state set in
     * onCreate.
     */
    protected open fun getLocale(context: Context): String = "EN"

    override fun attachBaseContext(context: Context) {
        // The localized context is attached instead of the original, so resources loaded by this
        // activity follow getLocale.
        super.attachBaseContext(
            LocaleHelper.createLocalizedContext(
                context,
                getLocale(context)
            )
        )
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        val themeId = resolveDefault()
        // A null id leaves the theme untouched; otherwise the style is forced over existing
        // attributes.
        themeId?.apply { theme.applyStyle(this, true) }
        return theme
    }

    private fun applyFontScale() {
        val configuration = baseContext.resources.configuration
        // Only scales outside 0.85 to 1.15 are touched; for example 1.3 becomes 1.15, and with
        // density 2.0 scaledDensity becomes 2.3.
        if ((configuration.fontScale > 1.15f || configuration.fontScale < 0.85f)) {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // clamp the font scale to the supported range

            if (configuration.fontScale < 0.85f)
                configuration.fontScale = 0.85f
            else
                configuration.fontScale = 1.15f
            metrics.apply {
                scaledDensity = metrics.density * configuration.fontScale
            }
            baseContext.applicationContext.apply {
                createConfigurationContext(configuration)
            }
            baseContext.resources.apply {
                // Copies the adjusted metrics into the live resources so later text sizing uses
                // the clamped scale.
                displayMetrics.setTo(metrics)
            }
        }
    }

    protected open fun shouldBlockScreenshots(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded here rather than at construction because resources need the attached context.
        errorMessage = getString(StringIds.la_label_error_default_exception)
        applyFontScale()
        initContent()
        applyEnterTransition()
    }

    protected open fun applyEnterTransition() {
        overrideTransition(AnimIds.enter_from_right, AnimIds.exit_to_left)
    }

    protected open fun overrideTransition(
        @AnimRes
        enterAnim: Int,
        @AnimRes
        exitAnim: Int
    ) {
        overridePendingTransition(enterAnim, exitAnim)
    }

    override fun onPause() {
        super.onPause()
        applyExitTransition()
    }

    protected open fun applyExitTransition() {
        overrideTransition(AnimIds.exit_to_right, AnimIds.enter_from_left)
    }

    override fun onResume() {

        window?.apply {
            // Re-checked on each resume, before super, so the secure flag follows the current
            // override.
            if (shouldBlockScreenshots()) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        super.onResume()
    }
}
