package app.shimmer

/** The layout a loading placeholder (shimmer) row inflates. */
interface LayoutIdProvider {
    val layoutId: Int
}
