/*
 * A use case contract returning DefaultResponseModel for ChangeAmountUseCaseImpl.Params input.
 */
package app.history.usecase

import app.resources3.UseCase
import model.DefaultResponseModel

interface ChangeAmountUseCase : UseCase<DefaultResponseModel, ChangeAmountUseCaseImpl.Params>
