/*
 * Fragment base that starts observing the view model's events LiveData once the view exists and
 * turns each ResponseMetadata into error UI. handleGeneralError logs the error and then opens
 * either a blocking dialog or a bottom sheet, depending on the code. The errorShowing flag is set
 * before a blocking dialog opens and cleared in that dialog's callback. While it is set, further
 * blocking errors are dropped. Like the other bases, it turns off the secure window and dismisses
 * the host's AppDialog on destroy.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.bottomsheet.AppDialog
import app.bottomsheet.BlockingAction
import app.bottomsheet.BlockingErrorFactory
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import app.bottomsheet.setupEmptyState
import app.constants.ResponseCodes
import app.events.EventChannel
import app.logging.Logger
import app.resources3.ResponseMetadata
import app.ui.base.ViewBindingFragment
import module.template.collection.state.EmptyStateTemplate
import org.koin.android.ext.android.getKoin
import ui.extensions.handleErrorAction
import ui.extensions.handleErrorWithBottomSheetGeneral
import ui.extensions.observeWithCallback

abstract class ErrorHandlingFragment<Binding : ViewBinding, VM : LoadingEventViewModel> : ViewBindingFragment<Binding>() {
  /**
   * Fetched from Koin on first use. Only handleErrorWithBottomSheetGeneral uses it, alongside
   * lifecycleScope.
   */
  private val scope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoin().get<EventChannel>(EventChannel::class, null, null)
  }

  abstract val viewModel: VM

  // Prevents more than one blocking error dialog at a time
  private var errorShowing = false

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

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // viewModel is read here, so subclasses must have it ready by the time onViewCreated runs.
    observeWithCallback(viewModel.events to ::handleGeneralError)
  }

  /**
   * Does nothing by default. Subclasses override it to reload the content for the given error
   * type.
   */
  protected open fun handleReload(type: String = "") {
  }

  protected fun handleErrorWithState(error: ResponseMetadata, emptyStateTemplate: EmptyStateTemplate, onButtonClick: ((View, ResponseMetadata) -> Unit)? = null) {
    emptyStateTemplate.setupEmptyState(error.data) { view ->
      onButtonClick?.invoke(view, error)
    }
  }

  protected fun handleErrorWithBottomSheet(error: ResponseMetadata, onAction: ((DialogResult, ResponseMetadata) -> Unit)? = null) {
    // If the fragment has no activity, no sheet appears and onAction never runs.
    activity?.let { act ->
      DialogFactory.show(
        activity = act, code = error.data, navigator = getNavigator()
      ) { result ->
        onAction?.invoke(result, error)
      }
    }
  }

  protected fun handleErrorWithBlocking(error: ResponseMetadata, onAction: ((BlockingAction) -> Unit)? = null) {
    if (errorShowing) return
    errorShowing = true
    // Unlike the bottom sheet path, this calls requireActivity, which throws when the fragment is
    // not attached.
    BlockingErrorFactory.show(activity = requireActivity(), errorCode = error.data) { event ->
      errorShowing = false
      onAction?.invoke(event)
    }
  }

  protected open fun handleGeneralError(error: ResponseMetadata) {
    Logger.e("showError: ${error.data} ${error.message} ${error.status}")
    // Codes listed by ResponseCodes.serviceCodes get a blocking dialog, at most one at a time.
    // All other codes get a bottom sheet whose result may trigger handleReload.
    if (ResponseCodes.serviceCodes.contains(error.data)) {
      handleErrorWithBlocking(error = error) { event ->
        activity?.let { act ->
          act.handleErrorAction(error, event)
        }
      }
    } else {
      handleErrorWithBottomSheet(error = error) { result, data ->
        activity?.let { act ->
          act.handleErrorWithBottomSheetGeneral(data, result, {
            // data is the same ResponseMetadata as error, handed back by
            // handleErrorWithBottomSheet.
            handleReload(data.type)
          }, lifecycleScope, scope)
        }
      }
    }
  }
}
