/*
 * Gson request body that sends a product name under the key "name".
 */
package module.domain.pos.data.request

import com.google.gson.annotations.SerializedName

data class ProductRequest(
    @SerializedName("name")
    val name: String?
)
