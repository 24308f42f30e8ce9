package module.mila.domain.delivery.data.response

import fa.c_2

/**
 * Every field, down to the nested ones, is nullable except totalAmount, so readers must handle a
 * missing data block, status or message.
 */
data class InquiryDeliveryResponse(
    @c_2("data")
    val data: Data?,
    @c_2("message")
    val message: String?,
    @c_2("status")
    val status: String?
) {
    data class Data(
        @c_2("info")
        val info: List<Info?>?,
        @c_2("trxData")
        val trxData: TrxData?
    ) {
        /**
         * List elements may themselves be null, so callers skip null entries before reading label
         * or rows.
         */
        data class Info(
            @c_2("description")
            val description: String?,
            @c_2("icon")
            val icon: String?,
            @c_2("label")
            val label: String?,
            @c_2("rows")
            val rows: List<Row?>?,
            @c_2("theme")
            val theme: Theme?,
            @c_2("type")
            val type: String?
        ) {
            /**
             * Inside Row, Theme resolves to Row.Theme with key and value styling; the Info-level
             * Theme below is a separate class with box, label and description styling.
             */
            data class Row(
                @c_2("key")
                val key: String?,
                @c_2("theme")
                val theme: Theme?,
                @c_2("type")
                val type: String?,
                @c_2("icon")
                val icon: String?,
                @c_2("value")
                val value: String?
            ) {
                data class Theme(
                    @c_2("keyType")
                    val keyType: KeyType?,
                    @c_2("valueType")
                    val valueType: ValueType?
                ) {
                    data class KeyType(
                        @c_2("fontColor")
                        val fontColor: String?,
                        @c_2("fontType")
                        val fontType: String?
                    )

                    data class ValueType(
                        @c_2("fontColor")
                        val fontColor: String?,
                        @c_2("fontType")
                        val fontType: String?
                    )
                }
            }

            data class Theme(
                @c_2("boxType")
                val boxType: String?,
                @c_2("descriptionType")
                val descriptionType: DescriptionType?,
                @c_2("labelType")
                val labelType: LabelType?
            ) {
                data class DescriptionType(
                    @c_2("fontColor")
                    val fontColor: String?,
                    @c_2("fontType")
                    val fontType: String?
                )

                data class LabelType(
                    @c_2("fontColor")
                    val fontColor: String?,
                    @c_2("fontType")
                    val fontType: String?
                )
            }
        }

        /**
         * totalAmount is a non-null Int, unlike every other field, so callers get no null to check
         * here.
         */
        data class TrxData(
            @c_2("totalAmount")
            val totalAmount: Int,
            @c_2("invoiceID")
            val invoiceID: String?,
            @c_2("trxStatus")
            val trxStatus: String?,
            @c_2("receiptNumber")
            val receiptNumber: String?
        )
    }
}
