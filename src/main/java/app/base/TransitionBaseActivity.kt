/*
 * BindingActivity base that fixes the locale to "in" and lazily owns a single AppDialog, which it
 * hands out through getNavigator. Subclasses can pass optional pairs for the enter and exit
 * transitions.
 */
package app.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.bottomsheet.AppDialog
import ui.BindingActivity

abstract class TransitionBaseActivity<Binding : ViewBinding>(
  private val startTransition: Pair<Int, Int>? = null,
  private val finishTransition: Pair<Int, Int>? = null
) : BindingActivity<Binding>() {

  private val appDialog by lazy {
    AppDialog(activity = this)
  }

  override fun applyEnterTransition() {
    // A non-null pair goes to overrideTransition as its first and second values. A null pair falls
    // back to the superclass transition.
    startTransition?.let {
      overrideTransition(it.first, it.second)
    } ?: run {
      super.applyEnterTransition()
    }
  }

  override fun applyExitTransition() {
    finishTransition?.let {
      overrideTransition(it.first, it.second)
    } ?: run {
      super.applyExitTransition()
    }
  }

  // Indonesian language code
  override fun getLocale(context: Context): String {
    return "in"
  }

  fun getNavigator(): AppDialog {
    return appDialog
  }
}
