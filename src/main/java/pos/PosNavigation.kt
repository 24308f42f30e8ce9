package pos

import androidx.navigation.NavController
import app.navigation.PageNavigator

/**
 * PosActivity's navigator: its fragments move between the POS pages with it.
 */
class PosNavigation(navController: NavController) : PageNavigator(navController)
