/*
 * Navigates along the settings-to-change-password action using PageNavigator's navigateToPage.
 */
package app.settings

import app.navigation.PageNavigator
import id.branero.mila.user.R
import androidx.navigation.NavController

class SettingsNavigator(navigation: NavController) : PageNavigator(navigation) {

    fun openChangePassword() {
        navigateToPage(R.id.action_settingFragment_to_changePasswordFragment);
    }
}
