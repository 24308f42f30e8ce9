/*
 * Adds an optional input to BaseFragment. A value stored with setInput before attaching is passed
 * to bindInput in onAttach, and onDetach clears it. Each new attach therefore needs another
 * setInput call unless getInput is overridden.
 */
package app.ui.base2

import androidx.viewbinding.ViewBinding
import android.content.Context

abstract class BaseInputFragment<Binding : ViewBinding, Input, Result> : BaseFragment<Binding, Result>(), InputFragmentHost<Input, Result> {
    private var input: Input? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bind the input when the fragment is attached
        getInput()?.let { bindInput(it) }
    }

    override fun onDetach() {
        super.onDetach()
        setInput(null)
    }

    override fun setInput(input: Input?) {
        this.input = input
    }

    open fun getInput(): Input? {
        return input
    }
}
