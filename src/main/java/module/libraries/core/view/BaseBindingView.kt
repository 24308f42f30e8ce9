package module.libraries.core.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * A custom view built from a view binding, with a store that holds its state. The store's state is
 * written into the saved instance state and put back on restore.
 */
abstract class BaseBindingView<VB : ViewBinding, S : StateCustomView, Store : StateHolder<S>>(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    abstract val viewModel: Store

    val viewBinding: VB by lazy { createBinding() }

    /** A state restored before the view was bound; observeState hands it to the store. */
    private var restoredState: S? = null

    /** Inflates the binding; subclasses override this or [inflateBinding]. */
    protected open fun createBinding(): VB = inflateBinding()

    protected open fun inflateBinding(): VB =
        throw UnsupportedOperationException("${javaClass.name} must override createBinding or inflateBinding")

    /** Sets up the inflated views. */
    protected open fun setupViews() {}

    /** Starts observing the store with the owner's lifecycle. */
    open fun bindLifecycle(lifecycleOwner: LifecycleOwner) {}

    /** Puts a restored state back into the store. */
    protected open fun observeState() {
        restoredState?.let { viewModel.setState(it) }
        restoredState = null
    }

    private var setUp = false

    /** Inflates and sets up the views once: after inflation from XML, or when first attached. */
    protected fun ensureSetUp() {
        if (setUp) return
        setUp = true
        viewBinding
        setupViews()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ensureSetUp()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureSetUp()
    }

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        putParcelable(VIEW_STATE_KEY, viewModel.getState())
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            restoredState = state.getParcelable<Parcelable>(VIEW_STATE_KEY) as S?
            restoredState?.let { viewModel.setState(it) }
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE_KEY))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private companion object {
        const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        const val VIEW_STATE_KEY = "VIEW_STATE_KEY"
    }
}
