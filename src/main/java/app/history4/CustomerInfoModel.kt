/*
 * Pairs a customer's name with their number, both kept as strings.
 */
package app.history4

data class CustomerInfoModel(
    val customerName: String,
    val customerNumber: String
)
