/*
 * Converts a paged product response into DataProduct. Each list entry becomes an unselected
 * Product2, and the paging meta is copied field by field. Every level is null-safe, so even a null
 * response yields an empty product list and fallback meta.
 */
package app.mapper

import ui.extensions.orFalse
import ui.extensions.orZero
import module.domain.pos.data.response.ProductResponse
import shop.data.DataProduct
import shop.data.Product2

class ProductResponseMapper {

    fun map(response: ProductResponse?): DataProduct {
        return DataProduct(
            products = response?.data?.list?.map {
                Product2(
                    id = it?.id.orZero(),
                    name = it?.name ?: "",
                    isSelected = false
                )
            } ?: listOf(),
            meta = DataProduct.Meta(
                page = response?.data?.meta?.page.orZero(),
                size = response?.data?.meta?.size.orZero(),
                totalPage = response?.data?.meta?.totalPage.orZero(),
                totalRecord = response?.data?.meta?.totalRecord.orZero(),
                firstPage = response?.data?.meta?.firstPage.orFalse(),
                lastPage = response?.data?.meta?.lastPage.orFalse(),
                filter = response?.data?.meta?.filter ?: ""
            )
        )
    }
}
