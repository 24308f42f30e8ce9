package ui

abstract class BindingActivity<Binding : a2.a_2> : BaseActivity(),
    BindingHolder<Binding> {

    /**
     * Created on first access, normally in initContent; touching binding earlier calls
     * createBinding sooner.
     */
    private val bindingDelegate = lazy { createBinding() }
    val binding: Binding by bindingDelegate

    abstract fun createBinding(): Binding
    protected open fun onViewBound(binding: Binding) = applyBinding(binding)

    open fun applyBinding(binding: Binding) = setupBinding(binding)

    override fun initContent() {
        binding.let {
            setContentView(it.root)
            onViewBound(it)
        }
    }
}
