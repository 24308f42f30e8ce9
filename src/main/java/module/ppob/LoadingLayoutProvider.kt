package module.ppob

import layout.LayoutIdProvider
import id.branero.mila.ppob.R

/**
 * A stateless singleton that supplies the layout used for loading items.
 */
object LoadingLayoutProvider : LayoutIdProvider {
    override fun getLayoutResId(): Int {
        return R.layout.item_ppob_loading
    }
}
