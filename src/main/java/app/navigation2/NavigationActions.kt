/*
 * Holds two fixed navigation actions, the self action and the template action named by their
 * resource ids, each passing an optional argument bundle to the inherited navigateToPage.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation.PageNavigator
import id.branero.mila.ppob.R

class NavigationActions(navigation: NavController) : PageNavigator(navigation) {

    fun navigateToSelf(bundle: Bundle?) {
        navigateToPage(R.id.action_subMenuFragment_self, bundle)
    }

    fun navigateToTemplate(bundle: Bundle?) {
        navigateToPage(R.id.action_subMenuFragment_to_templateFragment, bundle)
    }
}
