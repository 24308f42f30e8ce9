/*
 * A use case contract producing KeyValueData from UpdateExpenseUseCaseImpl.Params.
 */
package app.history.usecase

import app.resources3.UseCase
import module.libraries.common.model.KeyValueData

interface UpdateExpenseUseCase : UseCase<KeyValueData, UpdateExpenseUseCaseImpl.Params>
