/*
 * Supplies the PPOB loading item layout id as a LayoutIdProvider singleton.
 */
package module.ppob

import app.shimmer.LayoutIdProvider
import id.branero.mila.ppob.R

object LoadingLayoutProvider : LayoutIdProvider {
    override val layoutId: Int
        get() = R.layout.item_ppob_loading
}
