/*
 * Contract for fetching a list of export QR models from a request parameter.
 */
package app.payment.usecase

import app.qr.ExportQrModel
import app.resources3.UseCase

interface GetExportQrUseCase : UseCase<List<ExportQrModel>, GetExportQrUseCaseImpl.Params>
