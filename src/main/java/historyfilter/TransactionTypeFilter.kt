/*
 * Transaction type options, each value carried into TransactionType.value.
 */
package historyfilter

enum class TransactionTypeFilter(val value: String) {

    PAYMENT("PAYMENT"),
    PPOB("PPOB"),
    REVERSAL("REVERSAL")
}
