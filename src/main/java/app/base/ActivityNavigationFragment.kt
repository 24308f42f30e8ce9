/*
 * Base for view-binding fragments that turns off the secure window. getNavigator returns the
 * AppDialog of a TransitionBaseActivity or NavigationBaseActivity host, or null for any other or
 * missing host. onDestroy dismisses that dialog when it exists.
 */
package app.base

import androidx.viewbinding.ViewBinding
import app.bottomsheet.AppDialog
import app.ui.base.ViewBindingFragment

abstract class ActivityNavigationFragment<Binding : ViewBinding> : ViewBindingFragment<Binding>() {
  override fun shouldSecureWindow(): Boolean {
    return false
  }

  override fun onDestroy() {
    super.onDestroy()
    getNavigator()?.dismiss()
  }

  fun getNavigator(): AppDialog? {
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
