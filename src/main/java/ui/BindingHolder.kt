package ui

/**
 * Configures a given binding; UnsafeVariance permits the covariant type as a parameter.
 */
interface BindingHolder<out Binding : androidx.viewbinding.ViewBinding> {
    fun setupBinding(binding: @UnsafeVariance Binding)
}
