/*
 * Turns an add-product response into one unselected Product2, using the orZero fallback for a
 * missing id and an empty name.
 */
package app.mapper

import ui.extensions.orZero
import module.domain.pos.data.response.AddProductResponse
import shop.data.Product2

class AddProductResponseMapper{

    fun map(response: AddProductResponse?): Product2 {
        return Product2(
            id = response?.data?.id.orZero(),
            name = response?.data?.name ?: "",
            isSelected = false
        )
    }
}
