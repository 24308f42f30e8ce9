/*
 * The two QR code kinds, Dynamic and Static.
 */
package app.qr

enum class QrCodeType {
    Dynamic, Static
}
