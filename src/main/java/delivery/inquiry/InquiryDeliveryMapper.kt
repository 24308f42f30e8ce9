/*
 * Turns an InquiryDeliveryResponse whose fields may all be null into a KeyValueData in which every
 * text field is non-null. A missing string becomes empty text and a missing list becomes an empty
 * list. The transaction block is built first, then the info entries, each with its theme and rows.
 * The two parts are then combined into the result.
 */
package delivery.inquiry

import formatting.LocaleNumberFormatter
import module.libraries.common.model.KeyValueData
import module.mila.domain.delivery.data.response.InquiryDeliveryResponse

/**
 * It holds no state, so one instance can serve any number of calls.
 */
class InquiryDeliveryMapper {

    fun toKeyValueData(response: InquiryDeliveryResponse): KeyValueData {
        // totalAmount goes through toLong before formatting. If data, trxData or totalAmount is
        // null, the formatter receives null.
        val trxData = KeyValueData.TrxData(
            receiptNumber = response.data?.trxData?.receiptNumber.orEmpty(),
            totalAmount = LocaleNumberFormatter.formatAmount(response.data?.trxData?.totalAmount?.toLong()),
            invoiceID = response.data?.trxData?.invoiceID.orEmpty(),
            trxStatus = response.data?.trxData?.trxStatus.orEmpty()
        )

        // When data or info is null, infoList is empty. A null entry inside info is not skipped:
        // it still yields an Info with empty strings and empty rows, so the list keeps the
        // response's size and order. Rows follow the same rule, so a null row becomes a Row with
        // empty fields.
        val infoList = response.data?.info?.map { inquiryInfo ->
            KeyValueData.Info(
                type = inquiryInfo?.type.orEmpty(),
                label = inquiryInfo?.label.orEmpty(),
                description = inquiryInfo?.description.orEmpty(),
                theme = KeyValueData.Info.Theme(
                    boxType = inquiryInfo?.theme?.boxType.orEmpty(),
                    labelType = KeyValueData.Info.Theme.LabelType(
                        fontType = inquiryInfo?.theme?.labelType?.fontType.orEmpty(),
                        fontColor = inquiryInfo?.theme?.labelType?.fontColor.orEmpty()
                    ),
                    descriptionType = KeyValueData.Info.Theme.DescriptionType(
                        fontType = inquiryInfo?.theme?.descriptionType?.fontType.orEmpty(),
                        fontColor = inquiryInfo?.theme?.descriptionType?.fontColor.orEmpty()
                    )
                ),
                rows = inquiryInfo?.rows?.map { row ->
                    KeyValueData.Info.Row(
                        type = row?.type.orEmpty(),
                        key = row?.key.orEmpty(),
                        value = row?.value.orEmpty(),
                        theme = KeyValueData.Info.Row.Theme(
                            keyType = KeyValueData.Info.Row.Theme.KeyType(
                                fontType = row?.theme?.keyType?.fontType.orEmpty(),
                                fontColor = row?.theme?.keyType?.fontColor.orEmpty()
                            ),
                            valueType = KeyValueData.Info.Row.Theme.ValueType(
                                fontType = row?.theme?.valueType?.fontType.orEmpty(),
                                fontColor = row?.theme?.valueType?.fontColor.orEmpty()
                            )
                        ),
                        icon = row?.icon.orEmpty()
                    )
                } ?: emptyList(),
                icon = inquiryInfo?.icon.orEmpty()
            )
        } ?: emptyList()

        return KeyValueData(
            trxData = trxData,
            info = infoList
        )
    }
}
