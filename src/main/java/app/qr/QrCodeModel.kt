/*
 * Pairs a QR code string with a session id.
 */
package app.qr

data class QrCodeModel(

  val qrCode: String,

  val sessionId: String,

  )
