/*
 * Activity that creates its view binding lazily, sets its root as content, then passes it through
 * onViewBound and applyBinding to setupBinding.
 */
package ui

abstract class BindingActivity<Binding : androidx.viewbinding.ViewBinding> : BaseActivity(),
    BindingHolder<Binding> {

    private val bindingDelegate = lazy { createBinding() }
    val binding: Binding by bindingDelegate
    val viewBinding: Binding get() = binding

    abstract fun createBinding(): Binding
    protected open fun onViewBound(binding: Binding) = applyBinding(binding)

    open fun applyBinding(binding: Binding) = setupBinding(binding)

    /**
     * Called from BaseActivity.onCreate; reading binding here triggers createBinding.
     */
    override fun initContent() {
        binding.let {
            setContentView(it.root)
            onViewBound(it)
        }
    }
}
