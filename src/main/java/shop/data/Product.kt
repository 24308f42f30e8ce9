/*
 * Product entry with an id, a name and a selection flag.
 */
package shop.data

data class Product2(
        val id: Long,
        val name: String,
        val isSelected: Boolean
)
