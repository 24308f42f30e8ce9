/*
 * Lists the four states that a transaction's outcome can take.
 */
package app.history4

enum class TransactionStatus {
    SUCCESS, FAILED, PENDING, UNKNOWN
}
