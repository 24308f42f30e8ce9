/*
 * Maps an integer index to a ZXing format. Code128Type has index 0 and QrCodeType has index 1, and
 * fromIndex searches both objects for the matching index.
 */
package app.barcode

import com.google.zxing.BarcodeFormat

sealed class BarcodeType(
    private val index: Int,
) {
    object QrCodeType : BarcodeType(1) {
        private val FORMAT = BarcodeFormat.QR_CODE

        override fun getFormat(): BarcodeFormat = FORMAT
    }

    object Code128Type : BarcodeType(0) {
        private val FORMAT = BarcodeFormat.CODE_128

        override fun getFormat(): BarcodeFormat = FORMAT
    }

    abstract fun getFormat(): BarcodeFormat

    companion object {
        /**
         * Any index other than 0 or 1 throws IllegalArgumentException with no message.
         */
        fun fromIndex(index: Int): BarcodeType =
            listOf<BarcodeType>(
                Code128Type,
                QrCodeType,
            ).find { it.index == index }
                ?: throw IllegalArgumentException()
    }
}
