package app.shimmer

import id.branero.mila.R

/**
 * The placeholder rows a shimmer loading list can show.
 */
enum class ShimmerItemType(override val layoutId: Int) : LayoutIdProvider {
    DEFAULT(R.layout.view_template_item_shimmer_loading),
    MENU(R.layout.item_ppob_loading)
}
