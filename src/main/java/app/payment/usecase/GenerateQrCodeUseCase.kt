/*
 * Contract for producing a QR code model from amount parameters.
 */
package app.payment.usecase

import app.qr.QrCodeModel
import app.resources3.UseCase

interface GenerateQrCodeUseCase :
    UseCase<QrCodeModel, GenerateQrCodeUseCaseImpl.Params>
