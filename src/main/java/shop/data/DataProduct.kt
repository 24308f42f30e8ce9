/*
 * Holds one page of products with its paging metadata; product defaults to an unselected
 * placeholder with id 0.
 */
package shop.data

data class DataProduct(
        val products: List<Product2>,
        val meta: Meta,
        val product: Product2 = Product2(0, "", false)
){
    data class Meta(
            val page: Int,
            val size: Int,
            val totalPage: Int,
            val totalRecord: Int,
            val firstPage: Boolean,
            val lastPage: Boolean,
            val filter: String
    )
}
