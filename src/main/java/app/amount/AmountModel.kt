/*
 * Carries display text, an icon id and an action, plus private mutable amount and validity fields.
 */
package app.amount

data class AmountModel(
    val title: String,
    val description: String,
    val icon: Int,
    val action: String,
    private var amount: Int = 0,
    private var isValid: Boolean = false
)
