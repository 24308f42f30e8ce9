/*
 * Contract for turning a receive-payment request into an invoice model.
 */
package app.payment.usecase

import app.resources3.UseCase
import module.domain.payment.domain.model.InvoiceModel

interface ReceivePaymentUseCase :
    UseCase<InvoiceModel, ReceivePaymentUseCaseImpl.Params>
