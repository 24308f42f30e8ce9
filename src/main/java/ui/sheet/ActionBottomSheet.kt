/*
 * Provides a reusable bottom sheet with a title, description, image and up to two action buttons,
 * set through fluent setters that return the subclass type Child. A button click runs the caller's
 * listener first, then pushes a BlockingState into a private StateViewModel and dismisses the
 * sheet. Cancelling the sheet pushes BlockingState.Empty instead. ConfirmationPresenter receives
 * this sheet, that view model and the coroutine scope, and setupViews starts its observer.
 */
package ui.sheet

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.blocking.state.BlockingState
import confirmation.ConfirmationPresenter
import app.header.ActionListener
import app.header.HeaderSectionView
import app.image.GlideImageLoader
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import module.libraries.core.sheet.BaseBindingSheet
import app.state.StateViewModel

/**
 * Child must be the concrete subclass. Each setter casts this to Child without a check, so a wrong
 * type argument fails only where the returned value is used as that type.
 */
abstract class ActionBottomSheet<Binding : ViewBinding, Child>(
    context: Context,
    theme: Int
) : BaseBindingSheet<Binding>(context, theme), HeaderSectionView, ActionListener {

    private val viewModel by lazy { StateViewModel() }
    private val imageLoader: ImageLoader by lazy { GlideImageLoader() }
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the others. Main.immediate
     * runs work at once when the caller is already on the main thread. Subclasses may override
     * this scope.
     */
    protected open val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    private var primaryCallback: (() -> Unit)? = null
    private var secondaryCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    /**
     * Because this is lazy, the presenter is built on its first use in setupViews.
     */
    private val contentHelper by lazy { ConfirmationPresenter(this, viewModel, scope) }

    fun setDescription(description: String): Child {
        this.description.text = description
        return this as Child
    }

    fun setImage(image: Int): Child {
        imageLoader.loadCenterCropFromResource(
            icon,
            image,
            context
        )
        return this as Child
    }

    override fun setupViews(viewBinding: Binding) {
        contentHelper.initializeObserver()
        // Cancelling, such as by a back press or a tap outside, reports Empty, which keeps it
        // distinct from the Loading and Error states the buttons report.
        setOnCancelListener {
            viewModel.setState(BlockingState.Empty)
        }
    }

    fun setPrimaryAction(
        action: String,
        actionListener: ((View) -> Unit)? = null
    ): Child {
        primaryAction.apply {
            visibility = View.VISIBLE
            text = action
            setOnClickListener {
                // The listener runs before the state change and the dismiss, so it still sees the
                // sheet showing. The primary button always reports Loading.
                actionListener?.invoke(it)
                setStateAndDismiss(BlockingState.Loading)
            }
        }
        return this as Child
    }

    fun setSecondaryAction(
        action: String,
        actionListener: ((View) -> Unit)? = null
    ): Child {
        secondaryAction.apply {
            visibility = View.VISIBLE
            text = action
            setOnClickListener {
                actionListener?.invoke(it)
                // The secondary button always reports Error after its listener runs.
                setStateAndDismiss(BlockingState.Error)
            }
        }
        return this as Child
    }

    fun setTitle(title: String): Child {
        this.title.text = title
        return this as Child
    }

    override fun onPrimaryClick() {
        primaryCallback?.invoke()
    }

    override fun onSecondaryClick() {
        cancelCallback?.invoke()
    }

    override fun onClose() {
        secondaryCallback?.invoke()
    }

    private fun setStateAndDismiss(state: BlockingState) {
        // The state is set before dismiss, so observers get it even though the sheet then closes.
        viewModel.setState(state)
        dismiss()
    }
}
