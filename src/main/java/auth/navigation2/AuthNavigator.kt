/*
 * Implements AuthFeature by calling AuthInitializer.initialize() on every construction, returning
 * an Intent for AuthActivity with any given extras, and creating a new SplashFragment each time.
 */
package auth.navigation2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.features.AuthFeature
import auth.startup.AuthInitializer
import module.feature.auth.ui.AuthActivity
import module.feature.auth.ui.splash.SplashFragment

class AuthNavigator  :  AuthFeature {
     /**
      * Runs in the constructor, so initialization has already happened before either override can
      * be called.
      */
     init {
        AuthInitializer.initialize()
    }

    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
        return Intent(context, AuthActivity::class.java).apply {
            bundle?.let { putExtras(it) }
        }
    }

    override fun createFragment(): SplashFragment {
        return SplashFragment()
    }
}
