/*
 * A FragmentHost that also accepts a typed input, stored by setInput and applied by bindInput.
 */
package app.ui.base2

interface InputFragmentHost<Input, Result> : FragmentHost<Result> {
    fun bindInput(input: Input)
    fun setInput(input: Input?)
}
