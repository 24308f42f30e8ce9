package module.libraries.core.view

/** Holds the state of a [BaseBindingView]; the view saves and restores it with the view hierarchy. */
interface StateHolder<S : StateCustomView> {
    fun getState(): S?
    fun setState(state: S?)
}
