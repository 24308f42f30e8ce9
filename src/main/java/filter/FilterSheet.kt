/*
 * Groups filter-sheet calls for choosing a QR type or payment method by index and applying
 * file-type and QR-type filters.
 */
package filter

class FilterSheet{
    fun selectQrType(qrType: List<String>, i: Int) {

    }

    fun selectPaymentMethod(selectedPaymentMethod: List<String>, i: Int) {

    }

    fun applyFilters(fileType: List<String>, qrType: List<String>) {

    }

}
