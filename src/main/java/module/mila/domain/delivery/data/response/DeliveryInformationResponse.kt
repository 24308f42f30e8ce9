/*
 * Maps a delivery information response into the shared KeyValueData model used for key-value
 * display. Gson fills the nested Data with transaction data and a list of DetailModel sections.
 * toKeyValueData walks each section and its rows, copying type, label, description and icon. It
 * also copies the font colour and font type for labels, descriptions, keys and values. Missing
 * strings become empty through orEmpty, so the result carries no null text.
 */
package module.mila.domain.delivery.data.response

import ui.extensions.orFalse
import com.google.gson.annotations.SerializedName
import module.libraries.common.model.KeyValueData
import module.libraries.common.model.KeyValueData.Info.Row.Theme.KeyType
import module.libraries.common.model.KeyValueData.Info.Row.Theme.ValueType
import module.libraries.common.model.KeyValueData.Info.Theme
import module.libraries.common.model.KeyValueData.Info.Theme.DescriptionType
import module.libraries.common.model.KeyValueData.Info.Theme.LabelType
import app.ui.keyvalue.DetailModel

data class DeliveryInformationResponse(
    @SerializedName("status")
    private var status: String? = null,
    @SerializedName("message")
    private var message: String? = null,
    @SerializedName("data")
    private var data: Data? = null
) {
    /**
     * A null data or null trxData gives an empty invoice ID, and isCancelAble goes through
     * orFalse. A null info list gives an empty section list rather than null, because the outer
     * orEmpty turns the null from data?.info?.map into an empty list.
     */
    fun toKeyValueData(): KeyValueData = KeyValueData(
        KeyValueData.TrxData(
            invoiceID = data?.trxData?.invoiceID.orEmpty(),
            isCancelAble = data?.trxData?.isCancelAble.orFalse()
        ),
        data?.info?.map { info ->
            KeyValueData.Info(
                type = info.type.orEmpty(),
                label = info.label.orEmpty(),
                description = info.description.orEmpty(),
                theme = Theme(
                    labelType = LabelType(
                        fontColor = info.theme.labelType.fontColor.orEmpty(),
                        fontType = info.theme.labelType.fontType.orEmpty()
                    ),
                    descriptionType = DescriptionType(
                        fontColor = info.theme.descriptionType.fontColor.orEmpty(),
                        fontType = info.theme.descriptionType.fontType.orEmpty()
                    )
                ),
                rows = info.rows.map { row ->
                    KeyValueData.Info.Row(
                        type = row.type.orEmpty(),
                        key = row.key.orEmpty(),
                        value = row.value.orEmpty(),
                        theme = KeyValueData.Info.Row.Theme(
                            keyType = KeyType(
                                fontColor = row.theme.keyType.fontColor.orEmpty(),
                                fontType = row.theme.keyType.fontType.orEmpty()
                            ),
                            valueType = ValueType(
                                fontColor = row.theme.valueType.fontColor.orEmpty(),
                                fontType = row.theme.valueType.fontType.orEmpty()
                            )
                        ),
                        icon = row.icon.orEmpty()
                    )
                },
                icon = info.icon.orEmpty()
            )
        }.orEmpty()
    )

    data class Data(
        @SerializedName("trxData")
        var trxData: TrxData? = null,
        @SerializedName("info")
        var info: List<DetailModel>? = null
    ) {
        // The JSON key isCancelable maps to the differently cased property isCancelAble, which
        // toKeyValueData copies into KeyValueData.TrxData.
        data class TrxData(
            @SerializedName("invoiceID")
            var invoiceID: String? = null,
            @SerializedName("isCancelable")
            var isCancelAble: Boolean? = null
        )
    }
}
