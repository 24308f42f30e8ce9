/*
 * Gson-mapped reply to a delivery inquiry: a status and message string plus a Data payload of
 * display sections and transaction figures. Each Info section carries its own label, description,
 * icon and box styling, and holds Rows of key/value text, each with separate font styling for key
 * and value. Almost every field is nullable, so absent JSON keys arrive as null and readers must
 * null-check at every level.
 */
package module.mila.domain.delivery.data.response

import com.google.gson.annotations.SerializedName

/**
 * Top-level envelope; data, message and status are all nullable, so a reply with only a status
 * still parses.
 */
data class InquiryDeliveryResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Both the info list and its elements may be null, so iterating callers must skip null
     * sections as well as a null list.
     */
    data class Data(
        @SerializedName("info")
        val info: List<Info?>?,
        @SerializedName("trxData")
        val trxData: TrxData?
    ) {
        /**
         * One display section; type and theme are plain strings and objects taken as sent, with no
         * values checked here.
         */
        data class Info(
            @SerializedName("description")
            val description: String?,
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("label")
            val label: String?,
            @SerializedName("rows")
            val rows: List<Row?>?,
            @SerializedName("theme")
            val theme: Theme?,
            @SerializedName("type")
            val type: String?
        ) {
            /**
             * A single key/value line inside a section; unlike the section, a row has no label or
             * description, only its own icon and type.
             */
            data class Row(
                @SerializedName("key")
                val key: String?,
                @SerializedName("theme")
                val theme: Theme?,
                @SerializedName("type")
                val type: String?,
                @SerializedName("icon")
                val icon: String?,
                @SerializedName("value")
                val value: String?
            ) {
                /**
                 * Row-level styling, a different class from the section-level Info.Theme below
                 * despite the same simple name, so imports must use the nested path.
                 */
                data class Theme(
                    @SerializedName("keyType")
                    val keyType: KeyType?,
                    @SerializedName("valueType")
                    val valueType: ValueType?
                ) {
                    data class KeyType(
                        @SerializedName("fontColor")
                        val fontColor: String?,
                        @SerializedName("fontType")
                        val fontType: String?
                    )

                    data class ValueType(
                        @SerializedName("fontColor")
                        val fontColor: String?,
                        @SerializedName("fontType")
                        val fontType: String?
                    )
                }
            }

            /**
             * Section-level styling: a box style string plus fonts for the label and description,
             * unlike the row theme's key and value fonts.
             */
            data class Theme(
                @SerializedName("boxType")
                val boxType: String?,
                @SerializedName("descriptionType")
                val descriptionType: DescriptionType?,
                @SerializedName("labelType")
                val labelType: LabelType?
            ) {
                data class DescriptionType(
                    @SerializedName("fontColor")
                    val fontColor: String?,
                    @SerializedName("fontType")
                    val fontType: String?
                )

                data class LabelType(
                    @SerializedName("fontColor")
                    val fontColor: String?,
                    @SerializedName("fontType")
                    val fontType: String?
                )
            }
        }

        /**
         * totalAmount is a non-null Int, so Gson leaves it at 0 rather than null when the key is
         * missing.
         */
        data class TrxData(
            @SerializedName("totalAmount")
            val totalAmount: Int,
            @SerializedName("invoiceID")
            val invoiceID: String?,
            @SerializedName("trxStatus")
            val trxStatus: String?,
            @SerializedName("receiptNumber")
            val receiptNumber: String?
        )
    }
}
