/*
 * Converts an inquiry response into KeyValueData for display, filling each missing field with a
 * default instead of failing. Transaction data becomes one TrxData. Each info block becomes an
 * Info whose rows carry key and value font themes, kept in the response's order. A null data
 * object still yields a TrxData built from defaults and an empty info list.
 */
package transactions.mapper

import ui.extensions.orZero
import formatting.LocaleNumberFormatter
import module.domain.transactions.data.response.InquiryResponse
import module.libraries.common.model.KeyValueData

class InquiryMapper {
    /**
     * let is used rather than ?.let, so a null data still produces a full KeyValueData instead of
     * null.
     */
    fun toKeyValueData(response: InquiryResponse) = response.data.let { data ->
        KeyValueData(
            trxData = data?.trxData.let { trxData ->
                KeyValueData.TrxData(
                    amount = trxData?.amount.orZero(),
                    receiptNumber = trxData?.receiptNumber.orEmpty(),
                    invoiceID = trxData?.invoiceID.orEmpty(),
                    productCode = trxData?.productCode.orEmpty(),
                    totalAmount =
                    LocaleNumberFormatter.formatAmount(
                        trxData?.totalAmount?.toLong()
                    ),
                    trxStatus = trxData?.trxStatus.orEmpty()
                )
            },
            info = data?.info?.asSequence()?.map { info ->
                KeyValueData.Info(
                    type = info?.type.orEmpty(),
                    label = info?.label.orEmpty(),
                    description = info?.description.orEmpty(),
                    icon = info?.icon.orEmpty(),
                    rows = info?.rows?.asSequence()?.map { row ->
                        KeyValueData.Info.Row(
                            type = row?.type.orEmpty(),
                            key = row?.key.orEmpty(),
                            // an empty value is shown as "-"
                            value = if (row?.value.isNullOrEmpty()) "-" else row?.value.orEmpty(),
                            icon = row?.icon.orEmpty(),
                            theme = row?.theme.let { t ->
                                KeyValueData.Info.Row.Theme(
                                    keyType = t?.keyType.let { tp ->
                                        KeyValueData.Info.Row.Theme.KeyType(
                                            tp?.fontType.orEmpty(),
                                            tp?.fontColor.orEmpty()
                                        )
                                    },
                                    valueType = t?.valueType.let { tp ->
                                        KeyValueData.Info.Row.Theme.ValueType(
                                            tp?.fontType.orEmpty(),
                                            tp?.fontColor.orEmpty()
                                        )
                                    }
                                )
                            }
                        )
                    }?.toList().orEmpty(),
                    theme = info?.theme.let { t ->
                        KeyValueData.Info.Theme(
                            boxType = t?.boxType.orEmpty(),
                            labelType = t?.labelType.let { tl ->
                                KeyValueData.Info.Theme.LabelType(
                                    tl?.fontType.orEmpty(),
                                    tl?.fontColor.orEmpty()
                                )
                            },
                            descriptionType = t?.descriptionType.let { td ->
                                KeyValueData.Info.Theme.DescriptionType(
                                    td?.fontType.orEmpty(),
                                    td?.fontColor.orEmpty()
                                )
                            }
                        )
                    }
                )
            }?.toList().orEmpty()
        )
    }
}
