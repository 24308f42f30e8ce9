/*
 * Contract for looking up an info model by a string code.
 */
package app.payment.usecase

import app.qr.InfoModel
import app.resources3.UseCase

interface GetInfoUseCase : UseCase<InfoModel, GetInfoUseCaseImpl.Params>
