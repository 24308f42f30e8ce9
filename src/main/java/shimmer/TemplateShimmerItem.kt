package shimmer

import app.shimmer.LayoutIdProvider
import id.branero.mila.ppob.R

/**
 * The placeholder row shown while a bill template form loads.
 */
object TemplateShimmerItem : LayoutIdProvider {
    override val layoutId: Int
        get() = R.layout.item_template_shimmer_list_card
}
