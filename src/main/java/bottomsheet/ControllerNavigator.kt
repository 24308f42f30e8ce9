/*
 * Wraps a NavController in PageNavigator without adding any behaviour.
 */
package bottomsheet

import androidx.navigation.NavController
import app.navigation.PageNavigator

class ControllerNavigator(
    navController: NavController
) : PageNavigator(navController) {
}
