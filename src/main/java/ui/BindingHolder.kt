package ui

interface BindingHolder<out Binding : a2.a_2> {
    /**
     * UnsafeVariance lets covariant Binding appear as a parameter; callers must pass the matching
     * type.
     */
    fun setupBinding(binding: @UnsafeVariance Binding)
}
