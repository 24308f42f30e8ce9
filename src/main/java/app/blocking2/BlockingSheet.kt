/*
 * Fills the base blocking sheet from a BlockingModel, passing it through the fragment's view model
 * so the view is bound whenever that model is submitted. Each action runs the base dismissal logic
 * first and then notifies the optional callback.
 */
package app.blocking2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.fragment.app.viewModels
import app.blocking.BlockingModel
import app.items.ItemsViewModel
import module.feature.blocking.databinding.ViewTemplateGeneralBlockingBinding

class BlockingSheet : BaseBlockingSheet() {

    private var blockingData: BlockingModel? = null

    private val viewModel: ItemsViewModel by viewModels()

    override val titleText: String?
        get() = blockingData?.title
    override val iconResId: Int?
        get() = blockingData?.resId

    override val iconDrawable: Drawable?
        get() = null
    override val primaryActionText: String?
        get() = blockingData?.primaryTitle
    override val secondaryActionText: String?
        get() = blockingData?.secondaryTitle
    override val descriptionText: String?
        get() = blockingData?.description

    /**
     * Only an explicit isCancelable of false blocks dismissal, and with no model it does not.
     */
    override val isBlockingEnabled: Boolean
        get() = blockingData?.isCancelable == false

    override val isAutoDismissEnabled: Boolean
        get() = false

    /**
     * With no model the close button stays visible.
     */
    override val isCloseButtonVisible: Boolean
        get() = blockingData?.isCancelable ?: true


    fun submitBlocking(blocking: BlockingModel){
        viewModel.items.setValue(blocking)
    }

    /**
     * A model set before attach is pushed into the view model here for the observer in
     * initializeView to bind.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        blockingData?.let {
            submitBlocking(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, a later reattach submits nothing unless setBlockingData is called again.
        blockingData = null
    }


    /* -----------------------------------
     * Public API
     * ----------------------------------- */
    fun setBlockingData(blocking: BlockingModel?) {
        blockingData = blocking
    }

    override fun initializeView(binding: ViewTemplateGeneralBlockingBinding) {
        // Each emission replaces the model and reruns content binding and listener setup, so
        // submitBlocking refreshes the shown sheet.
        observe(viewModel.items){ blocking ->
            setBlockingData(blocking)
            super.initializeView(binding)
        }
    }

    override fun onClose() {
        super.onClose()
        // The callback is notified after the dismissal attempt, even when blocking kept the sheet
        // open.
        callback?.onBackPressed()
    }

    override fun onCloseClicked() {
        super.onCloseClicked()
        callback?.onCloseAction()
    }

    override fun onPrimaryAction() {
        super.onPrimaryAction()
        callback?.onPrimaryAction()
    }

    override fun onSecondaryAction() {
        super.onSecondaryAction()
        callback?.onSecondaryAction()
    }
}
