/*
 * Holds a customer name and number, each null when absent.
 */
package module.domain.history.data.response

data class CustomerInfoData(
    val customerName: String?,
    val customerNumber: String?
)
