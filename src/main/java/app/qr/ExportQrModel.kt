/*
 * A four-string QR export record; its empty companion can host extension members.
 */
package app.qr

data class ExportQrModel(
	val label: String,
	val type: String,
	val url: String,
	val icon: String
) {
	companion object
}
