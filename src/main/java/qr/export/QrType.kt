/*
 * Chooses the static or dynamic header, illustration and filter label.
 */
package qr.export

enum class QrType {
    STATIC_QR,
    DYNAMIC_QR
}
