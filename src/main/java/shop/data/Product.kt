package shop.data

/**
 * One product entry together with its checked flag.
 */
data class Product(
        val id: Long,
        val name: String,
        val checked: Boolean
)
