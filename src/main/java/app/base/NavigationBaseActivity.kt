/*
 * Base that fixes the locale to "in" and owns a single AppDialog. The dialog is built lazily on
 * the first getNavigator call, and the fragment bases fetch it there to dismiss it on destroy.
 */
package app.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.bottomsheet.AppDialog
import app.navigation.BaseNavigationFragment
import app.navigation.PageNavigator

abstract class NavigationBaseActivity<Binding : ViewBinding, Action : PageNavigator> : BaseNavigationFragment<Binding, Action>() {
  private val appDialog by lazy {
    AppDialog(activity = this)
  }

  // Indonesian language code
  override fun getLocale(context: Context): String {
    return "in"
  }

  fun getNavigator(): AppDialog {
    return appDialog
  }
}
