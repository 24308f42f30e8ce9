package shimmer

import app.shimmer.LayoutIdProvider
import id.branero.mila.ppob.R

/**
 * The placeholder tile shown while a denomination list loads.
 */
object DenomShimmerItem : LayoutIdProvider {
    override val layoutId: Int
        get() = R.layout.item_denom_loading
}
