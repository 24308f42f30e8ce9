/*
 * Three payment states. The names are capitalised, so lookups by name must match that case.
 */
package model2

enum class PaymentStatus {
    Completed,
    Pending,
    Insufficient
}
