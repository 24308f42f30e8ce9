package app.analytics

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * POS events: the products saved on a receipt and a product deleted from the catalog.
 */
class PosAnalytics {

    fun track(items: String) {
        val params = ParametersBuilder()
        params.param("pos_items", items)
        Firebase.analytics.logEvent("pos_save_products", params.bundle)
    }

    fun trackDeleteProduct(productName: String, productId: Long) {
        val params = ParametersBuilder()
        params.param("product_name", productName)
        params.param("product_id", productId.toString())
        Firebase.analytics.logEvent("pos_delete_product", params.bundle)
    }
}
