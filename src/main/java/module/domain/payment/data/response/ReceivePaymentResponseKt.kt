/*
 * Maps an Invoice to an InvoiceModel and turns a null id into an empty string.
 */
@file:JvmName("ReceivePaymentResponseKt")

package module.domain.payment.data.response

import module.domain.payment.domain.model.InvoiceModel

fun Invoice.toInvoiceModel() = InvoiceModel(
    invoiceId = invoiceId.orEmpty()
)
