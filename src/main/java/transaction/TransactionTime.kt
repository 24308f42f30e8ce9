/*
 * A name and value pair; data-class equality decides which row shows as selected.
 */
package transaction

data class TransactionTime(val name: String, val value: String)
