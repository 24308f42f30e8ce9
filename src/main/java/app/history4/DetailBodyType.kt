/*
 * A detail row with title and value, plus a TransactionStatus held as colorStatus.
 */
package app.history4

data class DetailBodyType(
    val title: String,
    val value: String,
    val colorStatus: TransactionStatus
) : DetailType()
