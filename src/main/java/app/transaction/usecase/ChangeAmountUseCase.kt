/*
 * Declares a use case that takes ChangeAmountParams and returns DefaultResponseModel.
 */
package app.transaction.usecase

import app.resources3.UseCase
import model.DefaultResponseModel

interface ChangeAmountUseCase :
    UseCase<DefaultResponseModel, ChangeAmountUseCaseImpl.ChangeAmountParams>
