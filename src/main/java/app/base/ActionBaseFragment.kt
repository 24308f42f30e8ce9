/*
 * Base for toolbar fragments that turns off the secure window and fetches the host's shared
 * AppDialog through getNavigator. It dismisses that dialog once the fragment is destroyed.
 */
package app.base

import androidx.viewbinding.ViewBinding
import app.bottomsheet.AppDialog
import app.navigation.PageNavigator
import app.navigation.ToolbarNavigationFragment

abstract class ActionBaseFragment<Binding : ViewBinding, Action : PageNavigator> : ToolbarNavigationFragment<Binding, Action>() {
  override fun shouldSecureWindow(): Boolean {
    return false
  }

  override fun onDestroy() {
    super.onDestroy()
    getNavigator()?.dismiss()
  }

  fun getNavigator(): AppDialog? {
    // A detached fragment has a null activity, which falls to else. Any host other than the two
    // bases also gives null, so onDestroy dismisses nothing.
    return when (activity) {
      is TransitionBaseActivity<*> -> {
        (activity as TransitionBaseActivity<*>).getNavigator()
      }
      is NavigationBaseActivity<*, *> -> {
        (activity as NavigationBaseActivity<*, *>).getNavigator()
      }
      else -> null
    }
  }
}
