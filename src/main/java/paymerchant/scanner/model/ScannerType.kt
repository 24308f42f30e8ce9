/*
 * A sealed set of two scan sources, camera or gallery, each tagged with a private type string.
 */
package paymerchant.scanner.model

sealed class ScannerType(private val type: String) {
    object CameraScannerType : ScannerType("SCAN_FROM_CAMERA")

    object GalleryScannerType : ScannerType("SCAN_FROM_GALLERY")
}
