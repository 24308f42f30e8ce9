/*
 * Describes the nested shape of a transaction detail payload: one TrxData record plus a list of
 * Info sections. Each Info section holds a label, a description, a Theme giving font type and
 * color for both, and a list of Row entries. Each Row repeats that pattern for a key/value pair
 * with its own Theme. Every property is nullable, so readers must null-check at each level.
 */
package module.domain.history.data.response

data class HistoryDetailTrxDataResponse(
        val trxData: TrxData?,
        val info: List<Info>?
) {
    /**
     * totalAmount is kept as a String, and transactionType (Int) and trxType (String) are two
     * separate fields.
     */
    data class TrxData(
            val customerNumber: String?,
            val invoiceID: String?,
            val receiptNumber: String?,
            val logoUrl: String?,
            val productCode: String?,
            val productName: String?,
            val title: String?,
            val trxInfo: String?,
            val transactionType: Int?,
            val shareWithEditFee: Boolean?,
            val share: Boolean?,
            val trxStatus: String?,
            val productWithEdit: Boolean?,
            val productWithEditExpired: Int?,
            val isCancelAble: Boolean?,
            val trxType: String?,
            val totalAmount: String?
    )

    data class Info(
            val type: String?,
            val label: String?,
            val description: String?,
            val theme: Theme?,
            val rows: List<Row>?
    ) {
        data class Theme(
                val labelType: LabelType?,
                val descriptionType: DescriptionType?
        ) {
            data class LabelType(
                    val fontType: String?,
                    val fontColor: String?
            )

            data class DescriptionType(
                    val fontType: String?,
                    val fontColor: String?
            )
        }

        data class Row(
                val type: String?,
                val key: String?,
                val value: String?,
                val theme: Theme?
        ) {
            /**
             * This is a separate type from Info.Theme despite the shared name, so code outside Row
             * must refer to it as Row.Theme.
             */
            data class Theme(
                    val keyType: KeyType?,
                    val valueType: ValueType?
            ) {
                data class KeyType(
                        val fontType: String?,
                        val fontColor: String?
                )

                data class ValueType(
                        val fontType: String?,
                        val fontColor: String?
                )
            }
        }
    }
}
