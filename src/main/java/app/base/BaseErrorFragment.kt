/*
 * Turns error events from the view model into on-screen error UI. Once the view exists, each Error
 * on viewModel.events reaches handleGeneralError. That method sends codes listed in
 * ResponseCodes.serviceCodes to a blocking error sheet and every other error to a dialog. The
 * dialog's button result then goes to the activity's general bottom-sheet handler. The blocking
 * path shows one sheet at a time, and the navigation host's dialog is dismissed when the fragment
 * is destroyed.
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
import app.navigation.PageNavigator
import app.navigation.ToolbarNavigationFragment
import app.logging.Logger
import module.libraries.common.Error
import module.template.collection.state.EmptyStateTemplate
import org.koin.android.ext.android.inject
import ui.extensions.handleErrorAction
import ui.extensions.handleErrorWithBottomSheetGeneral
import ui.extensions.observeWithCallback

/**
 * vm must be a LoadingEventViewModel because its events stream is observed in onViewCreated.
 */
abstract class BaseErrorFragment<binding : ViewBinding, action : PageNavigator, vm : LoadingEventViewModel> :
    ToolbarNavigationFragment<binding, action>() {
    abstract val viewModel: vm

    /**
     * Set when a blocking sheet is shown and cleared in that sheet's callback; while it is set,
     * further blocking errors are dropped, not queued.
     */
    private var isHandlingError = false
    /**
     * Event channel injected through Koin and passed to the general bottom-sheet handler on the
     * dialog path.
     */
    private val dependency: EventChannel by inject()

    /**
     * Returns a navigator only when the host activity is one of the two base activity types. Any
     * other host, or no attached activity, gives null, which DialogFactory receives as navigator
     * and onDestroy skips.
     */
    fun getNavigationHost(): AppDialog? {
        return when (val activity = activity) {
            is TransitionBaseActivity<*> -> activity.getNavigator()
            is NavigationBaseActivity<*, *> -> activity.getNavigator()
            else -> null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown so a dialog shown through the host does not outlive
        // this fragment; does nothing when there is no host.
        getNavigationHost()?.dismiss()
    }

    override fun shouldSecureWindow(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Error events are handled only from this point, once the view has been created.
        observeWithCallback(viewModel.events to this::handleGeneralError)
    }

    protected fun handleErrorWithBlocking(error: Error, onBlockingEvent: ((BlockingAction) -> Unit)? = null) {
        // Only one blocking error is shown until it is closed
        if (isHandlingError) return
        isHandlingError = true
        // The callback first clears the guard so the next blocking error can be shown, then passes
        // the chosen BlockingAction to the optional hook.
        BlockingErrorFactory.show(requireActivity(), error.data) {
            isHandlingError = false
            onBlockingEvent?.invoke(it)
        }
    }

    protected fun handleErrorWithDialog(error: Error, onButton: ((DialogResult, Error) -> Unit)?) {
        // If the fragment is no longer attached to an activity, no dialog is shown and onButton is
        // never called.
        activity?.let {
            DialogFactory.show(
                it,
                error.data,
                navigator = getNavigationHost()
            ) { dialogResult ->
                onButton?.invoke(dialogResult, error)
            }
        }
    }

    /**
     * Shows the error inside the given empty-state template instead of a popup; taps are forwarded
     * together with the original error.
     */
    protected fun handleErrorWithState(error: Error, emptyStateTemplate: EmptyStateTemplate, onClick: ((View, Error) -> Unit)? = null) {
        emptyStateTemplate.setupEmptyState(error.data) { view ->
            onClick?.invoke(view, error)
        }
    }

    /**
     * Passed to the general bottom-sheet handler, which may call it with the error's type; does
     * nothing unless a subclass overrides it.
     */
    protected open fun onErrorTypeHandled(type: String) {

    }

    protected open fun handleGeneralError(error: Error) {
        Logger.log("showError: ${error.data} ${error.message} ${error.status}")
        // Example: an error whose data is in serviceCodes shows the blocking sheet, and its action
        // goes to handleErrorAction. Any other data, including an unknown code, takes the dialog
        // path.
        if (ResponseCodes.serviceCodes.contains(error.data)) {
            handleErrorWithBlocking(error) {
                activity?.let { activity -> activity.handleErrorAction(error, it) }
            }
        } else {
            handleErrorWithDialog(error) { dialogResult, errorMetaData ->
                activity?.let { activity ->
                    activity.handleErrorWithBottomSheetGeneral(
                        errorMetaData,
                        dialogResult,
                        {
                            onErrorTypeHandled(errorMetaData.type)
                        },
                        lifecycleScope,
                        dependency
                    )
                }
            }
        }
    }
}
