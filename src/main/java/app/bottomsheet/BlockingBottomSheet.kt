/*
 * Provides a base blocking bottom sheet. It fills the title, description, image and buttons
 * exposed through SheetViewHolder, and each setter returns the sheet as Child so calls can be
 * chained. A button click first runs the caller's listener, then writes a BlockingState into a
 * private StateViewModel and dismisses the sheet. BlockingEventObserver collects that state in
 * scope and turns it back into onPrimaryAction, onSecondaryAction or onBackPressed. setupViews
 * starts the collection and maps a user cancel to BlockingState.Empty.
 */
package app.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.blocking.state.BlockingState
import app.image.GlideImageLoader
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import module.libraries.core.sheet.BaseBindingSheet
import app.state.StateViewModel

abstract class BlockingBottomSheet<Binding: ViewBinding, Child>(context: Context): BaseBindingSheet<Binding>(context), SheetViewHolder, BlockingActionListener {

    private var primaryCallback: (() -> Unit)? = null

    private var secondaryCallback: (() -> Unit)? = null

    private var backPressedCallback: (() -> Unit)? = null

    private val imageLoader: ImageLoader by lazy {
        GlideImageLoader()
    }

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Main.immediate
     * runs collection on the main thread and skips a redispatch when the code is already there.
     * The scope is open so subclasses can supply their own.
     */
    protected open val scope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    private val viewModel: StateViewModel by lazy {
        StateViewModel()
    }

    /**
     * Created lazily on first use in setupViews, with the same viewModel and scope this sheet
     * writes to and owns.
     */
    private val presenter: BlockingEventObserver by lazy {
        BlockingEventObserver(this, viewModel, scope)
    }

    override fun onPrimaryAction() {
        primaryCallback?.invoke()
    }

    override fun onSecondaryAction() {
        secondaryCallback?.invoke()
    }

    override fun onBackPressed() {
        backPressedCallback?.invoke()
    }

    /**
     * Observation starts here, so state changes are only turned into listener calls after
     * setupViews has run. A user cancel sets Empty, which the observer maps to onBackPressed.
     */
    override fun setupViews(viewBinding: Binding) {
        presenter.observeEvents()
        setOnCancelListener {
            onCancelDialog(it)
        }
    }

    /**
     * The state is set before dismiss so the observer sees the click's outcome even though the
     * sheet is closing.
     */
    private fun dismissWith(state: BlockingState) {
        viewModel.setState(state)
        dismiss()
    }

    private fun onCancelDialog(di: DialogInterface) {
        viewModel.setState(BlockingState.Empty)
    }

    /**
     * The caller's listener always runs before the dismiss. A null listener still dismisses, and
     * Loading leads the observer to onPrimaryAction.
     */
    private fun handlePrimaryClick(actionListener: ((View) -> Unit)?, view: View) {
        actionListener?.invoke(view)
        dismissWith(BlockingState.Loading)
    }

    /**
     * Error leads the observer to onSecondaryAction.
     */
    private fun handleSecondaryClick(actionListener: ((View) -> Unit)?, view: View) {
        actionListener?.invoke(view)
        dismissWith(BlockingState.Error)
    }

    /**
     * The unchecked cast to Child relies on Child being the concrete subclass type. Otherwise the
     * failure shows up where the returned value is used.
     */
    fun setDescription(description: String?) : Child {
        this.description.text = description
        return this as (Child)
    }

    fun setImage(image: Int) : Child {
        imageLoader.loadCenterCropFromResource(this.image, image, context)
        return this as (Child)
    }

    /**
     * Unlike the secondary button, the primary button is always made visible once an action label
     * is set.
     */
    fun setPrimaryAction(action: String, actionListener: ((View) -> Unit)?) : Child {
        val button = primaryButton
        button.isVisible = true
        button.text = action
        button.setOnClickListener {
            handlePrimaryClick(actionListener, it)
        }

        return this as (Child)
    }

    /**
     * Even with the default null listener, a click still dismisses the sheet with Error.
     */
    fun setSecondaryAction(action: String, actionListener: ((View) -> Unit)? = null) : Child {
        val button = secondaryButton
        // An empty label hides the secondary button
        button.isVisible = action.isNotEmpty()
        button.text = action
        button.setOnClickListener {
            handleSecondaryClick(actionListener, it)
        }

        return this as (Child)
    }

    fun setTitle(title: String?) : Child {
        this.title.text = title
        return this as (Child)
    }
}
