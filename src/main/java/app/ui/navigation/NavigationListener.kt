/*
 * Callback hooks for navigation graph attachment and destination changes; every method has an
 * empty default, so implementers override only what they need.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

interface NavigationListener {
    fun onGraphAttached(navGraph: NavGraph) {}

    fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
    }
}
