/*
 * Adds an input slot to BaseActionFragment. setInput stores a value, and onAttach passes it to
 * bindInput once the superclass has attached. onDetach clears the value, and bindInput is skipped
 * whenever no input is set.
 */
package app.ui.base2

import androidx.viewbinding.ViewBinding
import android.content.Context
import app.navigation.PageNavigator

abstract class BaseInputActionFragment<Binding : ViewBinding, Input, Result, action: PageNavigator> : BaseActionFragment<Binding, Result, action>(), InputFragmentHost<Input, Result> {
    private var input: Input? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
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
