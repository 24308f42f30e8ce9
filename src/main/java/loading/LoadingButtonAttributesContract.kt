package loading

/** The loading setters of a loading button. */
interface LoadingButtonAttributesContract {
    fun setLoading(value: Boolean)
    fun setLoadingContent(value: CharSequence?)
}
