/*
 * Holds a deposit balance and a purchase balance, both kept as strings.
 */
package app.balance

data class Balance (
    val depositBalance: String,
    val purchaseBalance: String
)
