/*
 * Gives the transfer flow a PageNavigator bound to the supplied NavController.
 */
package app.transfer.cashin

import androidx.navigation.NavController
import app.navigation.PageNavigator

class TransferNavigationViewModel(navigation: NavController) : PageNavigator(navigation)
