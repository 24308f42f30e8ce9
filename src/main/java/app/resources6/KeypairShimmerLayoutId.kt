/*
 * Supplies the keypair shimmer template's layout id to shimmer code.
 */
package app.resources6

import app.res2.LayoutConstants
import app.shimmer.LayoutIdProvider

object KeypairShimmerLayoutId : LayoutIdProvider {
    override val layoutId: Int = LayoutConstants.view_template_shimmer_keypair
}
