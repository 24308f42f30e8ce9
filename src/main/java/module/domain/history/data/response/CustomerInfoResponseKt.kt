/*
 * Converts nullable customer data to a CustomerInfoModel, giving an empty string for any missing
 * name or number.
 */
@file:JvmName("CustomerInfoResponseKt")

package module.domain.history.data.response

import app.history4.CustomerInfoModel

fun CustomerInfoData.toCustomerInfo(): CustomerInfoModel {
    return CustomerInfoModel(
        customerName = this.customerName ?: "",
        customerNumber = this.customerNumber ?: ""
    )
}
