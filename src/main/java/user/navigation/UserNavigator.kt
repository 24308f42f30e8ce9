/*
 * Gives the navigation layer the user feature's entry points: an activity launch intent and a new
 * account fragment.
 */
package user.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import navigation.FeatureNavigator
import user.di.loadModules
import module.feature.user.ui.UserActivity
import module.feature.user.ui.account.AccountFragment

class UserNavigator : FeatureNavigator {
    /**
     * Loads the feature's modules on every construction, before either entry point is used.
     */
    init {
        loadModules()
    }

    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent =
        Intent(context, UserActivity::class.java).apply { bundle?.let { putExtras(it) } }

    override fun createFragment(): AccountFragment = AccountFragment()
}
