/*
 * Flattens a nullable transaction detail response into a KeyValueData holding one TrxData and a
 * list of Info sections, each with its own themed rows. Every nested read goes through safe calls,
 * so a null at any level becomes an empty string, an empty list, or whatever intOrDefault and
 * boolOrDefault return for null.
 */
package app.history.mapper

import app.extensions.boolOrDefault
import app.extensions.intOrDefault
import module.domain.history.data.response.HistoryDetailTrxResponse
import module.libraries.common.model.KeyValueData

class HistoryDetailTrxMapper {

    /**
     * The same null-to-default rule repeats at every depth; for example an info entry whose rows
     * field is null ends with an empty rows list, and a row whose theme is null still gets KeyType
     * and ValueType objects with empty fontType and fontColor.
     */
    fun map(response: HistoryDetailTrxResponse?): KeyValueData {
        // trxData is always built, even when response or data is null, so callers receive a
        // TrxData whose string fields are all empty instead of a null object.
        return KeyValueData(
            trxData = KeyValueData.TrxData(
                customerNumber = response?.data?.trxData?.customerNumber ?: "",
                receiptNumber = response?.data?.trxData?.receiptNumber ?: "",
                invoiceID = response?.data?.trxData?.invoiceID ?: "",
                logoUrl = response?.data?.trxData?.logoUrl ?: "",
                productCode = response?.data?.trxData?.productCode ?: "",
                productName = response?.data?.trxData?.productName ?: "",
                title = response?.data?.trxData?.title ?: "",
                trxInfo = response?.data?.trxData?.trxInfo ?: "",
                transactionType = intOrDefault(response?.data?.trxData?.transactionType),
                shareWithEditFee = boolOrDefault(response?.data?.trxData?.shareWithEditFee),
                share = boolOrDefault(response?.data?.trxData?.share),
                trxStatus = response?.data?.trxData?.trxStatus ?: "",
                productWithEdit = boolOrDefault(response?.data?.trxData?.productWithEdit),
                productWithEditExpired = intOrDefault(response?.data?.trxData?.productWithEditExpired),
                isCancelAble = boolOrDefault(response?.data?.trxData?.isCancelAble),
                trxType = response?.data?.trxData?.trxType ?: "",
                totalAmount = response?.data?.trxData?.totalAmount ?: ""
            ),
            info = response?.data?.info?.map {
                // Each info entry keeps its theme split into label and description styles; a
                // missing theme or labelType still produces Theme objects whose font type and
                // colour are empty strings.
                KeyValueData.Info(
                    type = it.type ?: "",
                    label = it.label ?: "",
                    description = it.description ?: "",
                    theme = KeyValueData.Info.Theme(
                        labelType = KeyValueData.Info.Theme.LabelType(
                            fontType = it.theme?.labelType?.fontType ?: "",
                            fontColor = it.theme?.labelType?.fontColor ?: ""
                        ),
                        descriptionType = KeyValueData.Info.Theme.DescriptionType(
                            fontType = it.theme?.descriptionType?.fontType ?: "",
                            fontColor = it.theme?.descriptionType?.fontColor ?: ""
                        )
                    ),
                    rows = it.rows?.map { it1 ->
                        KeyValueData.Info.Row(
                            type = it1.type ?: "",
                            key = it1.key ?: "",
                            value = it1.value ?: "",
                            theme = KeyValueData.Info.Row.Theme(
                                keyType = KeyValueData.Info.Row.Theme.KeyType(
                                    fontType = it1.theme?.keyType?.fontType ?: "",
                                    fontColor = it1.theme?.keyType?.fontColor ?: ""
                                ),
                                valueType = KeyValueData.Info.Row.Theme.ValueType(
                                    fontType = it1.theme?.valueType?.fontType ?: "",
                                    fontColor = it1.theme?.valueType?.fontColor ?: ""
                                )
                            )
                        )
                    }.orEmpty()
                )
            }.orEmpty()
        )
    }
}
