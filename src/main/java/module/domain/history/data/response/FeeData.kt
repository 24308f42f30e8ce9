/*
 * Pairs an optional maxFee with an optional maxAmount, both Int values.
 */
package module.domain.history.data.response

data class FeeData(
    val maxFee: Int?,
    val maxAmount: Int?
)
