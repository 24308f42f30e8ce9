/*
 * A name and value pair; data-class equality decides which rows show as selected.
 */
package transaction

data class TransactionType(val name: String, val value: String)
