/*
 * A use case contract yielding Boolean, taking DeleteExpenseUseCase.Params as input.
 */
package app.history.usecase

import app.resources3.UseCase

interface BooleanResultUseCase : UseCase<Boolean, DeleteExpenseUseCase.Params>
